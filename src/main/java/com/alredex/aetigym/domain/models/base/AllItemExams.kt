/*
 * A home list item subclass that adds no fields beyond its parent's three.
 */
package com.alredex.aetigym.domain.models.base

class AllItemExams(
    title: String,
    imageId: String,
    itemId: Int
) : HomeListItem(title, imageId, itemId)
