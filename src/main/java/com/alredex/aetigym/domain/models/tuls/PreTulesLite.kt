/*
 * Adds a title list and a tule type to HomeListItem's title, image id and item id.
 */
package com.alredex.aetigym.domain.models.tuls

import com.alredex.aetigym.domain.models.base.HomeListItem

class PreTulesLite(
    val titleList: List<String> = listOf(),
    title: String = "",
    imageId: String = "",
    itemId: Int = 0,
    val tuleType: TuleType  = TuleType.PRETULE
): HomeListItem(
    title,
    imageId,
    itemId
)
