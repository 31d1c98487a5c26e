/*
 * Maps parsed theory items to Theory models, and Theory to its lite list form, using the caller's
 * index as the id.
 */
package com.alredex.aetigym.data.mappers

import com.alredex.aetigym.domain.models.theory.Theory
import com.alredex.aetigym.domain.models.theory.TheoryLite
import com.alredex.aetigym.domain.models.theory.theoryresponse.ResponseTheoryItem

fun Theory.toTheoryLite(): TheoryLite =
    TheoryLite(
        title = title,
        imageId = imageId,
        itemId = id
    )

fun ResponseTheoryItem.toTheory(index: Int): Theory =
    Theory(
        id = index,
        title = title,
        imageId = theme.thumbnail.orEmpty(),
        content = content
    )
