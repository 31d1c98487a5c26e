/*
 * Declares the callbacks that content views use to report taps on images and videos.
 */
package com.alredex.aetigym.utils.factories

interface ContentViewActions {
    fun openImage(imageId: String)
    fun openVideo(videoId: String)
}
