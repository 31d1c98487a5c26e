/*
 * Keyboard helpers fetch the input method service from the view's context and silently skip when
 * it is absent or not an InputMethodManager; inflate wraps LayoutInflater for view groups.
 */
package com.alredex.aetigym.commons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * Hide this [View] keyboard forwarding the request to [InputMethodManager]
 * associated with the provided [Context].
 */
fun View.hideKeyboard() {
    context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
        (it as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Asks for the keyboard on the root view, not on this view, using the forced flag.
 */
fun View.showKeyboard() {
    context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
        (it as? InputMethodManager)?.showSoftInput(rootView, InputMethodManager.SHOW_FORCED)
    }
}

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
