/*
 * Open base entry of title, image id and item id. Its toString writes each value followed by a
 * newline.
 */
package com.alredex.aetigym.domain.models.base

open class HomeListItem(
    val title: String,
    val imageId: String,
    val itemId: Int
){
    override fun toString(): String {
        return "$title\n$imageId\n$itemId\n"
    }
}
