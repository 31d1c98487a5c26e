package com.alredex.aetigym

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.bumptech.glide.request.Request
import com.alredex.aetigym.customviews.VideoThumbnail
import com.alredex.aetigym.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: starts the real MainActivity as the launcher does, drives the main looper the way
 * the device would, and taps views by the text that they show.
 */
class Screen private constructor(val activity: MainActivity) {

    companion object {
        fun start() = Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.settle() }

        fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
    }

    val root: View get() = activity.window.decorView

    val destination: Int? get() = activity.findNavController(R.id.navHostFragment).currentDestination?.id

    val fragment: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until no image that is shown still waits for Glide's background load. */
    fun settle() {
        val deadline = System.currentTimeMillis() + 10000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val loading = views(root).any {
                it.isShown && (it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isRunning == true
            }
            if (!loading) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }

    /** Texts of the text views under [view] that are shown, in layout order. */
    fun texts(view: View = root): List<String> =
        views(view).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    fun textView(text: String, within: View = root): TextView =
        views(within).single { it is TextView && it.isShown && it.text.toString() == text } as TextView

    /** Taps the nearest clickable view around the text, as a finger on it would. */
    fun tap(text: String, within: Int? = null) = tap(textView(text, within?.let { activity.findViewById(it) } ?: root))

    /** The blocks of the content screen: texts as shown, other views by their kind. */
    fun blocks(): List<String> = activity.findViewById<ViewGroup>(R.id.content_container).let { container ->
        (0 until container.childCount).map { container.getChildAt(it) }.map {
            when (it) {
                is TextView -> it.text.toString()
                is VideoThumbnail -> "[video]"
                is ImageView -> "[image]"
                else -> "[separator]"
            }
        }
    }

    fun tap(view: View) {
        var target: View = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        settle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }
}
