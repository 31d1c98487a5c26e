/*
 * Carries only title, image id and item id, passing them unchanged to HomeListItem's constructor.
 */
package com.alredex.aetigym.domain.models.theory

import com.alredex.aetigym.domain.models.base.HomeListItem

class TheoryLite(
    title: String,
    imageId: String,
    itemId: Int
): HomeListItem(
    title,
    imageId,
    itemId
)
