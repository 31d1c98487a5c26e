/*
 * Same shape as Juniors: nullable title and nullable Content list.
 */
package com.alredex.aetigym.domain.models.exam.examresponse

import com.alredex.aetigym.domain.models.base.Content

data class Seniors(
    val title: String?,
    val content: List<Content>?
)
