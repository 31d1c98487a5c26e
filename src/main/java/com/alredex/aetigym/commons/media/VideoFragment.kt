/*
 * Plays a bundled video resource. onCreate builds the presenter and a MediaController.
 * onViewCreated attaches the presenter, wires the controller and the video path onto the video
 * container and sets the close listener. onResume starts playback, the close cross goes back
 * through the activity, and the presenter is detached only in onDestroy.
 */
package com.alredex.aetigym.commons.media

import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.alredex.aetigym.R

class VideoFragment : Fragment(R.layout.fragment_video), MediaContract.View {

    private val args: VideoFragmentArgs by navArgs()

    private lateinit var presenter: MediaContract.Presenter
    private lateinit var mediaController: MediaController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = VideoPresenter()
        // Made once for each fragment instance, then anchored to the video container each time the
        // view is built.
        mediaController = MediaController(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        attachVideoToView()
        setupCloseVideoListener()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<VideoView>(R.id.video_container).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun attachVideoToView() {
        mediaController.setAnchorView(requireView().findViewById(R.id.video_container))
        requireView().findViewById<VideoView>(R.id.video_container)
                .setMediaController(mediaController)
        // Builds a resource URI from the app package name and the videoId argument, so the id must
        // name a resource inside this package.
        requireView().findViewById<VideoView>(R.id.video_container).setVideoPath(
                "android.resource://" + requireContext().packageName + "/" + args.videoId)
    }

    private fun setupCloseVideoListener() {
        requireView().findViewById<View>(R.id.cross_close).setOnClickListener { closeView() }
    }

    override fun closeView() {
        activity?.onBackPressed()
    }
}
