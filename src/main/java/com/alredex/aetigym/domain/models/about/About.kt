/*
 * About data holding a title, a theme and content blocks, any of which may be null.
 */
package com.alredex.aetigym.domain.models.about

import com.alredex.aetigym.domain.models.base.Content
import com.alredex.aetigym.domain.models.base.Theme

data class About(val title: String?, val theme: Theme?, val content: List<Content>?)
