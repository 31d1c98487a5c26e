/*
 * Builds navigation requests from the content screen. The companion factories wrap a video or
 * image id in a private NavDirections class. Its action id selects the route, and its bundle
 * carries the id to the destination.
 */
package com.alredex.aetigym.sections.content

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alredex.aetigym.R

class ContentFragmentDirections private constructor() {
  private data class ActionContentFragmentToVideoFragment(
    public val videoId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_contentFragment_to_videoFragment

    /**
     * A new Bundle is made on every call. The key must match the argument name the video
     * destination reads.
     */
    override fun getArguments(): Bundle {
      var result = Bundle()
      result.putInt("videoId", this.videoId)
      return result
    }
  }

  private data class ActionContentFragmentToImageFragment(
    public val imageId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_contentFragment_to_imageFragment

    override fun getArguments(): Bundle {
      var result = Bundle()
      result.putInt("imageId", this.imageId)
      return result
    }
  }

  companion object {
    fun actionContentFragmentToVideoFragment(videoId: Int): NavDirections =
        ActionContentFragmentToVideoFragment(videoId)

    fun actionContentFragmentToImageFragment(imageId: Int): NavDirections =
        ActionContentFragmentToImageFragment(imageId)
  }
}
