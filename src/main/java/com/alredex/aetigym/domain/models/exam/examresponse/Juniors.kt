/*
 * Same shape as Article: nullable title and nullable Content list.
 */
package com.alredex.aetigym.domain.models.exam.examresponse

import com.alredex.aetigym.domain.models.base.Content

data class Juniors(
    val title: String?,
    val content: List<Content>?
)
