/*
 * Marks and unmarks a search term in a SpannableString. highLightString gives each occurrence a
 * background color plus black text and returns the same object it was given. cleanHighlights
 * removes every background and foreground color span, including any that highLightString did not
 * add. Both change the string in place, so calling cleanHighlights before highlighting a new term
 * stops spans from an earlier term from staying behind.
 */
package com.alredex.aetigym.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

object TextModificationUtils {

    fun highLightString(spannableString: SpannableString, textToHighLight: String, colorHighLight: Int): SpannableString {
        // An empty search term would match at the same index forever
        if (textToHighLight.isEmpty()) {
            return spannableString
        }

        // String.indexOf is case-sensitive, so "Tul" does not match "tul".
        var matchIndex = spannableString.toString().indexOf(textToHighLight)

        while (matchIndex >= 0) {
            spannableString.setSpan(BackgroundColorSpan(colorHighLight), matchIndex, matchIndex + textToHighLight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.BLACK), matchIndex, matchIndex + textToHighLight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching again from the end of the match keeps matches non-overlapping: for "aa" in
            // "aaaa", matches land at 0–2 and 2–4, then indexOf from 4 gives -1 and the loop ends.
            matchIndex = spannableString.toString().indexOf(textToHighLight, matchIndex + textToHighLight.length)
        }

        return spannableString
    }

    fun cleanHighlights(spannableString: SpannableString) {
        val backSpans = spannableString.getSpans(0, spannableString.length, BackgroundColorSpan::class.java)

        backSpans.forEach {
            spannableString.removeSpan(it)
        }

        val foreSpans = spannableString.getSpans(0, spannableString.length, ForegroundColorSpan::class.java)

        foreSpans.forEach {
            spannableString.removeSpan(it)
        }
    }
}
