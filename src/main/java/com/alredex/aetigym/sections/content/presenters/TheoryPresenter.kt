/*
 * Loads a single theory by id and renders its content items into the attached view through
 * ContentViewsFactory. It then shows the highlight button if any item has highlights and hides it
 * otherwise.
 */
package com.alredex.aetigym.sections.content.presenters

import androidx.fragment.app.Fragment
import com.alredex.aetigym.data.datasourceimpl.TheoryDataSourceImpl
import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.domain.models.theory.Theory
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.sections.content.ContentContract
import com.alredex.aetigym.usecases.theoryusecase.RequestTheoryByIdUseCase
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory

class TheoryPresenter(override var view: ContentContract.View? = null) : ContentContract.Presenter {
  private var theory: Theory? = null
  private val theoryRepository = TheoryRepository(TheoryDataSourceImpl)
  private val requestTheoryByIdUseCase = RequestTheoryByIdUseCase(theoryRepository)

  /**
   * Each call overwrites the stored theory and appends its views. Nothing previously added is
   * cleared here.
   */
  override fun getItemById(itemId: Int, tuleType: TuleType?) {
    theory = requestTheoryByIdUseCase.invoke(itemId)
    generateContentFromTheory()
  }

  override fun attachView(newView: ContentContract.View) {
    this.view = newView
  }

  override fun detachView() {
    view = null
  }

  private fun generateContentFromTheory() {
    var highlightButtonEnabled: Boolean = false
    // If the id matched nothing, the theory is null and the whole block is skipped, leaving both
    // the view content and the highlight button untouched.
    theory?.let{ theory ->
      this.view?.run {
        val context = (this as Fragment).context
        val actions = this as ContentViewActions

        if (context != null) {
          theory.content.forEach {
            ContentViewsFactory.createView(it, context, actions)?.let {
              this@TheoryPresenter.view?.addView(it)
            }
            // Checked on the content item, not the created view, so it counts even when the
            // factory returned null.
            if (it.highlights != null && it.highlights.isNotEmpty()) {
                highlightButtonEnabled = true
            }
          }
        }
        if (highlightButtonEnabled) {
          this@TheoryPresenter.view?.showHighlightButton()
        } else {
          this@TheoryPresenter.view?.hideHighlightButton()
        }
      }
    }
  }
}
