/*
 * Passes tule and pre-tule queries to TulesDataSource without changing their results. Before that,
 * init gives the data source the two optional streams.
 */
package com.alredex.aetigym.data.repository

import com.alredex.aetigym.data.datasource.TulesDataSource
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.tuls.Tule
import java.io.InputStream

class TulesRepository(
    private val tulesDataSource: TulesDataSource,
    preTuleFileReader: InputStream? = null,
    commonTuleFileReader: InputStream? = null
) {

    init {
        // prepareData is skipped only when both streams are null. Otherwise the missing stream, if
        // any, is passed as null.
        if (preTuleFileReader != null || commonTuleFileReader != null) {
            tulesDataSource.prepareData(preTuleFileReader, commonTuleFileReader)
        }
    }

    fun getTulesHomeList(): List<HomeListItem> {
        return tulesDataSource.getTulesHomeList()
    }

    fun getCommonTuleById(tuleId: Int): Tule? {
        return tulesDataSource.getCommonTuleById(tuleId)
    }

    fun getAllTulesAndPreTules(): List<Tule> {
        return tulesDataSource.getAllTulesAndPreTules()
    }

    fun getPreTules(): List<Tule> {
        return tulesDataSource.getPreTules()
    }

    /**
     * Pre-tules and common tules go through separate lookups on the data source: getPreTuleById
     * and getCommonTuleById.
     */
    fun getPreTule(preTuleId: Int): Tule? {
        return tulesDataSource.getPreTuleById(preTuleId)
    }
}
