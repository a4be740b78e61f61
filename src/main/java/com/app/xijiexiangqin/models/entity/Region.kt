/*
 * Tree of regions parsed by Gson, where each Region may nest child regions in area and prints as
 * its name.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Region(
    @SerializedName("area") var area: ArrayList<Region>? = null,
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("name") var name: String? = ""
) : Parcelable {

    // Regions are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Region) {
            // Name and children are ignored, and two null ids also count as equal.
            this.id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only id, matching equals; a null id gives 0.
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        // A null name prints as an empty string.
        return name ?: ""
    }
}
