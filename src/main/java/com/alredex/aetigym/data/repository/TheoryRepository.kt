/*
 * Passes theory list and lookup calls to TheoryDataSource. It hands over the optional stream in
 * init, so preparation comes before every query.
 */
package com.alredex.aetigym.data.repository

import com.alredex.aetigym.data.datasource.TheoryDataSource
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.theory.Theory
import java.io.InputStream

class TheoryRepository(
    private val theoryDataSource: TheoryDataSource,
    fileReader: InputStream? = null,
) {

    init {
        // A null stream means prepareData is not called at all.
        fileReader?.let { theoryDataSource.prepareData(it) }
    }

    fun getTheoryHomeList(): List<HomeListItem> {
        return theoryDataSource.getTheoryHomeList()
    }

    fun getTheoryById(theoryId: Int): Theory? {
        return theoryDataSource.getTheoryById(theoryId)
    }

    /**
     * Returns the data source's full list directly, without the home-list mapping used by
     * getTheoryHomeList.
     */
    fun getAllTheory(): List<Theory> = theoryDataSource.getAllTheory()
}
