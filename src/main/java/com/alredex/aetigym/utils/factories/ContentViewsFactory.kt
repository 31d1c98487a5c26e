/*
 * Builds one Android view for a single Content item, so a caller can fill a layout item by item.
 * createView checks the item's fields in a fixed priority order and builds a view for the first
 * one that is set. That view is a bold heading, a smaller indented subheading, a tappable image,
 * body text, an empty spacer or a tappable video thumbnail. Resource names in the item are
 * resolved to strings and drawables through the given context. Image and video taps are passed on
 * to the optional ContentViewActions listener.
 */
package com.alredex.aetigym.utils.factories

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.alredex.aetigym.R
import com.alredex.aetigym.customviews.HighlightableTextView
import com.alredex.aetigym.customviews.VideoThumbnail
import com.alredex.aetigym.domain.models.base.Content
import com.alredex.aetigym.utils.getDrawableFromIdentifier
import com.alredex.aetigym.utils.getStringFromIdentifier

object ContentViewsFactory {
    /**
     * Passed as the multiplier to setLineSpacing, so only the added dimension changes the spacing
     * between lines.
     */
    private const val LINE_SPACING_MULTIPLIER: Float = 1.0f

    /**
     * Returns null when none of the checked fields is set, and also for a video that has no
     * thumbnail, so callers must handle a missing view. With a null listener, image and video
     * views still take clicks but do nothing.
     */
    fun createView(content: Content, context: Context, listener: ContentViewActions? = null): View? {
        var view: View? = null
        // The order of these checks sets precedence: an item with both a title and text becomes
        // only a heading.
        if (content.title != null) {
            val textView = HighlightableTextView(context)
            val margins = context.resources.getDimension(R.dimen.text_margin_16).toInt()
            val textParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            textParams.setMargins(0, margins, 0, 0)
            textView.text = getStringFromIdentifier(content.title, context)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.section_list_title)
            )
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setLineSpacing(
                context.resources.getDimension(R.dimen.section_text_lineSpacing),
                LINE_SPACING_MULTIPLIER
            )
            textView.layoutParams = textParams
            view = textView
        } else if (content.title2 != null) {
            val textView = HighlightableTextView(context)
            val margins = context.resources.getDimension(R.dimen.text_margin_8).toInt()
            val textParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // Subheadings are indented from the left, while titles are spaced from above.
            textParams.setMargins(margins, 0, 0, 0)
            textView.text = getStringFromIdentifier(content.title2, context)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.section_list_title2)
            )
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setLineSpacing(
                context.resources.getDimension(R.dimen.section_text_lineSpacing),
                LINE_SPACING_MULTIPLIER
            )
            textView.layoutParams = textParams
            view = textView
        } else if (content.image != null) {
            val item = ImageView(context)
            val margins = context.resources.getDimension(R.dimen.text_margin_8).toInt()
            val imageParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            imageParams.setMargins(0, margins, 0, 0)
            item.layoutParams = imageParams
            val imageDrawableId = getDrawableFromIdentifier(content.image, context)
            // A thumbnail, when present, is displayed in place of the full image, but a click
            // still reports the full image id.
            val shownDrawableId = if (content.thumbnail != null) {
                getDrawableFromIdentifier(content.thumbnail, context)
            } else {
                imageDrawableId
            }
            // A drawable id that is zero or negative falls back to the sample drawable instead of
            // being loaded.
            Glide.with(context).load(if (shownDrawableId > 0) shownDrawableId else R.drawable.sample)
                .fitCenter().into(item)
            content.image?.let { imageId ->
                item.setOnClickListener { listener?.openImage(imageId) }
            }
            view = item
        } else if (content.text != null) {
            val textParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val textView = HighlightableTextView(context)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.section_text_content)
            )
            textView.setLineSpacing(
                context.resources.getDimension(R.dimen.section_text_lineSpacing),
                LINE_SPACING_MULTIPLIER
            )
            // Without a separator no layout params are set here, so the parent's defaults apply
            // when the view is added.
            if (content.separator != null) {
                // Indent by one base margin per separator level
                val margins = context.resources.getDimension(R.dimen.text_margin_8).toInt() *
                        content.separator
                // If text_margin_8 resolves to 8 px, a separator level of 3 gives a 24 px left
                // indent.
                textParams.setMargins(margins, 0, 0, 0)
                textView.layoutParams = textParams
            }
            var preText = if (content.text != null) getStringFromIdentifier(
                content.text,
                context
            ) else null
            // The prefix is joined with one space, so enumerated "2." and the text "Stretch"
            // display as "2. Stretch".
            if (content.enumerated != null) {
                preText = "${content.enumerated} $preText"
            }
            val highlight = content.highlights
            if (!(highlight.isNullOrEmpty())) {
                // Highlight entries are resource names too and are resolved to strings before the
                // view receives them.
                textView.setHighLightList(highlight.map { getStringFromIdentifier(it, context) })
            }
            textView.text = preText ?: ""
            view = textView
        } else if (content.separator != null) {
            val separator = View(context)
            val margins = context.resources.getDimension(R.dimen.text_margin_8).toInt()
            val separatorParams = ViewGroup.LayoutParams(MATCH_PARENT, margins)
            separator.layoutParams = separatorParams
            view = separator
        } else if (content.video != null && content.thumbnail != null) {
            val item =
                VideoThumbnail(context, getDrawableFromIdentifier(content.thumbnail, context))
            val margins = context.resources.getDimension(R.dimen.text_margin_8).toInt()
            val thumbnailParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            thumbnailParams.setMargins(0, margins, 0, 0)
            item.layoutParams = thumbnailParams
            content.video?.let { videoId ->
                item.setOnClickListener {
                    listener?.openVideo(videoId)
                }
            }
            view = item
        }
        return view
    }
}
