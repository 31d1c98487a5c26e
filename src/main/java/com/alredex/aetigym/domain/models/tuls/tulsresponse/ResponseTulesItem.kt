/*
 * Pairs a title and a Theme with a list of Content entries.
 */
package com.alredex.aetigym.domain.models.tuls.tulsresponse

import com.alredex.aetigym.domain.models.base.Content
import com.alredex.aetigym.domain.models.base.Theme

data class ResponseTulesItem(
    val content: List<Content>,
    val theme: Theme,
    val title: String
)
