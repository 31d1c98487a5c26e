/*
 * Holds one full theory entry: numeric id, title, image id and its content list.
 */
package com.alredex.aetigym.domain.models.theory

import com.alredex.aetigym.domain.models.base.Content

data class Theory(
    val id: Int,
    val title: String,
    val imageId: String,
    val content: List<Content>
)
