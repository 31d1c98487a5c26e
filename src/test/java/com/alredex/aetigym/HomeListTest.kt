/*
 * Checks the home screen: that the app starts on it, what each horizontal list shows, and that
 * scrolled lists keep their place across a trip to the content screen and back.
 */
package com.alredex.aetigym

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    /**
     * Every section includes its own sectionList, so the lookup is scoped to the section's view to
     * get the right one.
     */
    private fun list(screen: Screen, section: Int): RecyclerView =
        screen.activity.findViewById<View>(section).findViewById(R.id.sectionList)

    @Test
    fun startOpensOnTheHomeList() {
        val screen = Screen.start()
        assertEquals(R.id.homeListFragment, screen.destination)
        assertTrue(screen.texts().containsAll(listOf("About the school", "Theory", "Tules", "Exams")))
    }

    /** A screen wide enough to lay out every card of the three lists. */
    @Test
    @Config(qualifiers = "w1400dp-h900dp")
    fun listsShowSeeAllFirstThenTheCardsOfTheData() {
        // Each section lists its header, then its link card, then one card per data item in data
        // order.
        val screen = Screen.start()
        assertEquals(listOf("Theory", "See all", "History", "Terminology"),
            screen.texts(screen.activity.findViewById(R.id.home_theorySection)))
        assertEquals(listOf("Tules", "See all", "Basic exercises", "1. Chon-Ji", "2. Dan-Gun", "3. Do-San"),
            screen.texts(screen.activity.findViewById(R.id.home_tuleSection)))
        assertEquals(listOf("Exams", "See program", "Exam for the yellow belt", "Exam for the green belt"),
            screen.texts(screen.activity.findViewById(R.id.home_examSection)))
    }

    @Test
    fun comingBackRestoresEachListsScrollOffset() {
        val screen = Screen.start()
        val sections = listOf(R.id.home_theorySection, R.id.home_tuleSection, R.id.home_examSection)
        // Scrolls the three lists by 40, 100 and 160 pixels so each gets its own offset; the check
        // below makes sure the scrolls left the first two lists at different offsets before the
        // round trip.
        sections.forEachIndexed { index, section -> list(screen, section).scrollBy(40 + 60 * index, 0) }
        screen.settle()
        val offsets = sections.map { list(screen, it).computeHorizontalScrollOffset() }
        assertNotEquals(offsets[0], offsets[1])

        screen.tap("History")
        assertEquals(R.id.contentFragment, screen.destination)
        screen.back()

        assertEquals(R.id.homeListFragment, screen.destination)
        // The offsets read after coming back must equal those read before, list by list.
        assertEquals(offsets, sections.map { list(screen, it).computeHorizontalScrollOffset() })
    }
}
