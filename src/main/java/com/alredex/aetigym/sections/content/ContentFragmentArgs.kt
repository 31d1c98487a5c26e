/*
 * Carries the content screen's navigation arguments and converts them to and from a Bundle under
 * the keys itemId and itemType. itemId is optional and falls back to -1000. itemType is required,
 * and fromBundle throws IllegalArgumentException when it is missing or null.
 */
package com.alredex.aetigym.sections.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alredex.aetigym.utils.SectionsEnum
import java.io.Serializable

data class ContentFragmentArgs(
    val itemId: Int = -1000,
    val itemType: SectionsEnum
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("itemId", this.itemId)
        // A Kotlin enum is Serializable, so unless SectionsEnum also implements Parcelable, the
        // serializable branch stores it.
        if (Parcelable::class.java.isAssignableFrom(SectionsEnum::class.java)) {
            result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SectionsEnum::class.java)) {
            result.putSerializable("itemType", this.itemType as Serializable)
        } else {
            throw UnsupportedOperationException(SectionsEnum::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentFragmentArgs {
            // Set before reading so the bundle can rebuild itemType's class when unmarshalling.
            bundle.classLoader = ContentFragmentArgs::class.java.classLoader
            val __itemId : Int
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getInt("itemId")
            } else {
                // Same -1000 as the constructor default, so a bundle without itemId yields the
                // same value as leaving itemId out of the constructor.
                __itemId = -1000
            }
            val __itemType : SectionsEnum?
            if (bundle.containsKey("itemType")) {
                if (Parcelable::class.java.isAssignableFrom(SectionsEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionsEnum::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException,
                    // while null is rejected just below.
                    __itemType = bundle.get("itemType") as SectionsEnum?
                    if(__itemType == null) {
                        throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SectionsEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            return ContentFragmentArgs(__itemId, __itemType)
        }
    }
}
