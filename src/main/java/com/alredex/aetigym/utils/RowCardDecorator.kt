package com.alredex.aetigym.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alredex.aetigym.R

/**
 * Horizontal sibling of AllExamsRowCardDecorator for the home lists: top and bottom margins, and
 * half a margin on each side, so gaps stay one margin wide and every card takes the same room.
 * Equal room keeps RecyclerView's scroll offset, an average over the cards, in pixels, which is
 * how HomeListFragment scrolls back to it.
 */
class RowCardDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = view.context.resources.getDimension(R.dimen.card_side_margin).toInt()
        outRect.top = margin
        outRect.bottom = margin
        outRect.left = margin / 2
        outRect.right = margin / 2
    }
}
