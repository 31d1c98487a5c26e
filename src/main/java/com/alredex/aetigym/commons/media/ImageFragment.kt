/*
 * Shows one drawable full screen. The navigation argument picks the resource, Glide loads it
 * fit-centred into the image container, and the close cross goes back through the activity. A new
 * ImagePresenter is made in onCreate, attached when the view is created and on every resume, and
 * detached in onDestroy.
 */
package com.alredex.aetigym.commons.media

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.alredex.aetigym.R

class ImageFragment : Fragment(R.layout.fragment_image), MediaContract.View {

    private lateinit var presenter: MediaContract.Presenter

    private val args: ImageFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ImagePresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        setupCloseImageListener()

        // Ids of zero or below fall back to the sample drawable, so an argument of 0 shows it.
        val imageId = if (args.imageId > 0) args.imageId else R.drawable.sample
        Glide.with(this)
            .load(imageId)
            .fitCenter()
            .into(requireView().findViewById<ImageView>(R.id.image_container))
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setupCloseImageListener() {
        requireView().findViewById<View>(R.id.cross_close).setOnClickListener { closeView() }
    }

    override fun closeView() {
        activity?.onBackPressed()
    }

}
