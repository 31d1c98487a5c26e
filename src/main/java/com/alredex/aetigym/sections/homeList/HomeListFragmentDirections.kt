/*
 * Builds the NavDirections for the two actions leaving the home list screen. One goes to the
 * content screen with an item id and a section type in its bundle; the other goes to the all-exams
 * screen with no arguments. The constructor is private, so callers use only the companion
 * factories.
 */
package com.alredex.aetigym.sections.homeList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alredex.aetigym.R
import com.alredex.aetigym.utils.SectionsEnum
import java.io.Serializable

class HomeListFragmentDirections private constructor() {
    /**
     * itemId falls back to -1000 when a caller passes only itemType, as the fragment's see-all and
     * about paths do.
     */
    private data class ActionHomeListFragmentToContentFragment(
        val itemId: Int = -1000,
        val itemType: com.alredex.aetigym.utils.SectionsEnum
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeListFragment_to_contentFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The keys "itemId" and "itemType" are the names the content destination reads its
            // arguments by.
            result.putInt("itemId", this.itemId)
            // The enum's class is tested at runtime, Parcelable first, then Serializable. If it is
            // neither, building the bundle throws instead of leaving itemType out.
            if (Parcelable::class.java.isAssignableFrom(com.alredex.aetigym.utils.SectionsEnum::class.java)) {
                result.putParcelable("itemType", this.itemType as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(com.alredex.aetigym.utils.SectionsEnum::class.java)) {
                result.putSerializable("itemType", this.itemType as Serializable)
            } else {
                throw UnsupportedOperationException(com.alredex.aetigym.utils.SectionsEnum::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionHomeListFragmentToContentFragment(itemId: Int = -1000, itemType: com.alredex.aetigym.utils.SectionsEnum):
                NavDirections = ActionHomeListFragmentToContentFragment(itemId, itemType)

        fun actionHomeListFragmentToAllExamsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeListFragment_to_allExamsFragment)
    }
}
