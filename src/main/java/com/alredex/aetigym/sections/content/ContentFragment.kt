/*
 * Shows one content section chosen by the navigation arguments. onCreate picks a presenter by
 * section type, and onViewCreated attaches this fragment as its view and starts the matching load.
 * The presenter then fills content_container through addView. Highlight taps go to the presenter,
 * video and image taps become navigation, and onDestroy detaches the presenter.
 */
package com.alredex.aetigym.sections.content

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alredex.aetigym.R
import com.alredex.aetigym.customviews.SectionButtons
import com.alredex.aetigym.customviews.SectionButtonsActions
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.sections.content.presenters.AboutPresenter
import com.alredex.aetigym.sections.content.presenters.ExamsPresenter
import com.alredex.aetigym.sections.content.presenters.TheoryAllPresenter
import com.alredex.aetigym.sections.content.presenters.TheoryPresenter
import com.alredex.aetigym.sections.content.presenters.TulesAllPresenter
import com.alredex.aetigym.sections.content.presenters.TulesPresenter
import com.alredex.aetigym.utils.SectionsEnum
import com.alredex.aetigym.utils.getDrawableFromIdentifier
import com.alredex.aetigym.utils.getRawFromIdentifier
import com.alredex.aetigym.utils.factories.ContentViewActions

class ContentFragment : Fragment(R.layout.fragment_content), ContentContract.View,
    SectionButtonsActions, ContentViewActions {

    companion object {
        /**
         * Matches the itemId default in ContentFragmentArgs, meaning no item id was passed.
         */
        private const val ITEM_INVALID_ID = -1000
        private const val IMAGE_INVALID_ID = -1
    }

    private lateinit var presenter: ContentContract.Presenter

    private val args: ContentFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generatePresenter()
    }

    /**
     * COMMON_TULES and PRETULES share one presenter, and the tule type that separates them is
     * passed later in onViewCreated. Any other section closes the screen.
     */
    private fun generatePresenter() {
        when (args.itemType) {
            SectionsEnum.THEORY -> presenter = TheoryPresenter()
            SectionsEnum.COMMON_TULES, SectionsEnum.PRETULES -> presenter = TulesPresenter()
            SectionsEnum.EXAMS -> presenter = ExamsPresenter()
            SectionsEnum.SEE_ALL_THEORY -> presenter = TheoryAllPresenter()
            SectionsEnum.SEE_ALL_TULE -> presenter = TulesAllPresenter()
            SectionsEnum.ABOUT -> {
                // The asset stream is null when the fragment has no context, since context is read
                // with a safe call.
                presenter = AboutPresenter(context?.assets?.open("about.json"))
            }
            else -> closeSection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first so the load calls below can reach this view.
        presenter.attachView(this)
        requireView().findViewById<SectionButtons>(R.id.section_buttons).setListener(this)

        // About and see-all presenters load without an item id, so they are checked before the
        // invalid-id test. For example, SEE_ALL_THEORY with itemId -1000 still loads every item.
        if (presenter is AboutPresenter) {
            presenter.getAbout()
        } else if (presenter is TheoryAllPresenter || presenter is TulesAllPresenter) {
            presenter.getAllItems()
        } else if (args.itemId == ITEM_INVALID_ID) {
            closeSection()
        } else {
            // Only tule sections carry a TuleType: PRETULES maps to PRETULE and COMMON_TULES to
            // COMMON_TULE, while THEORY or EXAMS pass null.
            presenter.getItemById(
                args.itemId, when (args.itemType) {
                    SectionsEnum.PRETULES -> TuleType.PRETULE
                    SectionsEnum.COMMON_TULES -> TuleType.COMMON_TULE
                    else -> null
                }
            )
        }
    }

    override fun highlightText(highlightedText: Boolean) {
        presenter.highlightText(highlightedText)
    }

    override fun closeSection() {
        activity?.onBackPressed()
    }

    override fun clearContentViews() {
        requireView().findViewById<LinearLayout>(R.id.content_container).removeAllViews()
    }

    override fun getContentView(): List<View> {
        // toList copies the children, so later container changes don't alter the returned list.
        return requireView().findViewById<LinearLayout>(R.id.content_container)
            .children.toList()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun addView(view: View) {
        requireView().findViewById<LinearLayout>(R.id.content_container).addView(view)
    }

    override fun openVideo(videoId: String) {
        // Looks up the id as a raw resource, and only a positive result navigates. For example, a
        // lookup returning 0 does nothing.
        getRawFromIdentifier(videoId, requireContext()).takeIf {
            it > 0
        }?.let {
            this.findNavController()
                .navigate(ContentFragmentDirections.actionContentFragmentToVideoFragment(it))
        }
    }

    override fun openImage(imageId: String) {
        // Looks up the id as a drawable, and any result other than IMAGE_INVALID_ID (-1) is passed
        // to the image screen.
        getDrawableFromIdentifier(imageId, requireContext()).takeIf {
            it != IMAGE_INVALID_ID
        }?.let {
            this.findNavController()
                .navigate(ContentFragmentDirections.actionContentFragmentToImageFragment(it))
        }
    }

    override fun hideHighlightButton() {
        requireView().findViewById<SectionButtons>(R.id.section_buttons).hideHighlightButton()
    }

    override fun showHighlightButton() {
        requireView().findViewById<SectionButtons>(R.id.section_buttons).showHighlightButton()
    }
}
