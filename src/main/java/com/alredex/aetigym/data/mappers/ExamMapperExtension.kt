/*
 * Converts parsed exam items into Exam models, and Exam into a lite list item or an AllExamModel
 * wrapper. The caller supplies both the id and the exam type.
 */
package com.alredex.aetigym.data.mappers

import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.domain.models.exam.Exam
import com.alredex.aetigym.domain.models.exam.ExamLite
import com.alredex.aetigym.domain.models.exam.ExamType
import com.alredex.aetigym.domain.models.exam.examresponse.ResponseExamItem

fun Exam.toExamLite(): ExamLite = ExamLite(
    itemId = this.id,
    title = this.title ?: "",
    theme = this.theme
)

fun Exam.toAllExamModel(): AllExamModel = AllExamModel(
    exam = this
)

fun ResponseExamItem.toExam(index: Int, examType: ExamType): Exam = Exam(
    id = index,
    title = this.title,
    theory = this.theory,
    tul = this.tul,
    article = this.article,
    juniors = this.juniors,
    seniors = this.seniors,
    theme = this.theme,
    examType = examType
)
