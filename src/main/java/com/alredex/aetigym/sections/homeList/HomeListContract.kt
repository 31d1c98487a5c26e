/*
 * Declares the home list screen's presenter and view roles. The View adds nothing to
 * BaseContract.View. The Presenter returns the theory, exams and tules item lists and reads and
 * saves one integer offset for each list.
 */
package com.alredex.aetigym.sections.homeList

import com.alredex.aetigym.commons.BaseContract
import com.alredex.aetigym.domain.models.base.HomeListItem

interface HomeListContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View> {
        fun getTheoryList(): List<HomeListItem>
        fun getExamsList(): List<HomeListItem>
        fun getTulesList(): List<HomeListItem>

        fun getTheoryOffset(): Int
        fun getTulesOffset(): Int
        fun getExamsOffset(): Int

        fun saveTheoryOffset(theoryOffset: Int)
        fun saveTulesOffset(tulesOffset: Int)
        fun saveExamsOffset(examsOffset: Int)
    }
}
