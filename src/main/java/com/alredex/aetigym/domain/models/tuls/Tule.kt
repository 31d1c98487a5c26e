/*
 * Full tule entry with id, title, image id, content list and its TuleType.
 */
package com.alredex.aetigym.domain.models.tuls

import com.alredex.aetigym.domain.models.base.Content

data class Tule(
    val id: Int,
    val title: String,
    val imageId: String,
    val content: List<Content>,
    val tuleType: TuleType
)
