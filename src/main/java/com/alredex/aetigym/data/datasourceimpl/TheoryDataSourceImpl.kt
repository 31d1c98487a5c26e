/*
 * Singleton that parses a JSON array of theory items with Gson, keeps the raw items and the mapped
 * Theory objects, and answers list and id queries from the mapped list. Until prepareData runs,
 * those queries give an empty list or null. Each call clears both lists and loads them again.
 */
package com.alredex.aetigym.data.datasourceimpl

import com.alredex.aetigym.data.datasource.TheoryDataSource
import com.alredex.aetigym.data.mappers.toTheory
import com.alredex.aetigym.data.mappers.toTheoryLite
import com.alredex.aetigym.domain.models.base.AllItemCommon
import com.alredex.aetigym.domain.models.base.AllItemType
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.theory.Theory
import com.alredex.aetigym.domain.models.theory.TheoryLite
import com.alredex.aetigym.domain.models.theory.theoryresponse.ResponseTheory
import com.alredex.aetigym.domain.models.theory.theoryresponse.ResponseTheoryItem
import com.google.gson.Gson

import java.io.InputStream

object TheoryDataSourceImpl : TheoryDataSource {

    /**
     * Ids here equal each item's position in the file, starting at 0.
     */
    private val theoryList = mutableListOf<Theory>()
    /**
     * Raw parsed items, filled during loading and used only as the source for the mapping.
     */
    private val responseTheoryList = mutableListOf<ResponseTheoryItem>()
    private const val ZERO_ID = 0

    override fun prepareData(fileReader: InputStream?) {
        getFromJSONFile(fileReader)
    }


    override fun getAllTheory(): List<Theory> {
        // Returns a copy, so callers can't change the stored list.
        return theoryList.toList()
    }

    /**
     * Add the 'see all' item and convert every theory to TheoryLite
     */
    override fun getTheoryHomeList(): List<HomeListItem> {
        // With two theory items this returns three entries: first the "generic_see_all" entry with
        // id 0 and type THEORY, then theories 0 and 1 as TheoryLite.
        val listToReturn = mutableListOf<HomeListItem>()
        listToReturn.add(
            AllItemCommon(
                "generic_see_all",
                "",
                ZERO_ID,
                AllItemType.THEORY
            )
        )
        listToReturn.addAll(theoryList.map { it.toTheoryLite() })
        return listToReturn.toList()
    }

    /**
     * Get an item from the list given an id
     */
    override fun getTheoryItemById(theoryItemId: Int): TheoryLite? {
        // The see-all entry isn't in theoryList, so id 0 matches the first theory.
        return theoryList.firstOrNull { it.id == theoryItemId }?.toTheoryLite()
    }

    /**
     * Get an item from the list given an id
     */
    override fun getTheoryById(theoryId: Int): Theory? {
        return theoryList.firstOrNull { it.id == theoryId }
    }

    private fun getFromJSONFile(fileReader: InputStream?) {
        try {
            // Both lists are emptied before reading, so a null stream leaves them empty rather
            // than stale.
            theoryList.clear()
            responseTheoryList.clear()
            if (fileReader != null) {
                val theory = Gson().fromJson(
                    fileReader.bufferedReader(),
                    ResponseTheory::class.java
                )
                responseTheoryList.addAll(theory)
                // The position index becomes each Theory's id, for example the third item in the
                // file gets id 2.
                theoryList.addAll(responseTheoryList.mapIndexed { index, responseTheoryItem -> responseTheoryItem.toTheory(index) })
            }
        } catch (e: Exception) {
            // The error is printed only. Anything already cleared stays empty, and the caller
            // isn't told.
            println("Error loading Json:\n ${e.localizedMessage}")
        }
    }
}
