/*
 * Copies title, theme and content from a parsed about item into the About domain model.
 */
package com.alredex.aetigym.data.mappers

import com.alredex.aetigym.domain.models.about.About
import com.alredex.aetigym.domain.models.about.aboutresponse.ResponseAboutItem

fun ResponseAboutItem.toAbout(): About = About(
    title = title,
    theme = theme,
    content = content
)
