/*
 * Contract for two tule groups, pre and common, each read from its own stream. They are listed
 * apart, looked up by id, or combined.
 */
package com.alredex.aetigym.data.datasource

import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.tuls.Tule

import java.io.InputStream

interface TulesDataSource {
    fun prepareData(preTuleFileReader: InputStream?, commonTuleFileReader: InputStream?)
    fun getPreTules(): List<Tule>
    fun getCommonTules(): List<Tule>
    fun getPreTuleById(tuleId: Int): Tule?
    fun getCommonTuleById(tuleId: Int): Tule?
    fun getTulesHomeList(): List<HomeListItem>
    /**
     * Gives one list that covers both groups.
     */
    fun getAllTulesAndPreTules(): List<Tule>
}
