/*
 * A titled list of Content items; either part may be null.
 */
package com.alredex.aetigym.domain.models.exam.examresponse

import com.alredex.aetigym.domain.models.base.Content

data class Article(
    val title: String?,
    val content: List<Content>?
)
