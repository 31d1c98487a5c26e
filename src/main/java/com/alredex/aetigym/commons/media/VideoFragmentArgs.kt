/*
 * Carries the video resource id between navigation destinations under the "videoId" Bundle key.
 * toBundle and fromBundle use the same key, so a round trip keeps the value.
 */
package com.alredex.aetigym.commons.media

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoFragmentArgs constructor(val videoId: Int) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("videoId", this.videoId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFragmentArgs {
            bundle.classLoader = VideoFragmentArgs::class.java.classLoader
            val __videoId : Int
            // A missing key throws rather than defaulting, because getInt on its own would return
            // 0.
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getInt("videoId")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            return VideoFragmentArgs(__videoId)
        }
    }
}
