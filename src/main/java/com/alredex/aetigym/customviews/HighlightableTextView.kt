/*
 * Text view that paints highlight spans for a stored list of words, or calls
 * TextModificationUtils.cleanHighlights, each time highLight runs. The word list must be set
 * before highLight is called, because changing it later has no effect until highLight runs again.
 */
package com.alredex.aetigym.customviews

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alredex.aetigym.R
import com.alredex.aetigym.utils.TextModificationUtils

class HighlightableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var highlightState = false
    private val highlightList = mutableListOf<String>()
    /**
     * Resolved once at construction from the app's colour resource and reused on every highlight
     * pass.
     */
    private val colorHighlight =
        ContextCompat.getColor(context, R.color.highlight_yellow)


    /**
     * Replaces the stored words rather than appending to them.
     */
    fun setHighLightList(highLightList: List<String>) {
        this.highlightList.clear()
        this.highlightList.addAll(highLightList)
    }

    fun highLight(highLight: Boolean) {
        highlightState = highLight
        // Wraps the current text in a span-capable copy, and each word's call gets the previous
        // call's result, so the marks add up.
        var string = SpannableString(text)
        if (highlightState) {
            highlightList.forEach {
                string = TextModificationUtils.highLightString(string, it, colorHighlight)
            }
        } else {
            TextModificationUtils.cleanHighlights(string)
        }
        // The view only shows the changed spans once they are assigned back to text.
        text = string
    }

}
