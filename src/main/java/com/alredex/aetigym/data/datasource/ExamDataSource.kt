/*
 * Contract for exams loaded from two JSON streams, exams and general conditions, then read as full
 * lists, a home list or by id.
 */
package com.alredex.aetigym.data.datasource

import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.domain.models.exam.Exam
import com.alredex.aetigym.domain.models.exam.ExamLite

import java.io.InputStream

interface ExamDataSource {
    fun prepareData(examsInputStream: InputStream?, generalConditionsInputStream: InputStream?)
    fun getAllExams(): List<AllExamModel>
    fun getExamHomeList(): List<HomeListItem>
    /**
     * Id lookups return null when no matching exam exists.
     */
    fun getExamItemById(examItemId: Int): ExamLite?
    fun getExamById(examId: Int): Exam?
}
