/*
 * Layout that inflates a thumbnail view and uses Glide to load a drawable resource into it when
 * the view is built.
 */
package com.alredex.aetigym.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.alredex.aetigym.R
import kotlinx.android.synthetic.main.cv_video_thumbail.view.*

class VideoThumbnail @JvmOverloads constructor(
    context: Context,
    imageId: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Every generated constructor takes imageId, so the image is picked when the view is created
    // in code.
    init {
        LayoutInflater.from(context).inflate(R.layout.cv_video_thumbail, this, true)
        addImage(imageId)
    }

    // An id of zero or below falls back to R.drawable.sample, and the image is scaled with
    // fitCenter.
    private fun addImage(imageId: Int) {
        Glide.with(context)
            .load(if (imageId > 0) imageId else R.drawable.sample)
            .fitCenter()
            .into(video_thumbnail)
    }

}
