/*
 * Renders every theory entry into the attached view, one after another. Each content item is
 * turned into a view through ContentViewsFactory, and whatever it returns is appended. A flag
 * tracks whether any item has highlights and decides at the end whether the highlight button is
 * shown.
 */
package com.alredex.aetigym.sections.content.presenters

import androidx.fragment.app.Fragment
import com.alredex.aetigym.data.datasourceimpl.TheoryDataSourceImpl
import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.domain.models.theory.Theory
import com.alredex.aetigym.sections.content.ContentContract
import com.alredex.aetigym.usecases.theoryusecase.RequestAllTheoryListUseCase
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory

class TheoryAllPresenter(override var view: ContentContract.View? = null) : ContentContract.Presenter {

  private var theoryList: List<Theory>? = null
  private val theoryRepository = TheoryRepository(TheoryDataSourceImpl)
  private val requestAllTheoryListUseCase = RequestAllTheoryListUseCase(theoryRepository)

  override fun attachView(newView: ContentContract.View) {
    this.view = newView
  }

  override fun detachView() {
    view = null
  }

  override fun getAllItems() {
    // The list is fetched only while it is null or empty, so later calls reuse it. Each call still
    // appends the full content again.
    if (theoryList.isNullOrEmpty()) {
      theoryList = requestAllTheoryListUseCase.invoke()
    }
    generateContentFromTheory()
  }

  private fun generateContentFromTheory() {
      var highlightButtonEnabled: Boolean = false
    this.view?.run {
      val context = (this as Fragment).context
      val actions = this as ContentViewActions

      // With no context nothing is added and the flag stays false, so the highlight button is
      // hidden.
      if (context != null) {
        theoryList?.let {
          it.forEach {
            it.content.forEach {
              ContentViewsFactory.createView(it, context, actions)?.let {
                this@TheoryAllPresenter.view?.addView(it)
              }
              if (it.highlights != null && it.highlights.isNotEmpty()) {
                    highlightButtonEnabled = true
              }
            }
          }
        }
      }
      if (highlightButtonEnabled) {
        this@TheoryAllPresenter.view?.showHighlightButton()
      } else {
        this@TheoryAllPresenter.view?.hideHighlightButton()
      }
    }

  }
}
