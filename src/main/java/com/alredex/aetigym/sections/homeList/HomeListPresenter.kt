/*
 * Builds the home screen's data chain once per instance: each InputStream goes into a repository
 * together with its data source object, each repository into a use case, and the three list
 * getters simply invoke those use cases. The view is held in a nullable property that attachView
 * sets and detachView clears, so callers must allow for it being null outside that window. Three
 * integer offsets, one per section, are stored so the view can save them and read them back later;
 * they live only in this presenter's fields and start at zero.
 */
package com.alredex.aetigym.sections.homeList

import com.alredex.aetigym.data.datasourceimpl.ExamsDataSourceImpl
import com.alredex.aetigym.data.datasourceimpl.TheoryDataSourceImpl
import com.alredex.aetigym.data.datasourceimpl.TulesDataSourceImpl
import com.alredex.aetigym.data.repository.ExamsRepository
import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.usecases.examusecase.RequestExamsHomeListUseCase
import com.alredex.aetigym.usecases.theoryusecase.RequestTheoryHomeListUseCase
import com.alredex.aetigym.usecases.tuleusecase.RequestTulesHomeListUseCase

import java.io.InputStream

class HomeListPresenter(
    override var view: HomeListContract.View? = null,
    theoryFileStream: InputStream?,
    preTulesFileStream: InputStream?,
    tulesFileStream: InputStream?,
    examsFileStream: InputStream?,
    generalConditionsFileStream: InputStream?,
) : HomeListContract.Presenter {

    /**
     * Each offset changes only through its matching save method, and no range check is applied to
     * the value saved.
     */
    private var theoryOffset: Int = 0
    private var tulesOffset: Int = 0
    private var examsOffset: Int = 0

    /**
     * The streams are handed over at construction and never replaced, so a presenter keeps reading
     * from the same sources for its whole life.
     */
    private val theoryRepository = TheoryRepository(TheoryDataSourceImpl, theoryFileStream)
    private val tulesRepository =
        TulesRepository(TulesDataSourceImpl, preTulesFileStream, tulesFileStream)
    private val examsRepository =
        ExamsRepository(ExamsDataSourceImpl, examsFileStream, generalConditionsFileStream)

    private val requestTheoryHomeListUseCase = RequestTheoryHomeListUseCase(theoryRepository)
    private val requestTulesHomeListUseCase = RequestTulesHomeListUseCase(tulesRepository)
    private val requestExamsHomeListUseCase = RequestExamsHomeListUseCase(examsRepository)

    override fun attachView(newView: HomeListContract.View) {
        view = newView
    }

    override fun detachView() {
        view = null
    }

    /**
     * Each call runs the use case again; the presenter keeps no cached copy of the returned lists.
     */
    override fun getTheoryList(): List<HomeListItem> = requestTheoryHomeListUseCase()
    override fun getTulesList(): List<HomeListItem> = requestTulesHomeListUseCase()
    override fun getExamsList(): List<HomeListItem> = requestExamsHomeListUseCase()

    override fun saveTheoryOffset(theoryOffset: Int) {
        this.theoryOffset = theoryOffset
    }

    override fun getTheoryOffset(): Int {
        return theoryOffset
    }

    override fun saveTulesOffset(tulesOffset: Int) {
        this.tulesOffset = tulesOffset
    }

    override fun getTulesOffset(): Int {
        return tulesOffset
    }

    override fun saveExamsOffset(examsOffset: Int) {
        this.examsOffset = examsOffset
    }

    override fun getExamsOffset(): Int {
        return examsOffset
    }
}
