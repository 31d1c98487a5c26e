/*
 * Links the content screen to its presenters: the view adds, lists and clears content views and
 * toggles the highlight button, while presenter loaders default to no-ops for each presenter to
 * override.
 */
package com.alredex.aetigym.sections.content

import com.alredex.aetigym.commons.BaseContract
import com.alredex.aetigym.customviews.HighlightableTextView
import com.alredex.aetigym.domain.models.tuls.TuleType

interface ContentContract {

    interface View : BaseContract.View {
        fun addView(view: android.view.View)
        fun closeSection()
        fun clearContentViews()
        fun getContentView(): List<android.view.View>
        fun showHighlightButton()
        fun hideHighlightButton()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getItemById(itemId: Int, tuleType: TuleType? = null) {}
        fun getAllItems() {}
        /**
         * Toggles each HighlightableTextView among the view's content children, and does nothing
         * when no view is attached.
         */
        fun highlightText(highlightedText: Boolean) {
            view?.getContentView()?.forEach {
                if (it is HighlightableTextView) {
                    it.highLight(highlightedText)
                }
            }
        }

        fun getAbout() {}
    }
}
