/*
 * Keeps tule data in memory for the whole process. prepareData parses two JSON streams with Gson
 * into raw response lists, then maps both into one list of Tule objects tagged by TuleType. The
 * lookups filter that shared list by type and by index-based id, while the home list is rebuilt
 * from the raw common responses. prepareData must run first: before that, lookups give empty lists
 * or null, and the home list holds only the see-all entry.
 */
package com.alredex.aetigym.data.datasourceimpl

import com.alredex.aetigym.data.datasource.TulesDataSource
import com.alredex.aetigym.data.mappers.toCommonTule
import com.alredex.aetigym.data.mappers.toPreTule
import com.alredex.aetigym.data.mappers.toPreTulesLite
import com.alredex.aetigym.data.mappers.toTuleLite
import com.alredex.aetigym.domain.models.base.AllItemCommon
import com.alredex.aetigym.domain.models.base.AllItemType
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.tuls.PreTulesLite
import com.alredex.aetigym.domain.models.tuls.Tule
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.domain.models.tuls.tulsresponse.ResponseTules
import com.alredex.aetigym.domain.models.tuls.tulsresponse.ResponseTulesItem
import com.google.gson.Gson
import java.io.InputStream

object TulesDataSourceImpl : TulesDataSource {
    private const val ZERO_ID = 0

    /**
     * Pretules come first, then common tules, and ids restart at 0 for each kind.
     */
    private val tulesAndPreTulesList = mutableListOf<Tule>()
    private val responseCommonTulesList = mutableListOf<ResponseTulesItem>()
    private val responsePreTulesList = mutableListOf<ResponseTulesItem>()

    /**
     * One summary card stands for all pretules; it stays null when no pretule stream is given.
     */
    private var preTule: PreTulesLite? = null

    override fun prepareData(preTuleFileReader: InputStream?, commonTuleFileReader: InputStream?) {
        getFromJSONFile(preTuleFileReader, commonTuleFileReader)
    }

    override fun getTulesHomeList(): List<HomeListItem> {
        val tulesHomeList = mutableListOf<HomeListItem>()
        tulesHomeList.add(
            AllItemCommon(
                "generic_see_all",
                "",
                ZERO_ID,
                AllItemType.TULE
            )
        )
        // The home list runs see-all, then the pretule card if any, then each common tule, so
        // three common tules give five items.
        preTule?.let {
            tulesHomeList.add(it)
        }
        // This uses the same index mapping as getFromJSONFile, so each itemId here matches what
        // getCommonTuleById looks up.
        tulesHomeList.addAll(
            responseCommonTulesList
                .mapIndexed { index, tuleItem -> tuleItem.toCommonTule(index) }
                .map {
                    it.toTuleLite()
                }
        )
        return tulesHomeList.toList()
    }

    override fun getCommonTules(): List<Tule> = tulesAndPreTulesList.filter { it.tuleType == TuleType.COMMON_TULE }

    override fun getPreTules(): List<Tule> = tulesAndPreTulesList.filter { it.tuleType == TuleType.PRETULE }

    /**
     * Returns a copy, so a later prepareData leaves what callers hold unchanged.
     */
    override fun getAllTulesAndPreTules(): List<Tule> = tulesAndPreTulesList.toList()

    /**
     * Filtering by type first matters because id 0 exists among both the pretules and the common
     * tules.
     */
    override fun getCommonTuleById(tuleId: Int): Tule? = getCommonTules().firstOrNull { it.id == tuleId }

    override fun getPreTuleById(tuleId: Int): Tule? = getPreTules().firstOrNull { it.id == tuleId }

    private fun getFromJSONFile(preTuleFileReader: InputStream?, commonTuleFileReader: InputStream?) {
        try {
            // Clearing first makes each call replace the earlier data rather than merge with it.
            tulesAndPreTulesList.clear()
            responseCommonTulesList.clear()
            responsePreTulesList.clear()
            preTule = null

            preTuleFileReader?.let {
                val parsedPreTules = Gson().fromJson(it.bufferedReader(), ResponseTules::class.java)
                preTule = parsedPreTules.toPreTulesLite()
                responsePreTulesList.addAll(parsedPreTules)
            }

            commonTuleFileReader?.let {
                val parsedCommonTules = Gson().fromJson(it.bufferedReader(), ResponseTules::class.java)
                responseCommonTulesList.addAll(parsedCommonTules)
            }

            // This list is filled only after both files parse, so an exception before this point
            // leaves it empty.
            tulesAndPreTulesList.addAll(responsePreTulesList.mapIndexed { index, tuleItem -> tuleItem.toPreTule(index) })
            tulesAndPreTulesList.addAll(responseCommonTulesList.mapIndexed { index, tuleItem -> tuleItem.toCommonTule(index) })
        } catch (e: Exception) {
            // Exceptions end here, so prepareData returns normally even when parsing fails.
            println("Error loading Json:\n ${e.localizedMessage}")
        }
    }
}
