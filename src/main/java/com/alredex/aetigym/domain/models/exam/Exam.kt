/*
 * Holds one exam with an Int id, a required ExamType and nullable content fields.
 */
package com.alredex.aetigym.domain.models.exam

import com.alredex.aetigym.domain.models.base.Theme
import com.alredex.aetigym.domain.models.exam.examresponse.Article
import com.alredex.aetigym.domain.models.exam.examresponse.Juniors
import com.alredex.aetigym.domain.models.exam.examresponse.Seniors

/**
 * ResponseExamItem lacks id and examType, so building an Exam from one needs both supplied
 * separately.
 */
data class Exam(
    val id : Int,
    val title : String?,
    val theory : List<Int>?,
    val tul : List<Int>?,
    val article : Article?,
    val juniors : Juniors?,
    val seniors : Seniors?,
    val theme : Theme?,
    val examType : ExamType
)
