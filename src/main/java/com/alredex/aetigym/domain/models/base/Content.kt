/*
 * One content block whose fields are all nullable; highlights defaults to an empty list.
 */
package com.alredex.aetigym.domain.models.base

data class Content(
    val enumerated: String?,
    val image: String?,
    val separator: Int?,
    val text: String?,
    val title: String?,
    val title2: String?,
    val video: String?,
    val thumbnail: String?,
    val highlights: List<String>? = emptyList()
)
