package com.alredex.aetigym.utils

import android.content.Context

/**
 * For a missing name, getIdentifier returns 0, getString throws, and the fallback text is
 * returned.
 */
fun String.getStringFromIdentifier(context: Context): String = try {
        val packageName = context.packageName
        context.getString(context.resources.getIdentifier(this, "string",
                packageName))
    } catch (e: Exception) {
        "NOT FOUND -> $this"
    }

/**
 * A missing name gives 0 from getIdentifier, not -1; -1 comes only if the lookup throws.
 */
fun String.getDrawableFromIdentifier(context: Context): Int {
    return try {
        val packageName = context.packageName
        context.resources.getIdentifier(this, "drawable", packageName)
    } catch (e: Exception) {
        -1
    }
}

fun String.getRawFromIdentifier(context: Context): Int {
    return try {
        val packageName = context.packageName
        context.resources.getIdentifier(this, "raw", packageName)
    } catch (e: Exception) {
        -1
    }
}
