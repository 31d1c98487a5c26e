/*
 * Tests the helpers under the content screens directly against the shipped assets and resources,
 * without opening any screen. They cover highlight spans on text and id lookups in the theory,
 * tule and exam data sources after prepareData has read the JSON assets. They also cover the views
 * ContentViewsFactory builds from Content records, including the clicks it hands to a
 * ContentViewActions.
 */
package com.alredex.aetigym

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import com.alredex.aetigym.data.datasourceimpl.ExamsDataSourceImpl
import com.alredex.aetigym.data.datasourceimpl.TheoryDataSourceImpl
import com.alredex.aetigym.data.datasourceimpl.TulesDataSourceImpl
import com.alredex.aetigym.domain.models.base.Content
import com.alredex.aetigym.domain.models.exam.ExamType
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.utils.TextModificationUtils
import com.alredex.aetigym.utils.factories.ContentViewActions
import com.alredex.aetigym.utils.factories.ContentViewsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under the content screens, on the shipped data. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Names each Content field for readability and passes them to the positional constructor; the
     * sixth argument is null in every call here.
     */
    private fun content(enumerated: String? = null, image: String? = null, separator: Int? = null, text: String? = null,
                        title: String? = null, video: String? = null, thumbnail: String? = null) =
        Content(enumerated, image, separator, text, title, null, video, thumbnail)

    @Test
    fun highlightMarksEveryExactMatchAndCleaningRemovesTheMarks() {
        val text = SpannableString("Kick, kick and kickkick")
        // Matching is exact and case sensitive: Kick at 0 gets no span, kick gets 6 to 10, and
        // kickkick gives two adjacent spans, 15 to 19 and 19 to 23. The empty-word call adds
        // nothing, so three spans remain.
        TextModificationUtils.highLightString(text, "kick", 7)
        TextModificationUtils.highLightString(text, "", 7)
        val marked = text.getSpans(0, text.length, BackgroundColorSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        assertEquals(listOf(6 to 10, 15 to 19, 19 to 23), marked)

        TextModificationUtils.cleanHighlights(text)
        // Cleaning removes every span, of any type, not only the backgrounds.
        assertEquals(0, text.getSpans(0, text.length, Any::class.java).size)
    }

    @Test
    fun lookupsByIdFollowFilePositionsAndGiveNullForUnknownIds() {
        // prepareData must run before the lookups; each source loads its data from the streams it
        // is given.
        TheoryDataSourceImpl.prepareData(context.assets.open("theory.json"))
        assertEquals("theory_1_title", TheoryDataSourceImpl.getTheoryById(1)?.title)
        assertNull(TheoryDataSourceImpl.getTheoryById(2))

        TulesDataSourceImpl.prepareData(context.assets.open("preTules.json"), context.assets.open("tuls.json"))
        assertEquals("pretules_1_title" to TuleType.PRETULE, TulesDataSourceImpl.getPreTuleById(1)?.let { it.title to it.tuleType })
        // Common tule id 1 yields the record whose title key is tuls_2_title, so an id and the
        // number in its title key need not agree.
        assertEquals("tuls_2_title" to TuleType.COMMON_TULE, TulesDataSourceImpl.getCommonTuleById(1)?.let { it.title to it.tuleType })
        assertNull(TulesDataSourceImpl.getPreTuleById(2))

        // The general conditions share id 0 with the first exam but are never looked up as an exam.
        ExamsDataSourceImpl.prepareData(context.assets.open("exams.json"), context.assets.open("general_conditions.json"))
        assertEquals(ExamType.GENERAL_CONDITIONS, ExamsDataSourceImpl.getAllExams().first().exam.examType)
        assertEquals("exam_0_title", ExamsDataSourceImpl.getExamById(0)?.title)
        assertNull(ExamsDataSourceImpl.getExamById(2))
    }

    @Test
    fun factoryBuildsTheViewOfTheFirstFieldSet() {
        // With both text and title set, the factory builds a bold title view and resolves the key
        // about_title to its string resource.
        val title = ContentViewsFactory.createView(content(text = "about_text_0", title = "about_title"), context) as TextView
        assertEquals("About", title.text.toString())
        assertEquals(Typeface.BOLD, title.typeface.style)

        // The enumerated prefix is joined to the text with a space, and separator 2 indents the
        // view by two text_margin_8 margins.
        val indented = ContentViewsFactory.createView(content(enumerated = "3.", separator = 2, text = "about_text_1"), context) as TextView
        assertEquals("3. Ask your instructor at the school.", indented.text.toString())
        val margin = context.resources.getDimension(R.dimen.text_margin_8).toInt()
        assertEquals(2 * margin, (indented.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)

        val unknown = ContentViewsFactory.createView(content(text = "no_such_text"), context) as TextView
        // A key with no string resource is shown with a NOT FOUND -> prefix instead of throwing.
        assertEquals("NOT FOUND -> no_such_text", unknown.text.toString())

        // A video without a thumbnail, and a record with no field set, give no view.
        assertNull(ContentViewsFactory.createView(content(video = "video_sample"), context))
        assertNull(ContentViewsFactory.createView(content(), context))

        // An image shows its thumbnail but opens the image itself.
        val opened = mutableListOf<String>()
        val actions = object : ContentViewActions {
            override fun openImage(imageId: String) { opened += "image $imageId" }
            override fun openVideo(videoId: String) { opened += "video $videoId" }
        }
        ContentViewsFactory.createView(content(image = "itf_spain_wide", thumbnail = "sample"), context, actions)!!.performClick()
        ContentViewsFactory.createView(content(video = "video_sample", thumbnail = "sample"), context, actions)!!.performClick()
        assertEquals(listOf("image itf_spain_wide", "video video_sample"), opened)
    }
}
