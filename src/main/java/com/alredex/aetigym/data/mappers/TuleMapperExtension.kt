/*
 * Maps parsed tule items into Tule models tagged as common or pretule. It also builds lite list
 * items, including one summary card that stands for the whole pretule list.
 */
package com.alredex.aetigym.data.mappers

import com.alredex.aetigym.domain.models.tuls.PreTulesLite
import com.alredex.aetigym.domain.models.tuls.Tule
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.domain.models.tuls.TulesLite
import com.alredex.aetigym.domain.models.tuls.tulsresponse.ResponseTules
import com.alredex.aetigym.domain.models.tuls.tulsresponse.ResponseTulesItem

fun ResponseTules.toPreTulesLite(): PreTulesLite = PreTulesLite(
    titleList = mutableListOf("tuls_0_title"),
    title = "",
    imageId = if (isEmpty()) { "" } else { get(0).theme.thumbnail.orEmpty() },
    itemId = 0,
    tuleType = TuleType.PRETULE
)

fun Tule.toTuleLite(): TulesLite = TulesLite(
    title = title,
    imageId = imageId,
    itemId = id,
    tuleType = tuleType
)

/**
 * The two item mappers differ only in TuleType, and id is the caller's index, so the ids of common
 * tules and pretules overlap.
 */
fun ResponseTulesItem.toCommonTule(index: Int): Tule =
    Tule(
        id = index,
        title = title,
        imageId = theme.thumbnail.orEmpty(),
        content = content,
        tuleType = TuleType.COMMON_TULE
    )

fun ResponseTulesItem.toPreTule(index: Int): Tule =
    Tule(
        id = index,
        title = title,
        imageId = theme.thumbnail.orEmpty(),
        content = content,
        tuleType = TuleType.PRETULE
    )
