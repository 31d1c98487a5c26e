/*
 * Theme styling with optional gradient strings and a thumbnail, both defaulting to null.
 */
package com.alredex.aetigym.domain.models.base

data class Theme(val gradient: List<String>? = null, val thumbnail: String? = null)
