/*
 * Draws one regular home card and wires its click. bindView dispatches on the model class to a
 * draw method, which fills the title, switches which title view is visible and loads the
 * background image or exam gradient. It then maps the item to a SectionsEnum value. When such a
 * value exists, a click reports the item's id and that section to the listener; for an
 * unrecognized model nothing is drawn and no listener is set. Text and drawables are resolved from
 * identifier strings through the view's context.
 */
package com.alredex.aetigym.sections.homeList.viewHolder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alredex.aetigym.R
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.domain.models.exam.ExamLite
import com.alredex.aetigym.domain.models.theory.TheoryLite
import com.alredex.aetigym.domain.models.tuls.PreTulesLite
import com.alredex.aetigym.domain.models.tuls.TuleType
import com.alredex.aetigym.domain.models.tuls.TulesLite
import com.alredex.aetigym.utils.SectionsEnum
import com.alredex.aetigym.utils.getDrawableFromIdentifier
import com.alredex.aetigym.utils.getStringFromIdentifier
import com.google.android.material.card.MaterialCardView

import java.util.Locale

class HomeItemListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bindView(homeListItem: HomeListItem, listener: HomeListActions?) {
        // Дорисовываем итем в зависимости от его типа
        val sectionType: SectionsEnum? = when (homeListItem) {
            is TheoryLite -> {
                drawTheoryItem(homeListItem)
                SectionsEnum.THEORY
            }
            is PreTulesLite -> {
                drawPreTulesItem(homeListItem)
                SectionsEnum.PRETULES
            }
            is TulesLite -> {
                drawTulesItem(homeListItem)
                when (homeListItem.tuleType) {
                    TuleType.COMMON_TULE -> SectionsEnum.COMMON_TULES
                    TuleType.PRETULE -> SectionsEnum.PRETULES
                }
            }
            is ExamLite -> {
                drawExamItem(homeListItem)
                SectionsEnum.EXAMS
            }
            else -> null
        }

        // Отправляем событие-клик в зависимости от типа секции и id итема
        sectionType?.let {
            // The listener is nullable, so with no listener the click does nothing.
            view.setOnClickListener {
                listener?.onItemClick(homeListItem.itemId, sectionType)
            }
        }
    }

    // Общая логика для теории и тулы
    private fun drawTheoryItem(theoryItem: TheoryLite) {
        drawTheoryOrTuleCard(theoryItem)
    }

    // Общая логика для теории и тулы
    private fun drawTulesItem(tulesItem: TulesLite) {
        drawTheoryOrTuleCard(tulesItem)
    }

    // Для предтулы, заголовок тулы, разбитый на несколько строк
    private fun drawPreTulesItem(preTulesLite: PreTulesLite) {
        //Title
        val tuleTitle = preTulesLite.titleList
            .map {
                getStringFromIdentifier(it, view.context)
            }
        // The resolved parts are joined with no separator, so any spacing or line breaks must
        // already be inside the strings themselves.
        val titleToDisplay = StringBuilder()
        tuleTitle.forEach {
            titleToDisplay.append(it)
        }
        view.findViewById<TextView>(R.id.preTuleCard_title).text = titleToDisplay
        // Each branch sets one title view visible and the other gone, because a holder can be
        // reused for another kind of item and would otherwise show a stale title.
        view.findViewById<TextView>(R.id.preTuleCard_title).gravity = Gravity.START or Gravity.CENTER_VERTICAL
        view.findViewById<TextView>(R.id.preTuleCard_title).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.theoryTuleCard_title).visibility = View.GONE

        // Img
        val imageId = getDrawableFromIdentifier(preTulesLite.imageId, view.context)
        loadImage(imageId)
    }

    // Общая логика для теории и тулы
    private fun drawTheoryOrTuleCard(
        homeListItem: HomeListItem
    ) {
        val imageId = getDrawableFromIdentifier(homeListItem.imageId, view.context)
        loadImage(imageId)

        if (homeListItem is TulesLite) {
            // itemId is shown one-based: an item with itemId 0 is formatted as 1 into the
            // placeholder string, together with its resolved title.
            val title = String.format(
                Locale.getDefault(),
                view.context.getString(R.string.placeholder_tules_title),
                homeListItem.itemId + 1,
                getStringFromIdentifier(homeListItem.title, view.context)
            )
            view.findViewById<TextView>(R.id.preTuleCard_title).text = title
            // Tule titles sit at the bottom left, while pre-tule titles are vertically centered.
            view.findViewById<TextView>(R.id.preTuleCard_title).gravity = Gravity.START or Gravity.BOTTOM
            view.findViewById<TextView>(R.id.preTuleCard_title).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.theoryTuleCard_title).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.theoryTuleCard_title).text =
                getStringFromIdentifier(homeListItem.title, view.context)
            view.findViewById<TextView>(R.id.theoryTuleCard_title).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.preTuleCard_title).visibility = View.GONE
        }
    }

    // Для экзаменов, градиентная подложка и заголовок
    private fun drawExamItem(examItem: ExamLite) {

        //Title
        view.findViewById<TextView>(R.id.examCard_title).text =
            getStringFromIdentifier(examItem.title, view.context)
        view.findViewById<TextView>(R.id.examCard_title).visibility = View.VISIBLE

        //Creating gradient
        val gradient = examItem
            .theme
            ?.gradient
            ?.run {
                // Первый цвет добавляется трижды перед всем градиентом
                val gradientList = mutableListOf<String>()
                gradientList.add(this.first())
                gradientList.add(this.first())
                gradientList.add(this.first())
                gradientList.addAll(this)
                gradientList
            }

        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so every
        // gradient entry must be a valid color string.
        val colors = gradient?.map {
            Color.parseColor(it)
        }?.toIntArray()

        val drawable =
            GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
        // The drawable replaces the card's background, so it has to carry its own corner radius to
        // keep the card's rounded shape.
        drawable.cornerRadius = view.context.resources.getDimension(R.dimen.card_corner_8)
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        view.findViewById<MaterialCardView>(R.id.card_list_item).background = drawable
    }

    private fun loadImage(drawableId: Int) {
        // Non-positive ids are treated as missing, and the sample drawable is loaded in their
        // place.
        val drawableIdOrDefaultImage =
            if (drawableId > 0) drawableId
            else R.drawable.sample // Just for backup
        Glide
            .with(view.context)
            .load(drawableIdOrDefaultImage)
            .centerCrop()
            .into(view.findViewById<ImageView>(R.id.cardBackground))
    }
}
