package com.alredex.aetigym.data.datasource

import com.alredex.aetigym.domain.models.about.About

import java.io.InputStream

/**
 * Source of about content read from a stream; prepareData must run before getAbout can return
 * data.
 */
interface AboutDataSource {
    fun prepareData(fileReader: InputStream?)
    fun getAbout(): About?
}
