/*
 * A home list item that also records whether it is theory or tule.
 */
package com.alredex.aetigym.domain.models.base

class AllItemCommon(
    title: String,
    imageId: String,
    itemId: Int,
    val itemType: AllItemType
) : HomeListItem(title, imageId, itemId)
