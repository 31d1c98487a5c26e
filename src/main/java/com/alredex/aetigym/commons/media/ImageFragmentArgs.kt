/*
 * Carries the image resource id between navigation destinations under the "imageId" Bundle key.
 * toBundle and fromBundle use the same key, so a round trip keeps the value.
 */
package com.alredex.aetigym.commons.media

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageFragmentArgs constructor(val imageId: Int) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("imageId", this.imageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageFragmentArgs {
            bundle.classLoader = ImageFragmentArgs::class.java.classLoader
            val __imageId : Int
            // A missing key throws rather than defaulting, because getInt on its own would return
            // 0.
            if (bundle.containsKey("imageId")) {
                __imageId = bundle.getInt("imageId")
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            return ImageFragmentArgs(__imageId)
        }
    }
}
