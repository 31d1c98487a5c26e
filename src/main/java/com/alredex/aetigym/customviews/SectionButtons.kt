/*
 * Compound layout with a highlight toggle button. Each click flips a local flag, relabels the
 * button and passes the new flag to the registered SectionButtonsActions listener. The init block
 * inflates the layout before it sets the label or wires the click, so button_highlight exists when
 * those steps run.
 */
package com.alredex.aetigym.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.alredex.aetigym.R
import kotlinx.android.synthetic.main.cv_section_buttons.view.*

class SectionButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Nullable, so a click before setListener, or after it was passed null, only toggles the
    // label.
    private var listener: SectionButtonsActions? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.cv_section_buttons, this, true)
        setButtonsText()
        initViewListeners()
    }

    // Declared below init, yet init already reads it as false: that is the field's default before
    // its initializer runs, and the initializer keeps it false.
    private var isTextHighlighted = false

    private fun initViewListeners() {
        this.button_highlight.setOnClickListener {
            // The flag is flipped first, so the label and the listener both see the new state.
            isTextHighlighted = !isTextHighlighted
            setButtonsText()
            listener?.highlightText(isTextHighlighted)
        }
    }

    fun setListener(listener: SectionButtonsActions?) {
        this.listener = listener
    }

    // The label names what the next tap does: the "off" text while highlighted and the "on" text
    // otherwise.
    private fun setButtonsText() {
        if (isTextHighlighted) {
            button_highlight.setText(R.string.generic_highlight_off)
        } else {
            button_highlight.setText(R.string.generic_highlight_on)
        }
    }

    fun showHighlightButton() {
        button_highlight.visibility = VISIBLE
    }

    // GONE also frees the button's space in the layout.
    fun hideHighlightButton() {
        button_highlight.visibility = GONE
    }
}
