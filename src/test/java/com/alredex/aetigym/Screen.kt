package com.alredex.aetigym

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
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

    /** Runs the main looper until Glide's background loads have landed and nothing changes. */
    fun settle() {
        var last = -1
        var stable = 0
        val deadline = System.currentTimeMillis() + 5000
        while (stable < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val loaded = views(root).count { it is ImageView && it.drawable != null }
            if (loaded == last) stable++ else stable = 0
            last = loaded
            Thread.sleep(20)
        }
    }

    /** Texts of the text views under [view] that are shown, in layout order. */
    fun texts(view: View = root): List<String> =
        views(view).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    fun textView(text: String): TextView =
        views(root).single { it is TextView && it.isShown && it.text.toString() == text } as TextView

    /** Taps the nearest clickable view around the text, as a finger on it would. */
    fun tap(text: String) = tap(textView(text))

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
