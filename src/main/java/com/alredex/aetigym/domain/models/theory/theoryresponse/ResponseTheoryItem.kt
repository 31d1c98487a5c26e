/*
 * One response entry with content, Theme and title; unlike Theory, it has no id or image id.
 */
package com.alredex.aetigym.domain.models.theory.theoryresponse

import com.alredex.aetigym.domain.models.base.Content
import com.alredex.aetigym.domain.models.base.Theme

data class ResponseTheoryItem(
    val content: List<Content>,
    val theme: Theme,
    val title: String
)
