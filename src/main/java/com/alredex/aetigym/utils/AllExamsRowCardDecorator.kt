/*
 * Spaces RecyclerView cards with the card_side_margin dimension on left, right and bottom, adding
 * a top margin only for adapter position 0, so neighbouring cards are separated by one margin, not
 * two.
 */
package com.alredex.aetigym.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alredex.aetigym.R

class AllExamsRowCardDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context = view.context
        val margin = context.resources.getDimension(R.dimen.card_side_margin).toInt()
        outRect.left = margin
        outRect.right = margin
        outRect.bottom = margin
        // Items being removed report NO_POSITION (-1) here, so they get no top margin.
        if (parent.getChildAdapterPosition(view) == FIRST_ELEMENT) {
            outRect.top = margin
        }
    }

    companion object {
        private const val FIRST_ELEMENT = 0
    }
}
