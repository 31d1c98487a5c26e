/*
 * Exam entry built on HomeListItem, adding only a nullable theme.
 */
package com.alredex.aetigym.domain.models.exam

import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.base.Theme

/**
 * Unlike Exam, title is non-null here.
 */
class ExamLite(
    itemId : Int,
    title : String,
    val theme : Theme?
) : HomeListItem(title, "", itemId)
