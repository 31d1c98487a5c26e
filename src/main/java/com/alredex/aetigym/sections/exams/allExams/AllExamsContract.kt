/*
 * Pairs the all-exams view with a presenter that returns the exam list directly rather than
 * pushing it to the view.
 */
package com.alredex.aetigym.sections.exams.allExams

import com.alredex.aetigym.commons.BaseContract
import com.alredex.aetigym.domain.models.exam.AllExamModel

interface AllExamsContract {
    interface View : BaseContract.View

    interface Presenter : BaseContract.Presenter<View> {
        fun getAllExams(): List<AllExamModel>
    }
}
