/*
 * Fills one exam card: a title looked up from an identifier, a two-color strip taken from the
 * theme gradient, and a content area that can be expanded. Whether the card is open is stored in
 * the model's isOpen flag, not in the view. That lets bindView restore the state when a recycled
 * holder is bound to a model. A click on the card toggles the flag. Expanding always rebuilds the
 * container through generateContent before showing it.
 */
package com.alredex.aetigym.sections.exams.allExams.viewholder

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alredex.aetigym.R
import com.alredex.aetigym.domain.models.exam.AllExamModel
import com.alredex.aetigym.utils.getStringFromIdentifier
import com.alredex.aetigym.utils.factories.ContentViewsFactory
import kotlinx.android.synthetic.main.all_exam_card_item.view.*

class AllExamViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Article entries pass only when their index is greater than this value. A five-entry
         * article therefore shows indices 2 to 4.
         */
        const val AVOID_UNTIL_POSITION = 1
        /**
         * Positions in the theme's gradient list that give the start and end colors.
         */
        const val FIRST_COLOR = 0
        const val SECOND_COLOR = 1
    }

    fun bindView(allExam: AllExamModel) {
        // Clears what a recycled view showed for its previous exam before this model's state is
        // applied.
        view.title.text = ""
        view.content_container?.visibility = View.GONE
        if (allExam.isOpen)
        {
            generateContent(allExam)
            setContainerVisible(allExam)
        }
        else
        {
            setContainerGone(allExam)
        }

        view.title.text = allExam.exam.title?.let { getStringFromIdentifier(it, view.context) }
        // If the theme or gradient is null, both colors stay black. Otherwise each gradient string
        // goes through Color.parseColor, which throws IllegalArgumentException for text it cannot
        // parse.
        var startColor: Int = ContextCompat.getColor(view.context, R.color.black)
        var endColor: Int = ContextCompat.getColor(view.context, R.color.black)
        allExam.exam.theme?.gradient?.let {
            startColor = Color.parseColor(it[FIRST_COLOR])
            endColor = Color.parseColor(it[SECOND_COLOR])
        }
        view.findViewById<View>(R.id.all_exams_start_color).setBackgroundColor(startColor)
        view.findViewById<View>(R.id.all_exams_end_color).setBackgroundColor(endColor)
        // The listener is replaced on every bind, so it always acts on the model bound now. It
        // chooses its branch from the container's current visibility.
        view.exam_container.setOnClickListener {
            if (view.content_container?.visibility == View.VISIBLE)
            {
                setContainerGone(allExam)
            }
            else
            {
                generateContent(allExam)
                setContainerVisible(allExam)
            }
        }
    }

    private fun setContainerGone(allExam: AllExamModel)
    {
        view.content_container?.visibility = View.GONE
        allExam.isOpen = false
    }

    private fun setContainerVisible(allExam: AllExamModel)
    {
        view.content_container.visibility = View.VISIBLE
        allExam.isOpen = true
    }

    private fun generateContent(allExam: AllExamModel)
    {
        // If the layout has no content container, nothing is generated.
        if (view.content_container != null)
        {
            // Clearing first stops repeated expansions from stacking duplicate child views.
            view.content_container.removeAllViews()

            // The leading article entries are skipped; only those after AVOID_UNTIL_POSITION are shown
            allExam.exam.article?.content?.forEachIndexed { index, content ->
                if (index > AVOID_UNTIL_POSITION)
                {
                    // Entries for which the factory returns null add nothing. Views are appended
                    // in this order: article, then juniors, then seniors.
                    ContentViewsFactory.createView(content, view.context)?.let {
                        view.content_container.addView(it)
                    }
                }
            }

            allExam.exam.juniors?.content?.let {
                it.forEach { content ->
                    ContentViewsFactory.createView(content, view.context)?.let {
                        view.content_container.addView(it)
                    }
                }
            }
            allExam.exam.seniors?.content?.let {
                it.forEach { content ->
                    ContentViewsFactory.createView(content, view.context)?.let {
                        view.content_container.addView(it)
                    }
                }
            }
        }
    }
}
