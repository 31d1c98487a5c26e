/*
 * Checks what the content screen shows for each way into it. Each test starts the real activity
 * through Screen, taps a home card by its label and compares Screen.blocks() with expected block
 * lists. In those lists texts appear as shown, while images, video thumbnails and other views
 * appear as [image], [video] and [separator]. The fixture lists below are joined in the order a
 * combined screen must show them, so a change in the shipped data or in block order shows up here,
 * and the highlight button's visibility is checked on every path.
 */
package com.alredex.aetigym

import android.graphics.Color
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.alredex.aetigym.sections.homeList.HomeListFragmentDirections
import com.alredex.aetigym.utils.SectionsEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every card is on screen at this width, so each is tapped where a user sees it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1400dp-h900dp")
class ContentTest {

    /**
     * Expected blocks of each piece of shipped content, in screen order; the combined screens
     * below must equal these lists joined, so each list must match its item exactly.
     */
    private val history = listOf("History", "Taekwon-Do is a Korean martial art of kicks and punches.", "[image]",
        "Tenets", "1. Courtesy and integrity.", "2. Perseverance and self-control.")
    private val terminology = listOf("Terminology", "Every class starts and ends with a bow.", "[separator]", "[video]",
        "Watch the bow in the clip above.")
    private val punch = listOf("Four-direction punch", "Step forward and punch, then turn and punch again.")
    private val block = listOf("Four-direction block", "Block low and high, turning a quarter each time.", "[image]")
    private val chonJi = listOf("Chon-Ji", "Nineteen movements in walking and L stances.", "[video]")
    private val danGun = listOf("Dan-Gun", "Twenty-one movements, mostly high punches.")
    private val doSan = listOf("Do-San", "Twenty-four movements with the first fingertip thrusts.")

    /**
     * Starts a fresh activity on every call, so no two screens share state; section scopes the
     * search for labels such as See all that appear in more than one list, since Screen.textView
     * needs exactly one match.
     */
    private fun open(text: String, section: Int? = null): Screen = Screen.start().apply {
        tap(text, section)
        assertEquals(R.id.contentFragment, destination)
    }

    /**
     * isShown is false when the button or any of its ancestors is not visible, so this checks what
     * the user sees rather than the button's own visibility flag.
     */
    private fun Screen.highlightShown() = activity.findViewById<View>(R.id.button_highlight).isShown

    @Test
    fun theoryCardShowsThatTheory() {
        open("History").run {
            assertEquals(history, blocks())
            assertTrue(highlightShown())
        }
        open("Terminology").run {
            assertEquals(terminology, blocks())
            assertFalse(highlightShown())
        }
    }

    @Test
    fun seeAllTheoryShowsEveryTheory() {
        open("See all", R.id.home_theorySection).run {
            assertEquals(history + terminology, blocks())
            assertTrue(highlightShown())
        }
    }

    @Test
    fun preTulesCardShowsEveryPreTuleWithTheButtonHidden() {
        open("Basic exercises").run {
            assertEquals(punch + block, blocks())
            assertFalse(highlightShown())
        }
    }

    @Test
    fun tuleCardShowsThatCommonTule() {
        // Cards carry a number before the name, but the content screen opens on the bare name, as
        // 1. Chon-Ji opens on Chon-Ji.
        assertEquals(chonJi, open("1. Chon-Ji").blocks())
        assertEquals(doSan, open("3. Do-San").blocks())
    }

    @Test
    fun seeAllTulesShowsPreTulesThenTules() {
        // Pre-tules come before the common tules here, each group in data order.
        open("See all", R.id.home_tuleSection).run {
            assertEquals(punch + block + chonJi + danGun + doSan, blocks())
            assertTrue(highlightShown())
        }
    }

    @Test
    fun examCardShowsArticleJuniorsSeniorsTheoryThenTules() {
        // An exam screen shows the exam's own article and its Juniors and Seniors parts, then
        // appends the linked theory, pre-tule and tule blocks, so the expected lists reuse the
        // fixtures above.
        open("Exam for the yellow belt").run {
            assertEquals(listOf("Exam for the yellow belt", "The first grading after three months of training.",
                "Show the stances, the blocks and one tul.", "Juniors", "Juniors show the basic exercises.",
                "Seniors", "Seniors also answer theory questions.") + history + punch + chonJi, blocks())
            assertTrue(highlightShown())
        }
        open("Exam for the green belt").run {
            assertEquals(listOf("Exam for the green belt", "The second grading, at least three months after the first.",
                "Show the terminology and the second tul.", "Juniors", "Juniors show the four-direction block.",
                "Seniors", "Seniors also show a set sparring.") + terminology + block + danGun, blocks())
            assertFalse(highlightShown())
        }
    }

    @Test
    fun aboutLinkShowsTheAboutPage() {
        open("About the school").run {
            assertEquals(listOf("About", "A Taekwon-Do school and its study guide.", "[image]", "Contact",
                "Ask your instructor at the school."), blocks())
            assertFalse(highlightShown())
        }
    }

    @Test
    fun highlightButtonMarksAndClearsTheHighlightWords() {
        // The TextView is taken before the taps and checked after them, so the test relies on the
        // highlight restyling this same view in place.
        val screen = open("See all", R.id.home_tuleSection)
        val text = screen.textView("Step forward and punch, then turn and punch again.")
        screen.tap("Highlight")
        // Finding the relabelled button doubles as the assertion, since textView fails unless
        // exactly one shown view has that text.
        screen.textView("Remove highlight")
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, BackgroundColorSpan::class.java).map { span ->
            Triple(it.getSpanStart(span), it.getSpanEnd(span), span.backgroundColor) } }
        val yellow = ContextCompat.getColor(screen.activity, R.color.highlight_yellow)
        // End offsets are exclusive: the spans cover both occurrences of punch, 17 to 22 and 38 to
        // 43, and each comes with a black foreground span.
        assertEquals(listOf(Triple(17, 22, yellow), Triple(38, 43, yellow)), spans)
        val foreground = (text.text as Spanned).getSpans(0, text.length(), ForegroundColorSpan::class.java)
        assertEquals(listOf(Color.BLACK, Color.BLACK), foreground.map { it.foregroundColor })

        screen.tap("Remove highlight")
        screen.textView("Highlight")
        // Removing the highlight must leave no span of any type, not only no background spans.
        assertTrue((text.text as Spanned).getSpans(0, text.length(), Any::class.java).isEmpty())
    }

    @Test
    fun aSectionGivenNoItemIdClosesAndAnUnknownIdShowsNothing() {
        val screen = Screen.start()
        val navigation = screen.activity.findNavController(R.id.navHostFragment)
        // Without an itemId the argument takes its default, and the app ends back on the home list
        // instead of the content screen.
        navigation.navigate(HomeListFragmentDirections.actionHomeListFragmentToContentFragment(itemType = SectionsEnum.THEORY))
        screen.settle()
        assertEquals(R.id.homeListFragment, screen.destination)

        // Id 7 matches no common tule, which still opens the content screen but adds no block to
        // it.
        navigation.navigate(HomeListFragmentDirections.actionHomeListFragmentToContentFragment(7, SectionsEnum.COMMON_TULES))
        screen.settle()
        assertEquals(R.id.contentFragment, screen.destination)
        assertEquals(emptyList<String>(), screen.blocks())
    }
}
