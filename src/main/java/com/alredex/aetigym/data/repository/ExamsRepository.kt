/*
 * Wraps ExamDataSource and returns each of its results unchanged. The constructor can pass two
 * optional streams to prepareData. Because that happens in init, it runs before any query method
 * can be called.
 */
package com.alredex.aetigym.data.repository

import com.alredex.aetigym.data.datasource.ExamDataSource
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.domain.models.exam.Exam
import java.io.InputStream

class ExamsRepository(
    private val examDataSource: ExamDataSource,
    examsInputStream: InputStream? = null,
    generalConditionsInputStream: InputStream? = null
) {

    init {
        // prepareData is skipped only when both streams are null. If just one stream is given, the
        // other is passed as null.
        if (examsInputStream != null || generalConditionsInputStream != null) {
            examDataSource.prepareData(examsInputStream, generalConditionsInputStream)
        }
    }

    fun getExamHomeList(): List<HomeListItem> {
        return examDataSource.getExamHomeList()
    }

    /**
     * Returns null when no exam has this id, like the theory and tule lookups.
     */
    fun getExamById(examId: Int): Exam? {
        return examDataSource.getExamById(examId)
    }

    fun getAllExams(): List<AllExamModel> {
        return examDataSource.getAllExams()
    }
}
