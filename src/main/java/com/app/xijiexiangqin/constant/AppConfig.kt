/*
 * Turns numeric profile codes into display text by looking them up in the ConfigBean that MMKVUtil
 * returns. The config getter keeps no cached copy, so every lookup reads MMKVUtil again and sees
 * whatever config is stored at that moment. Each text lookup treats a null or 0 code as "no value"
 * and returns an empty string. An unknown code or an absent config list yields null instead.
 * Region lookups scan every province's area list for the id, then build names from the matching
 * province and area.
 */
package com.app.xijiexiangqin.constant

import com.app.xijiexiangqin.models.entity.ConfigBean
import com.app.xijiexiangqin.models.entity.NameValue
import com.app.xijiexiangqin.models.entity.Region
import com.app.xijiexiangqin.utils.MMKVUtil

object AppConfig {
    object Gender {
        const val GIRL = 0
        const val BOY = 1
    }

    /**
     * The JVM getter is named config() rather than getConfig(), so it does not clash with the
     * explicit getConfig() function declared below.
     */
    @get:JvmName("config")
    val config: ConfigBean?
        get() = MMKVUtil.getAppConfig()

    fun getConfig(): ConfigBean? = config

    fun getPensionTypeText(type: Int?): String? {
        if (type == null || type == 0) {
            return ""
        }
        // The first entry whose value equals the code wins, and any later duplicates are ignored;
        // the same pattern holds for every type lookup in this object.
        return config?.pensionType?.firstOrNull { it.value == type }?.name
    }

    fun getDegreeTypeText(type: Int?): String? {
        if (type == null || type == 0) {
            return ""
        }
        return config?.degreeType?.firstOrNull { it.value == type }?.name
    }

    fun getRevenueTypeText(incomeType: Int?): String? {
        if (incomeType == null || incomeType == 0) {
            return ""
        }
        return config?.incomeType?.firstOrNull { it.value == incomeType }?.name
    }

    fun getRelationTypeText(relationType: Int?): String? {
        if (relationType == null || relationType == 0) {
            return ""
        }
        return config?.relationType?.firstOrNull { it.value == relationType }?.name
    }

    /**查省 xx市
     * @param liveRegionId 市或区id
     * */
    fun getProvinceCityText(liveRegionId: Int?): String? {
        if (liveRegionId == null || liveRegionId == 0) {
            return ""
        }
        // The province is the first one holding an area with this id. For example, area "Y" under
        // province "X" gives "X Y", while a province and area that share a name give the name only
        // once. When nothing matches, both names are null and therefore equal, so the result is
        // null rather than "null null".
        val province = config?.region?.firstOrNull { it?.area?.any { it.id == liveRegionId } == true }
        val city = province?.area?.firstOrNull { it.id == liveRegionId }
        return if (province?.name == city?.name) {
            city?.name
        } else {
            "${province?.name} ${city?.name}"
        }
    }

    /**查 xx城市
     * @param liveRegionId 市或区id
     * */
    fun getCityText(liveRegionId: Int?): String? {
        if (liveRegionId == null || liveRegionId == 0) {
            return ""
        }
        val province = config?.region?.firstOrNull { it?.area?.any { it.id == liveRegionId } == true }
        // Uses the same search as getProvinceCityText but returns only the area's name.
        val city = province?.area?.firstOrNull { it.id == liveRegionId }
        return city?.name
    }

    /**查 xx城市
     * @param regionId 市或区id
     * */
    fun getCity(regionId: Int?): Region? {
        if (regionId == null || regionId == 0) {
            return null
        }
        val province = config?.region?.firstOrNull { it?.area?.any { it.id == regionId } == true }
        // Returns the Region object itself rather than its name, and null for a code of 0, a null
        // code or an unknown id.
        return province?.area?.firstOrNull { it.id == regionId }
    }

    fun getDegreesTypeText(demandDegreeTypes: List<String>?): CharSequence? {
        return if (demandDegreeTypes.isNullOrEmpty()) {
            ""
        } else {
            // Each entry is a numeric string, and "0" stands for 不限. For example, ["0","2"]
            // becomes "不限," followed by the name for code 2. Every other entry is parsed with
            // toInt, so a non-numeric entry throws NumberFormatException.
            demandDegreeTypes.map { if (it == "0") "不限" else getDegreeTypeText(it.toInt())}
            .joinToString(",")
        }
    }

    fun getHopeMarriedAtText(hopeMarriedAt: Int?): CharSequence? {
        if (hopeMarriedAt == null || hopeMarriedAt == 0) {
            return ""
        }
        return config?.hopeMarriedAt?.firstOrNull { it.value == hopeMarriedAt }?.name
    }

    fun getMaritalStatusText(marriageType: Int?): CharSequence? {
        if (marriageType == null || marriageType == 0) {
            return ""
        }
        return config?.marriageType?.firstOrNull { it.value == marriageType }?.name
    }

    fun getCarTypeText(carType: Int?): CharSequence? {
        if (carType == null || carType == 0) {
            return ""
        }
        return config?.carType?.firstOrNull { it.value == carType }?.name
    }

    fun getHouseTypeText(houseType: Int?): CharSequence? {
        if (houseType == null || houseType == 0) {
            return ""
        }
        return config?.houseType?.firstOrNull { it.value == houseType }?.name
    }

    fun getChildTypeText(childType: Int?): CharSequence? {
        if (childType == null || childType == 0) {
            return ""
        }
        return config?.childType?.firstOrNull { it.value == childType }?.name
    }
}
