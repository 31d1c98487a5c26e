/*
 * Presents every tule's content at once. The list is fetched through a use case over the shared
 * data source and cached in the presenter. Each content item is turned into a view by the factory
 * and added to the attached view. The highlight button reflects whether any item carries
 * highlights. The view must be attached and be a Fragment before content is generated.
 */
package com.alredex.aetigym.sections.content.presenters

import androidx.fragment.app.Fragment

import com.alredex.aetigym.data.datasourceimpl.TulesDataSourceImpl
import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.tuls.Tule
import com.alredex.aetigym.sections.content.ContentContract
import com.alredex.aetigym.usecases.tuleusecase.RequestAllTulesListUseCase
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory

class TulesAllPresenter(view: ContentContract.View? = null) : ContentContract.Presenter {

    override var view: ContentContract.View? = view
    private val tulesRepository = TulesRepository(TulesDataSourceImpl)

    private val requestAllTulesListUseCase = RequestAllTulesListUseCase(tulesRepository)

    /**
     * Cached result; null or empty means the next getAllItems call queries the use case again.
     */
    private var tulesList: List<Tule>? = null

    override fun attachView(newView: ContentContract.View) {
        view = newView
    }

    override fun detachView() {
        view = null
    }

    override fun getAllItems() {
        // Only the fetch is cached, so views are added again on every call.
        if (tulesList.isNullOrEmpty()) tulesList = requestAllTulesListUseCase()
        generateContentFromTules()
    }

    private fun generateContentFromTules() {
        this.view?.let { view ->
            var hasHighlight = false
            (view as Fragment).context?.let { context ->
                tulesList?.map { tules ->
                    tules.content.map { tulesContent ->

                        ContentViewsFactory.createView(
                            content = tulesContent,
                            context = context,
                            listener = view as? ContentViewActions
                        )?.let { newView ->
                            this.view?.addView(newView)
                        }

                        // One item with non-empty highlights is enough to show the button.
                        if (!tulesContent.highlights.isNullOrEmpty()) hasHighlight = true
                    }

                }
            }

            // The highlight button is updated even when no context is available
            if (hasHighlight) this.view?.showHighlightButton()
            else this.view?.hideHighlightButton()
        }


    }

}
