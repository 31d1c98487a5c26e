/*
 * Covers the exam program screen, the image and video screens opened from content blocks, and the
 * navigation arguments that carry them. Exam tests start on the home list and tap See program.
 * Media tests open a content screen, tap its first image or video block, check the destination,
 * its argument and the widget state, then close again with the cross. The argument tests build and
 * parse the generated Directions and Args bundles directly, without a screen.
 */
package com.alredex.aetigym

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.alredex.aetigym.commons.media.ImageFragmentArgs
import com.alredex.aetigym.commons.media.VideoFragmentArgs
import com.alredex.aetigym.customviews.VideoThumbnail
import com.alredex.aetigym.sections.content.ContentFragment
import com.alredex.aetigym.sections.content.ContentFragmentArgs
import com.alredex.aetigym.sections.content.ContentFragmentDirections
import com.alredex.aetigym.sections.homeList.HomeListFragmentDirections
import com.alredex.aetigym.utils.SectionsEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1400dp-h900dp")
class MediaAndExamsTest {

    /**
     * Expanded content of the yellow belt card: the exam's blocks from the third on, so the title
     * and opening line that the content screen shows first are left out.
     */
    private val yellowBelt = listOf("Show the stances, the blocks and one tul.", "Juniors",
        "Juniors show the basic exercises.", "Seniors", "Seniors also answer theory questions.")

    private fun allExams(): Screen = Screen.start().apply {
        tap("See program")
        assertEquals(R.id.allExamsFragment, destination)
    }

    /**
     * Assumes the title TextView sits two levels below the card's root view; a change in the card
     * layout breaks every lookup that goes through here.
     */
    private fun Screen.card(title: String): View = textView(title).parent.parent as View

    private fun Screen.cardContent(title: String): View = card(title).findViewById(R.id.content_container)

    /**
     * Reads the start and end bar colours; the cast fails if a bar's background is anything but a
     * ColorDrawable.
     */
    private fun Screen.bars(title: String) = listOf(R.id.all_exams_start_color, R.id.all_exams_end_color)
        .map { (card(title).findViewById<View>(it).background as ColorDrawable).color }

    /** Opens the card's content screen and taps its first block of that kind. */
    private fun openBlock(card: String, kind: Class<out View>): Screen = Screen.start().apply {
        tap(card)
        // Screen.views walks depth first, so this picks the first clickable view of that kind in
        // layout order and skips blocks without a click listener.
        tap(Screen.views(activity.findViewById(R.id.content_container)).first { kind.isInstance(it) && it.hasOnClickListeners() })
    }

    @Test
    fun seeProgramListsTheGeneralConditionsThenEveryExam() {
        val screen = allExams()
        // All cards start closed, so only their titles are shown.
        assertEquals(listOf("General conditions", "Exam for the yellow belt", "Exam for the green belt"), screen.texts())
        assertFalse(screen.activity.findViewById<View>(R.id.button_highlight).isShown)
    }

    @Test
    fun colourBarsComeFromTheThemeGradientAndAreBlackWithoutOne() {
        val screen = allExams()
        // The general conditions card has no gradient and both bars fall back to black, while each
        // exam gets its own two colours.
        assertEquals(listOf(Color.BLACK, Color.BLACK), screen.bars("General conditions"))
        assertEquals(listOf(Color.parseColor("#1B5E20"), Color.parseColor("#F9A825")), screen.bars("Exam for the yellow belt"))
        assertEquals(listOf(Color.parseColor("#0D47A1"), Color.parseColor("#2E7D32")), screen.bars("Exam for the green belt"))
    }

    @Test
    fun aTapOpensTheCardFromItsThirdBlockAndAnotherClosesItAndRebindingKeepsItOpen() {
        val screen = allExams()
        screen.tap("Exam for the yellow belt")
        assertEquals(yellowBelt, screen.texts(screen.cardContent("Exam for the yellow belt")))
        // Opening a second card leaves the first one open, which the rebind check below relies on.
        screen.tap("General conditions")
        assertEquals(listOf("1. Bring a clean uniform.", "2. Be on time."), screen.texts(screen.cardContent("General conditions")))

        // Tapping an open card again closes it.
        screen.tap("General conditions")
        assertFalse(screen.cardContent("General conditions").isShown)

        // Rebinding every holder must keep which cards are open, so that state cannot live only in
        // the views.
        screen.activity.findViewById<RecyclerView>(R.id.all_exams_recycler).adapter!!.notifyDataSetChanged()
        screen.settle()
        assertEquals(yellowBelt, screen.texts(screen.cardContent("Exam for the yellow belt")))
        assertFalse(screen.cardContent("General conditions").isShown)
    }

    @Test
    fun imageBlockOpensTheImageAndTheCrossGoesBack() {
        // Each card is paired with the drawable id the image screen must receive as its imageId
        // argument.
        for ((card, image) in listOf("History" to R.drawable.itf_spain_wide, "Basic exercises" to R.drawable.sample)) {
            val screen = openBlock(card, ImageView::class.java)
            assertEquals(R.id.imageFragment, screen.destination)
            assertEquals(image, screen.fragment.requireArguments().getInt("imageId"))
            assertNotNull(screen.activity.findViewById<ImageView>(R.id.image_container).drawable)

            screen.tap("Close")
            assertEquals(R.id.contentFragment, screen.destination)
        }
    }

    @Test
    fun videoThumbnailPlaysTheRawClipAndTheCrossGoesBack() {
        for (card in listOf("Terminology", "1. Chon-Ji")) {
            val screen = openBlock(card, VideoThumbnail::class.java)
            assertEquals(R.id.videoFragment, screen.destination)
            val video = screen.activity.findViewById<VideoView>(R.id.video_container)
            // The path is the android.resource URI of the raw clip, START shows that playback was
            // started, and the private mMediaController field, read by reflection, shows that a
            // controller was attached.
            assertEquals("android.resource://com.alredex.aetigym/${R.raw.video_sample}", shadowOf(video).videoPath)
            assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
            assertTrue(ReflectionHelpers.getField<Any?>(video, "mMediaController") is MediaController)

            screen.tap("Close")
            assertEquals(R.id.contentFragment, screen.destination)
        }
    }

    @Test
    fun aNameThatResolvesToNoClipOpensNothingAndToNoImageOpensTheSample() {
        val screen = Screen.start()
        // The fragment is then called directly with names that match no resource; the video call
        // leaves the content screen in place.
        screen.tap("Terminology")
        (screen.fragment as ContentFragment).openVideo("no_such_clip")
        screen.settle()
        assertEquals(R.id.contentFragment, screen.destination)

        (screen.fragment as ContentFragment).openImage("no_such_image")
        screen.settle()
        assertEquals(R.id.imageFragment, screen.destination)
        // The image call still navigates, passing 0 as imageId, and the image view still ends up
        // with a drawable.
        assertEquals(0, screen.fragment.requireArguments().getInt("imageId"))
        assertNotNull(screen.activity.findViewById<ImageView>(R.id.image_container).drawable)
    }

    @Test
    fun navigationArgumentsTravelInTheirBundles() {
        val toContent = HomeListFragmentDirections.actionHomeListFragmentToContentFragment(itemType = SectionsEnum.ABOUT)
        assertEquals(R.id.action_homeListFragment_to_contentFragment, toContent.actionId)
        // An omitted itemId defaults to -1000, both from the action and from a bundle holding only
        // itemType; a bundle without itemType throws IllegalArgumentException.
        assertEquals(ContentFragmentArgs(-1000, SectionsEnum.ABOUT), ContentFragmentArgs.fromBundle(toContent.arguments))
        assertEquals(ContentFragmentArgs(-1000, SectionsEnum.EXAMS),
            ContentFragmentArgs.fromBundle(Bundle().apply { putSerializable("itemType", SectionsEnum.EXAMS) }))
        assertThrows(IllegalArgumentException::class.java) { ContentFragmentArgs.fromBundle(Bundle()) }

        val toImage = ContentFragmentDirections.actionContentFragmentToImageFragment(12)
        assertEquals(R.id.action_contentFragment_to_imageFragment, toImage.actionId)
        assertEquals(ImageFragmentArgs(12), ImageFragmentArgs.fromBundle(toImage.arguments))
        // Image and video ids have no default, so an empty bundle throws for both.
        assertThrows(IllegalArgumentException::class.java) { ImageFragmentArgs.fromBundle(Bundle()) }
        val toVideo = ContentFragmentDirections.actionContentFragmentToVideoFragment(34)
        assertEquals(R.id.action_contentFragment_to_videoFragment, toVideo.actionId)
        assertEquals(VideoFragmentArgs(34), VideoFragmentArgs.fromBundle(toVideo.arguments))
        assertThrows(IllegalArgumentException::class.java) { VideoFragmentArgs.fromBundle(Bundle()) }
    }
}
