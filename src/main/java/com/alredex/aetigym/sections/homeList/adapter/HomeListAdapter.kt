/*
 * Feeds a fixed list of home items to a RecyclerView using two card layouts. getItemViewType maps
 * the "see all" models to one view type and every other model to the other. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder recomputes the type to cast the
 * holder and pass it the item plus the optional click listener.
 */
package com.alredex.aetigym.sections.homeList.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alredex.aetigym.R
import com.alredex.aetigym.commons.inflate
import com.alredex.aetigym.domain.models.base.AllItemCommon
import com.alredex.aetigym.domain.models.base.AllItemExams
import com.alredex.aetigym.domain.models.base.HomeListItem
import com.alredex.aetigym.sections.homeList.viewHolder.HomeItemListViewHolder
import com.alredex.aetigym.sections.homeList.viewHolder.HomeListActions
import com.alredex.aetigym.sections.homeList.viewHolder.HomeSeeAllViewHolder

class HomeListAdapter(
    private val dataSet: List<HomeListItem>,
    private val listener: HomeListActions?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ALL_ITEM = 0
        private const val COMMON_ITEM = 1
    }

    /**
     * An unknown view type falls back to the common card, the same layout getItemViewType assigns
     * to every non-"see all" item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ALL_ITEM -> {
                val itemView = parent.inflate(R.layout.home_list_card_item_all)
                HomeSeeAllViewHolder(itemView)
            }
            COMMON_ITEM -> {
                val itemView = parent.inflate(R.layout.home_list_card_item)
                HomeItemListViewHolder(itemView)
            }
            else -> {
                val itemView = parent.inflate(R.layout.home_list_card_item)
                HomeItemListViewHolder(itemView)
            }
        }
    }

    // Return item type (general item like pre-tule, exam or theory or :see all" item)
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is AllItemCommon, is AllItemExams -> ALL_ITEM
            else -> COMMON_ITEM
        }
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for the same type, so
        // changing one mapping without the other would throw ClassCastException.
        when (getItemViewType(position)) {
            ALL_ITEM -> (holder as HomeSeeAllViewHolder).bindView(dataSet[position], listener)
            COMMON_ITEM -> (holder as HomeItemListViewHolder).bindView(dataSet[position], listener)
        }
    }
}
