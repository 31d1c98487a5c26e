/*
 * Loads one exam by id and renders it into the attached view in this order: the exam's own
 * article, the juniors and seniors articles, each linked theory, then each linked tule. These are
 * looked up through use cases built over fixed data sources. Every content item goes through
 * ContentViewsFactory, and any view it returns is appended. While rendering, a flag records
 * whether any item carries highlights, and at the end it decides whether the highlight button is
 * shown or hidden. attachView must come before getItemById, since nothing is drawn while view is
 * null.
 */
package com.alredex.aetigym.sections.content.presenters

import androidx.fragment.app.Fragment
import com.alredex.aetigym.data.datasourceimpl.ExamsDataSourceImpl
import com.alredex.aetigym.data.datasourceimpl.TheoryDataSourceImpl
import com.alredex.aetigym.data.datasourceimpl.TulesDataSourceImpl
import com.alredex.aetigym.data.repository.ExamsRepository
import com.alredex.aetigym.data.repository.TheoryRepository
import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.exam.Exam
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.sections.content.ContentContract
import com.alredex.aetigym.usecases.examusecase.RequestExamByIdUseCase
import com.alredex.aetigym.usecases.theoryusecase.RequestTheoryByIdUseCase
import com.alredex.aetigym.usecases.tuleusecase.RequestCommonTuleByIdUseCase
import com.alredex.aetigym.usecases.tuleusecase.RequestPreTuleByIdUseCase
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory
import kotlin.math.abs

class ExamsPresenter(override var view: ContentContract.View? = null) : ContentContract.Presenter {
  private var exam: Exam? = null
  private val examRepository = ExamsRepository(ExamsDataSourceImpl)
  private val requestExamByIdUseCase = RequestExamByIdUseCase(examRepository)
  private val theoryRepository = TheoryRepository(TheoryDataSourceImpl)
  private val requestTheoryByIdUseCase = RequestTheoryByIdUseCase(theoryRepository)
  private val tuleRepository = TulesRepository(TulesDataSourceImpl)
  private val requestCommonTuleByIdUseCase = RequestCommonTuleByIdUseCase(tuleRepository)
  private val requestPreTuleByIdUseCase = RequestPreTuleByIdUseCase(tuleRepository)


  /**
   * Replaces the stored exam and renders it. Views already added are not removed here, so a
   * repeated call appends after the earlier content.
   */
  override fun getItemById(itemId: Int, tuleType: TuleType?) {
    exam = requestExamByIdUseCase.invoke(itemId)
    generateContentFromExam()
  }

  override fun attachView(newView: ContentContract.View) {
    this.view = newView
  }

  override fun detachView() {
    view = null
  }

  private fun generateContentFromExam() {
    this.view?.run {
      val context = (this as Fragment).context
      val actions = this as? ContentViewActions
      // Without a context no views can be built, so the method returns before touching either the
      // content or the highlight button.
      if (context == null) return
      //есть ли хоть на одной странице контента хайлайты
      var highlightButtonEnabled: Boolean = false

      //Выводим статью о том, что такое экзамен
      exam?.article?.content?.forEach {
        ContentViewsFactory.createView(it, context, actions)?.let {
          addView(it)
        }
        // The flag is set from the content item itself, so highlights count even when the factory
        // returned no view for it.
        if (it.highlights != null && it.highlights.isNotEmpty()) {
            highlightButtonEnabled = true
        }
      }
      //выводим статью для младщих
      exam?.juniors?.content?.forEach {
        ContentViewsFactory.createView(it, context, actions)?.let {
          addView(it)
        }
        if (it.highlights != null && it.highlights.isNotEmpty()) {
            highlightButtonEnabled = true
        }
      }
      //выводим статью для старших
      exam?.seniors?.content?.forEach {
        ContentViewsFactory.createView(it, context, actions)?.let {
          addView(it)
        }
        if (it.highlights != null && it.highlights.isNotEmpty()) {
            highlightButtonEnabled = true
        }
      }
      //выгружаем теорию на данном экзамене
      exam?.theory?.forEach {
        // A theory id with no match yields null and is skipped silently.
        requestTheoryByIdUseCase.invoke(it)?.let {
          it.content.forEach {
            ContentViewsFactory.createView(it, context, actions)?.let {
              addView(it)
            }
            if (it.highlights != null && it.highlights.isNotEmpty()) {
                  highlightButtonEnabled = true
            }
          }
        }
      }
      //выгружаем тулу, которые относятся к экзамену
      exam?.tul?.forEach {
        //отрицательное значение означает, что требуется выгрузить препреквизит
        val tule = if (it < 0) requestPreTuleByIdUseCase.invoke(abs(it) - 1)
                   else requestCommonTuleByIdUseCase.invoke(it)
        // Negative ids map to prerequisite ids by abs(id) - 1, so -1 loads prerequisite 0 and -3
        // loads prerequisite 2. Zero and positive ids are common tules. A missing tule is skipped.
        tule?.let {
          it.content.forEach {
            ContentViewsFactory.createView(it, context, actions)?.let {
              addView(it)
            }
            if (it.highlights != null && it.highlights.isNotEmpty()) {
                  highlightButtonEnabled = true
            }
          }
        }
      }
      // Shown when at least one item from any of the five sources had highlights, otherwise
      // hidden.
      if (highlightButtonEnabled) {
        this@ExamsPresenter.view?.showHighlightButton()
      } else {
        this@ExamsPresenter.view?.hideHighlightButton()
      }
    }
  }
}
