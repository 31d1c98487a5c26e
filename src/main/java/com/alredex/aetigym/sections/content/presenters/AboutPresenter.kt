package com.alredex.aetigym.sections.content.presenters

import androidx.fragment.app.Fragment
import com.alredex.aetigym.data.datasourceimpl.AboutDataSourceImpl
import com.alredex.aetigym.data.repository.AboutRepository
import com.alredex.aetigym.domain.models.about.About
import com.alredex.aetigym.sections.content.ContentContract
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory
import java.io.InputStream

/**
 * fileReader is passed to the repository as is and is null by default.
 */
class AboutPresenter(fileReader: InputStream? = null, override var view: ContentContract.View? = null) : ContentContract.Presenter {
  private var about: About? = null
  // TODO - наследники должны сами решать нужен ли справочник или нет для того или иного типа данных
  // TODO - один из вариантов сделать общий для всех интерфейс и потом cast к тому или иному типу
  // nullable местами могут быть плохим решением
  // TODO - либо на стадии репозитория определиться или выше
  private val aboutRepository = AboutRepository(AboutDataSourceImpl, fileReader)

  /**
   * Reloads from the repository on every call. The highlight button is always hidden here,
   * whatever the content holds.
   */
  override fun getAbout() {
    about = aboutRepository.getAbout()
    view?.hideHighlightButton()
    generateContent()
  }

  override fun attachView(newView: ContentContract.View) {
    this.view = newView
  }

  override fun detachView() {
    view = null
  }

  /**
   * Views are built only while a view is attached and its fragment has a context. Otherwise
   * nothing is added. Both casts throw if the view is not a ContentViewActions and a Fragment.
   */
  private fun generateContent() {
    this.view?.run {
      val actions = this as ContentViewActions
      //context может стать null. Делать через view?.context нельзя,
      //потому что лишится доступа к методам View внутри run
      val context = (this as Fragment).context ?: return
      // Nothing is added when about or its content is null. Items the factory maps to null are
      // skipped.
      about?.content?.forEach {
        ContentViewsFactory.createView(it, context, actions)?.let {
          addView(it)
        }
      }
    }
  }
}
