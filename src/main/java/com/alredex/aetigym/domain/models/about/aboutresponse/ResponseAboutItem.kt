/*
 * Has the same three nullable fields as About, but sits in the about-response package.
 */
package com.alredex.aetigym.domain.models.about.aboutresponse

import com.alredex.aetigym.domain.models.base.Content
import com.alredex.aetigym.domain.models.base.Theme

data class ResponseAboutItem(val title: String?, val theme: Theme?, val content: List<Content>?)
