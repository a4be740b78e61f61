/*
 * ConfigBean holds a configuration payload whose properties Gson maps from the JSON keys named in
 * SerializedName, and it implements Parcelable by hand so Android can pass it through a Parcel.
 * writeToParcel emits the properties in declaration order, putting an int presence flag (0 for
 * null, 1 for present) before each nullable value. Lists add their size after the flag and then
 * their elements. The secondary constructor reads the same sequence back through the companion's
 * private helpers, so any reordering, added property or changed type must be mirrored on both
 * sides, or every later read shifts. exactSearch is itself a ConfigBean, so both writing and
 * reading recurse into it.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is mutable and nullable, and null is kept distinct from empty or zero when
 * parcelled. region and typeIntro default to null, advantages to a fresh Advantages, the other
 * lists to empty lists and the counters to 0. region alone allows null elements, so only it needs
 * a flag per element.
 */
data class ConfigBean (
    @SerializedName("advantages")
    var advantages: Advantages? = Advantages(),
    @SerializedName("car_type")
    var carType: List<NameValue>? = listOf(),
    @SerializedName("child_type")
    var childType: List<NameValue>? = listOf(),
    @SerializedName("degree_type")
    var degreeType: List<NameValue>? = listOf(),
    @SerializedName("hope_married_at")
    var hopeMarriedAt: List<NameValue>? = listOf(),
    @SerializedName("hot_region")
    var hotRegion: List<Region>? = listOf(),
    @SerializedName("house_type")
    var houseType: List<NameValue>? = listOf(),
    @SerializedName("income_type")
    var incomeType: List<NameValue>? = listOf(),
    @SerializedName("marriage_type")
    var marriageType: List<NameValue>? = listOf(),
    @SerializedName("pension_type")
    var pensionType: List<NameValue>? = listOf(),
    @SerializedName("region")
    var region: ArrayList<Region?>? = null,
    @SerializedName("relation_type")
    var relationType: List<NameValue>? = listOf(),
    @SerializedName("type_intro")
    var typeIntro: ArrayList<String>? = null,
    @SerializedName("exact_search")
    var exactSearch: ConfigBean? = null,
    @SerializedName("exact_unlock_cost_coins")
    var exactUnlockCostCoins: Int? = 0,
    @SerializedName("sys_hi_times")
    var sayHiTimes: Int? = 0,
    @SerializedName("see_card_duration")
    var seeCardDuration: Int? = 0,
    @SerializedName("dialog_timeout_duration")
    var dialogTimeoutDuration: Int? = 0,
    @SerializedName("before_limit_times")
    var beforeLimitTimes: Int? = 0,
    @SerializedName("card_refresh_cost_coins")
    var cardRefreshCostCoins: Int? = 0
): Parcelable {
    // Reads the fields in the same order and layout as writeToParcel writes them
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Advantages.CREATOR.createFromParcel(parcel),
        readNameValueList(parcel),
        readNameValueList(parcel),
        readNameValueList(parcel),
        readNameValueList(parcel),
        readRegionList(parcel),
        readNameValueList(parcel),
        readNameValueList(parcel),
        readNameValueList(parcel),
        readNameValueList(parcel),
        readNullableRegionList(parcel),
        readNameValueList(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
        readNullableInt(parcel),
        readNullableInt(parcel),
        readNullableInt(parcel),
        readNullableInt(parcel),
        readNullableInt(parcel),
        readNullableInt(parcel)
    )

    // Returns 0, so no special content flags such as file descriptors are declared for this
    // object.
    override fun describeContents(): Int {
        return 0
    }

    // Each branch here has a matching argument in the secondary constructor, in the same position.
    // For example, a carType of two entries writes 1, then 2, then the two NameValue payloads,
    // while a null carType writes only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (advantages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Advantages writes its own layout, and the constructor reads it back through
            // Advantages.CREATOR, so those two must stay in step.
            advantages!!.writeToParcel(parcel, flags)
        }
        if (carType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(carType!!.size)
            carType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (childType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childType!!.size)
            childType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (degreeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(degreeType!!.size)
            degreeType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (hopeMarriedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hopeMarriedAt!!.size)
            hopeMarriedAt!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (hotRegion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotRegion!!.size)
            hotRegion!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (houseType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(houseType!!.size)
            houseType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (incomeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(incomeType!!.size)
            incomeType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (marriageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(marriageType!!.size)
            marriageType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (pensionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pensionType!!.size)
            pensionType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (region == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For each element, region writes a flag and then the Region payload only when the
            // element is non-null. For example, [r, null] writes 1, 2, 1, r's payload, 0, which
            // readNullableRegionList reverses.
            parcel.writeInt(region!!.size)
            region!!.forEach {
                if (it==null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        if (relationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relationType!!.size)
            relationType!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // No separate flag is written here, because writeStringList encodes null on its own and
        // createStringArrayList in the constructor returns null for it.
        parcel.writeStringList(typeIntro)
        if (exactSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested ConfigBean writes its whole layout, including its own exactSearch, so the
            // depth of the Parcel follows the depth of the nesting.
            exactSearch!!.writeToParcel(parcel, flags)
        }
        // Each counter writes a flag followed by its value. For example, 5 becomes 1, 5 and null
        // becomes 0, so a stored 0 comes back as 0 and not as null.
        if (exactUnlockCostCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exactUnlockCostCoins!!)
        }

        if (sayHiTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sayHiTimes!!)
        }
        if (seeCardDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seeCardDuration!!)
        }

        if (dialogTimeoutDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dialogTimeoutDuration!!)
        }
        if (beforeLimitTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(beforeLimitTimes!!)
        }
        if (cardRefreshCostCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardRefreshCostCoins!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfigBean> {
        /**
         * Delegates to the secondary constructor, which consumes exactly what writeToParcel
         * produced for one instance, starting at the Parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): ConfigBean {
            return ConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfigBean?> {
            // Returns an array of nulls of the requested length for the Parcel framework to fill.
            return arrayOfNulls(size)
        }

        // Presence flag, then size, then the elements
        private fun readNameValueList(parcel: Parcel): ArrayList<NameValue>? {
            // A 0 flag means the list was null and nothing else is read for it. Otherwise the size
            // is read and that many NameValue payloads follow, so a size of 0 yields an empty list
            // and not null.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<NameValue>(size)
            var i = 0
            while (i != size) {
                list.add(NameValue.CREATOR.createFromParcel(parcel))
                i++
            }
            return list
        }

        /**
         * Used only for hotRegion, whose elements are written with no flag of their own.
         * parcelableCreator resolves Region's CREATOR, so Region's own write and read must agree
         * with each other.
         */
        private fun readRegionList(parcel: Parcel): ArrayList<Region>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Region>(size)
            var i = 0
            while (i != size) {
                list.add(parcelableCreator<Region>().createFromParcel(parcel))
                i++
            }
            return list
        }

        // Like readRegionList, but every element carries its own presence flag
        private fun readNullableRegionList(parcel: Parcel): ArrayList<Region?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Region?>(size)
            var i = 0
            while (i != size) {
                // A 0 flag stands for a null element and reads nothing more. A 1 flag means a full
                // Region payload follows.
                list.add(if (parcel.readInt() == 0) null else parcelableCreator<Region>().createFromParcel(parcel))
                i++
            }
            return list
        }

        private fun readNullableInt(parcel: Parcel): Int? {
            // Reads the flag first and reads the value only when the flag is non-zero, matching
            // the counter branches in writeToParcel.
            return if (parcel.readInt() == 0) null else parcel.readInt()
        }
    }

}
