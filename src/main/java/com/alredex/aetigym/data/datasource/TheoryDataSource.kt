/*
 * Contract for theory entries read from one stream, then returned whole, as a home list, or by id.
 */
package com.alredex.aetigym.data.datasource

import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.theory.Theory
import com.alredex.aetigym.domain.models.theory.TheoryLite

import java.io.InputStream

interface TheoryDataSource {
    fun prepareData(fileReader: InputStream?)
    fun getAllTheory(): List<Theory>
    fun getTheoryHomeList(): List<HomeListItem>
    /**
     * Returns null when no entry has that id.
     */
    fun getTheoryItemById(theoryItemId: Int): TheoryLite?
    fun getTheoryById(theoryId: Int): Theory?
}
