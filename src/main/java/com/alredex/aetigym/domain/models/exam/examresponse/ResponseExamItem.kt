/*
 * One exam entry with every field nullable; unlike Exam it has no id or ExamType.
 */
package com.alredex.aetigym.domain.models.exam.examresponse

import com.alredex.aetigym.domain.models.base.Theme

data class ResponseExamItem(
    val title: String?,
    val theory: List<Int>?,
    val tul: List<Int>?,
    val article: Article?,
    val juniors: Juniors?,
    val seniors: Seniors?,
    val theme: Theme?
)
