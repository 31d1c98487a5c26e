/*
 * Resolves resource ids from name strings at runtime with Resources.getIdentifier in the app's own
 * package, for string, drawable and raw resources.
 */
package com.alredex.aetigym.utils

import android.content.Context

/**
 * An unknown name gives id 0, and getString(0) throws Resources.NotFoundException, so this returns
 * the fallback text.
 */
fun getStringFromIdentifier(name: String, context: Context): String = try {
        val packageName = context.packageName
        context.getString(context.resources.getIdentifier(name, "string",
                packageName))
    } catch (e: Exception) {
        "NOT FOUND -> $name"
    }

/**
 * An unknown name makes getIdentifier return 0 rather than throw, here and in
 * getRawFromIdentifier; -1 comes back only if an exception is thrown.
 */
fun getDrawableFromIdentifier(name: String, context: Context): Int {
    return try {
        val packageName = context.packageName
        context.resources.getIdentifier(name, "drawable", packageName)
    } catch (e: Exception) {
        -1
    }
}

fun getRawFromIdentifier(name: String, context: Context): Int {
    return try {
        val packageName = context.packageName
        context.resources.getIdentifier(name, "raw", packageName)
    } catch (e: Exception) {
        -1
    }
}
