/*
 * Presents a single tule or the full set of pre-tules, depending on the requested type, using two
 * use cases over one repository. getItemById stores the fetched data in a field, and the matching
 * generator then reads that field. If a view with a context is attached, the generator asks the
 * factory for a view per content item and adds each non-null result. Both generators pass the view
 * as listener only when it implements ContentViewActions.
 */
package com.alredex.aetigym.sections.content.presenters

import androidx.fragment.app.Fragment

import com.alredex.aetigym.data.datasourceimpl.TulesDataSourceImpl
import com.alredex.aetigym.data.repository.TulesRepository
import com.alredex.aetigym.domain.models.tuls.Tule
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.sections.content.ContentContract
import com.alredex.aetigym.usecases.tuleusecase.RequestCommonTuleByIdUseCase
import com.alredex.aetigym.usecases.tuleusecase.RequestPreTulesUseCase
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory

class TulesPresenter(view: ContentContract.View? = null) : ContentContract.Presenter {

    override var view: ContentContract.View? = view
    private val tulesRepository = TulesRepository(TulesDataSourceImpl)

    private val requestCommonTuleByIdUseCase = RequestCommonTuleByIdUseCase(tulesRepository)
    private val requestPreTulesUseCase = RequestPreTulesUseCase(tulesRepository)

    /**
     * Filled only on the COMMON_TULE path and read by generateContentFromTule.
     */
    private var tule: Tule? = null
    /**
     * Filled only on the PRETULE path and read by generateContentFromPreTules.
     */
    private var preTules: List<Tule>? = null

    override fun attachView(newView: ContentContract.View) {
        view = newView
    }

    override fun detachView() {
        view = null
    }

    override fun getItemById(itemId: Int, tuleType: TuleType?) {
        // Without a type (or without an attached view) the section is closed
        tuleType?.let { type ->
            when (type) {

                TuleType.PRETULE -> {
                    // The pre-tule list is requested as a whole, so itemId has no effect here.
                    preTules = requestPreTulesUseCase().toMutableList()
                    generateContentFromPreTules()
                }

                TuleType.COMMON_TULE -> {
                    tule = requestCommonTuleByIdUseCase(itemId)
                    generateContentFromTule()
                }
            }

            // For either type the highlight button is hidden afterwards, whatever the content
            // holds.
            this.view?.hideHighlightButton()
        } ?: this.view?.closeSection()
    }

    private fun generateContentFromTule() {
        // Nothing is added when no tule was found, no view is attached or the fragment has no
        // context.
        tule?.let { tule ->
            this.view?.let { view ->
                (view as Fragment).context?.let { context ->
                    tule.content.map { tuleContent ->
                        ContentViewsFactory.createView(
                            content = tuleContent,
                            context = context,
                            listener = view as? ContentViewActions
                        )?.let { newView ->
                            this.view?.addView(newView)
                        }
                    }
                }
            }
        }
    }

    private fun generateContentFromPreTules() {
        preTules?.let { tules ->
            this.view?.let { view ->
                (view as Fragment).context?.let { context ->
                    tules.map {
                        // Content of all pre-tules is added in list order, one tule after another.
                        it.content.map { tulesContent ->
                            ContentViewsFactory.createView(
                                content = tulesContent,
                                context = context,
                                listener = view as? ContentViewActions
                            )?.let { newView ->
                                this.view
                                    ?.addView(newView)
                            }
                        }

                    }
                }
            }
        }
    }

}
