/*
 * Lite tule item whose tule type, unlike PreTulesLite's, has no default; the other three fields go
 * to HomeListItem.
 */
package com.alredex.aetigym.domain.models.tuls

import com.alredex.aetigym.domain.models.base.HomeListItem

class TulesLite(
    title: String,
    imageId: String,
    itemId: Int,
    val tuleType: TuleType
): HomeListItem(
    title,
    imageId,
    itemId
)
