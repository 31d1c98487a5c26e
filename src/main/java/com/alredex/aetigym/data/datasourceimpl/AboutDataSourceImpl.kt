/*
 * Singleton that parses one JSON stream into a ResponseAboutItem with Gson, maps it to About and
 * keeps both. getAbout just returns the stored About.
 */
package com.alredex.aetigym.data.datasourceimpl

import com.alredex.aetigym.data.datasource.AboutDataSource
import com.alredex.aetigym.data.mappers.toAbout
import com.alredex.aetigym.domain.models.about.About
import com.alredex.aetigym.domain.models.about.aboutresponse.ResponseAboutItem
import com.google.gson.Gson

import java.io.InputStream

object AboutDataSourceImpl : AboutDataSource {

    /**
     * Stays null until a parse succeeds. A null stream, or a parse that fails, leaves the previous
     * value in place.
     */
    private var about: About? = null
    private var aboutResponse: ResponseAboutItem? = null

    override fun prepareData(fileReader: InputStream?) {
        getFromJSONFile(fileReader)
    }

    override fun getAbout(): About? {
        return about
    }


    private fun getFromJSONFile(fileReader: InputStream?) {
        try {
            if (fileReader != null) {
                val gson = Gson()
                aboutResponse =
                    gson.fromJson(
                        fileReader.bufferedReader(),
                        ResponseAboutItem::class.java
                    )
                // Set only after parsing worked, so a throw in fromJson leaves both fields as they
                // were.
                about = aboutResponse?.toAbout()
            }
        } catch (e: Exception) {
            // Errors are printed, not rethrown, so callers only see null or an older value.
            println("Error loading Json:\n ${e.localizedMessage}")
        }
    }
}
