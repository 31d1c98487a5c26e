/*
 * Binds a "see all" card. It sets the title from the item's identifier string and maps
 * AllItemCommon, by its itemType, to the theory or tule see-all section, and AllItemExams to the
 * exams one. On click it reports the item's id with that section to the optional listener. Any
 * other model gets a title but no click listener.
 */
package com.alredex.aetigym.sections.homeList.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alredex.aetigym.R
import com.alredex.aetigym.domain.models.base.AllItemCommon
import com.alredex.aetigym.domain.models.base.AllItemExams
import com.alredex.aetigym.domain.models.base.AllItemType
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.utils.SectionsEnum
import com.alredex.aetigym.utils.getStringFromIdentifier

class HomeSeeAllViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bindView(allItem: HomeListItem, listener: HomeListActions?) {

        // Дорисовываем итем в зависимости от его типа
        view.findViewById<TextView>(R.id.seeAll_cardTitle).text =
            getStringFromIdentifier(allItem.title, view.context)

        // The inner when over AllItemType is used as an expression and has no else, so adding an
        // enum constant requires a new branch here before the code compiles.
        val sectionType: SectionsEnum? = when (allItem) {
            is AllItemCommon -> {
                when (allItem.itemType) {
                    AllItemType.THEORY -> SectionsEnum.SEE_ALL_THEORY
                    AllItemType.TULE -> SectionsEnum.SEE_ALL_TULE
                }
            }
            is AllItemExams -> SectionsEnum.SEE_ALL_EXAMS
            else -> null
        }

        // Отправляем событие-клик в зависимости от типа секции
        sectionType?.let {
            view.setOnClickListener {
                listener?.onItemClick(allItem.itemId, sectionType)
            }
        }
    }
}
