/*
 * Supplies the all-exams list by calling its use case on request. The view is stored by attachView
 * and cleared by detachView, but getAllExams never uses it.
 */
package com.alredex.aetigym.sections.exams.allExams

import com.alredex.aetigym.data.datasourceimpl.ExamsDataSourceImpl
import com.alredex.aetigym.data.repository.ExamsRepository
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.usecases.examusecase.RequestAllExamsUseCase

class AllExamsPresenter(view: AllExamsContract.View? = null) : AllExamsContract.Presenter {

    override var view: AllExamsContract.View? = view
    private val examRepository = ExamsRepository(ExamsDataSourceImpl)
    private val requestAllExamsUseCase = RequestAllExamsUseCase(examRepository)

    override fun attachView(newView: AllExamsContract.View) {
        view = newView
    }

    override fun detachView() {
        view = null
    }

    override fun getAllExams(): List<AllExamModel> {
        // Each call runs the use case again; no result is cached here.
        return requestAllExamsUseCase()
    }

}
