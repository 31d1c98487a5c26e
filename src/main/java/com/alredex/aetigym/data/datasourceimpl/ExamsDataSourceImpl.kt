/*
 * Singleton that reads one general-conditions item and an array of exams into a single list,
 * tagging each with ExamType. The home list and the id lookups see only EXAM entries, while
 * getAllExams maps both kinds. prepareData must run first, and each call rebuilds the list from
 * scratch.
 */
package com.alredex.aetigym.data.datasourceimpl

import com.alredex.aetigym.data.datasource.ExamDataSource
import com.alredex.aetigym.data.mappers.toAllExamModel
import com.alredex.aetigym.data.mappers.toExam
import com.alredex.aetigym.data.mappers.toExamLite
import com.alredex.aetigym.domain.models.base.AllItemExams
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.domain.models.exam.Exam
import com.alredex.aetigym.domain.models.exam.ExamLite
import com.alredex.aetigym.domain.models.exam.ExamType
import com.alredex.aetigym.domain.models.exam.examresponse.ResponseExam
import com.alredex.aetigym.domain.models.exam.examresponse.ResponseExamItem
import com.google.gson.Gson

import java.io.InputStream

object ExamsDataSourceImpl : ExamDataSource {

    private val examsList = mutableListOf<Exam>()
    /**
     * Id given both to the general-conditions entry and to the leading home-list item.
     */
    private const val ZERO_ID = 0

    override fun prepareData(examsInputStream: InputStream?, generalConditionsInputStream: InputStream?) {
        getFromJSONFile(examsInputStream, generalConditionsInputStream)
    }

    override fun getAllExams(): List<AllExamModel> {
        return examsList.map { it.toAllExamModel() }
    }

    /**
     * Get all exams from the list, filtering the GeneralConditions and added the 'All exams' Item and
     * transform it to ExamLite
     */
    override fun getExamHomeList(): List<HomeListItem> {
        // With three exams in the file, this returns four items: the "generic_see_program" entry
        // with id 0, then exams 0, 1 and 2 as ExamLite.
        val listToReturn = mutableListOf<HomeListItem>()
        listToReturn.add(
            AllItemExams("generic_see_program", "", ZERO_ID)
        )
        // Drops the general-conditions entry, which stays reachable only through getAllExams.
        val examsFiltered = examsList.filter { it.examType == ExamType.EXAM }
        listToReturn.addAll(examsFiltered.map { it.toExamLite() })
        return listToReturn.toList()
    }

    /**
     * Get an item from the list given an id
     */
    override fun getExamItemById(examItemId: Int): ExamLite? {
        // Filtering by type first means id 0 resolves to the first exam, never to the
        // general-conditions entry that shares that id.
        return examsList.filter { it.examType == ExamType.EXAM }.firstOrNull { it.id == examItemId }?.toExamLite()
    }

    /**
     * Get an item from the list given an id
     */
    override fun getExamById(examId: Int): Exam? {
        return examsList.filter { it.examType == ExamType.EXAM }.firstOrNull { it.id == examId }
    }


    private fun getFromJSONFile(examsInputStream: InputStream?, generalConditionsInputStream: InputStream?) {
        try {
            // Cleared first so that repeated loads don't duplicate entries. If parsing fails
            // partway, whatever was added before the error stays in the list.
            examsList.clear()
            if (generalConditionsInputStream != null) {
                val item = Gson().fromJson(
                    generalConditionsInputStream.bufferedReader(),
                    ResponseExamItem::class.java
                )
                // General conditions always comes first in the list when that stream is given.
                examsList.add(item.toExam(ZERO_ID, ExamType.GENERAL_CONDITIONS))
            }
            if (examsInputStream != null) {
                val exams = Gson().fromJson(
                    examsInputStream.bufferedReader(),
                    ResponseExam::class.java
                )
                // Ids come from array position starting at 0, so they follow the order of the
                // file.
                examsList.addAll(exams.mapIndexed { index, responseExamItem -> responseExamItem.toExam(index, ExamType.EXAM) })
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, and the caller isn't told.
            println("Error loading Json:\n ${e.localizedMessage}")
        }
    }
}
