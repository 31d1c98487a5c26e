package com.alredex.aetigym.customviews

/**
 * Callback from SectionButtons; it gets true when highlighting was just turned on.
 */
interface SectionButtonsActions {
    fun highlightText(highlightedText: Boolean)
}
