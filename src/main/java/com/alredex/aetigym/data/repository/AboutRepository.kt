/*
 * Forwards getAbout to an AboutDataSource, first passing it any stream given at construction.
 */
package com.alredex.aetigym.data.repository

import com.alredex.aetigym.data.datasource.AboutDataSource
import com.alredex.aetigym.domain.models.about.About
import java.io.InputStream

class AboutRepository(
    private val aboutDataSource: AboutDataSource,
    fileReader: InputStream? = null,
) {

    init {
        // With a null stream, prepareData is never called.
        fileReader?.let {
            aboutDataSource.prepareData(it)
        }
    }

    fun getAbout() = aboutDataSource.getAbout()
}
