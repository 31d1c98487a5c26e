package com.alredex.aetigym.sections.homeList.viewHolder

import com.alredex.aetigym.utils.SectionsEnum

/**
 * Both home view holders report clicks through this one method.
 */
interface HomeListActions {
    /**
     * Клик по итему в главном списке
     * @param itemId - Id итема в списке
     * @param itemType - итем типа ([SectionsEnum]) для определения секции
     */
    fun onItemClick(itemId: Int, itemType: SectionsEnum)
}
