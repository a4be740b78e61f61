/*
 * Calendar and date-string helpers. Birth-year lists are built back from the current year, with
 * the youngest year set by gender. Other helpers give a timestamp at a clock time tomorrow,
 * weekday labels, week-long windows of past days and relative time labels for chat, search and
 * released cards. Those label formatters rely on isToday and isYesterday, which compare year and
 * day-of-year in the default time zone. No method keeps state, and every Calendar and
 * SimpleDateFormat is created fresh on each call.
 */
package com.app.xijiexiangqin.utils

import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.entity.AgeYearsBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * The short birth year label: "1995-03-12" gives "95年", and no birthday gives "".
     */
    fun getBirthYearText(birthday: String?): String =
        birthday?.split("-")?.get(0)?.substring(2)?.let { "${it}年" } ?: ""


    /**
     * Groups birth years by decade, from 44 years before the current year up to 22 years before it
     * for BOY and 20 years before it otherwise. That gives 23 or 25 years. Decades and the years
     * inside each are both ordered newest first.
     */
    fun getAgeYears(gender: Int): ArrayList<AgeYearsBean> {
        // Date.year counts from 1900, so adding 1900 gives the calendar year.
        val nowYear: Int = Date().year + 1900
        val startYear = nowYear - 44
        val endYear: Int = nowYear - if (gender == AppConfig.Gender.BOY) {
            22
        } else {
            20
        }
        val ageMap = mutableMapOf<String, MutableList<Int>>()

        for (i in startYear..endYear) {
            // Integer division truncates to the decade, so 1987 / 10 * 10 = 1980, and that decade
            // becomes the string key.
            val key = String.format("%d", i / 10 * 10)
            if (!ageMap.containsKey(key)) {
                ageMap[key] = mutableListOf()
            }
            ageMap[key]?.add(i)
        }
        for (mutableEntry in ageMap) {
            val key = mutableEntry.key
            val values = mutableEntry.value
            values.sortWith { o1, o2 ->
                o2 - o1
            }
        }

        val resultList = arrayListOf<AgeYearsBean>()
        // String keys compare lexically, which matches numeric order because every key is a
        // four-digit year. The reversed comparator puts the newest decade first.
        for (age in ageMap.toSortedMap { a, b -> b.compareTo(a) }) {
            resultList.add(AgeYearsBean(age.key,age.value))
        }
        return resultList
    }

    /**
     * Gives an ascending flat list that starts 53 years back. A BOY gets 32 entries (53 - 22 + 1)
     * and any other gender gets 34.
     */
    fun getAgeYearArray(gender: Int): ArrayList<String> {
        val nowYear: Int = Date().year + 1900
        val startYear = nowYear - 53
        val endYear: Int = nowYear - if (gender == AppConfig.Gender.BOY) {
            22
        } else {
            20
        }
        val list = arrayListOf<String>()
        for (i in startYear..endYear) {
            list.add(i.toString())
        }
        return list
    }


    /**
     * @sample getTomorrowMorningTimestamp("05:00")
     */
    fun getTomorrowMorningTimestamp(time: String): Long {
        var strArray = time.split(":")
        // Input without a colon falls back to "05:00". Each part that fails to parse falls back on
        // its own, so "ab:30" gives 05:30 tomorrow.
        if (strArray.isNullOrEmpty() || strArray.size < 2) {
            strArray = "05:00".split(":")
        }
        val cal = Calendar.getInstance()
        // The day is added before the clock is set, so the result lands on tomorrow even when the
        // given time is still ahead today.
        cal.add(Calendar.DATE, 1)
        cal[Calendar.HOUR_OF_DAY] = strArray[0].toIntOrNull() ?: 5 //凌晨5点
        cal[Calendar.MINUTE] = strArray[1].toIntOrNull() ?: 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
                && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
                && calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
    }

    fun getWeekFormCalendar(date: Calendar): String {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 maps Monday to
        // Saturday onto 1..6 and Sunday onto 0, which falls to else.
        return when (date[Calendar.DAY_OF_WEEK] - 1) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            else -> "日"
        }
    }

    /**
     * Returns the pos-th week before today, oldest day first. With pos 0, offsets -1..-7 are
     * reversed, so the array runs from 7 days ago to yesterday; pos 1 covers 14 to 8 days ago.
     * Each entry keeps the current time of day.
     */
    fun getSevenDaysBeforeCalendar(pos: Int): Array<Calendar> {
        val list = Array(7) { Calendar.getInstance() }
        for (i in 1..7) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -(pos * 7 + i))
            list[i - 1] = cal
        }
        return list.reversedArray()
    }

    fun getLastDayCalendar(): Calendar {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -1)
        return cal
    }


    /**
     * The branches are checked in order: under 300000 ms (five minutes) old, then today, then
     * yesterday, then the full date. A future msgTime gives a negative difference, so it also
     * takes the first branch.
     */
    fun getChatTimeString(msgTime: Long): String {
        val now = System.currentTimeMillis()
        val sdfH = SimpleDateFormat("HH:mm")
        val sdfDate = SimpleDateFormat("yyyy-MM-dd")
        return when {
            now - msgTime < 5 * 60 * 1000 -> {
                "刚刚"
            }
            isToday(msgTime) -> {
                sdfH.format(msgTime)
            }
            isYesterday(msgTime) -> {
                "昨天"
            }
            else -> {
                sdfDate.format(msgTime)
            }
        }
    }

    fun getSearchUpdateTime(time: Long): String {
        // Chinese characters are not pattern letters, so SimpleDateFormat copies them as literal
        // text around the hour and minute.
        val sdfTimeToday = SimpleDateFormat("今天HH点mm分")
        val sdfTimeYesterday = SimpleDateFormat("昨天HH点mm分")
        val sdfTime = SimpleDateFormat("MM月dd日HH点mm分")
        return when {
            isToday(time) -> {
                sdfTimeToday.format(time)
            }
            isYesterday(time) -> {
                sdfTimeYesterday.format(time)
            }
            else -> {
                sdfTime.format(time)
            }
        }
    }

    /**
     * Timestamps on either side of local midnight count as different days even if they are seconds
     * apart.
     */
    fun isToday(time: Long): Boolean {
        val paramTime = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        return paramTime[Calendar.YEAR] == now[Calendar.YEAR]
                && paramTime[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
    }

    fun isYesterday(time: Long): Boolean {
        val paramTime = Calendar.getInstance().apply { timeInMillis = time }
        // Subtracting a day from the current moment rolls the year back when needed. On 1 January,
        // a time from 31 December of the previous year still matches.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return paramTime[Calendar.YEAR] == yesterday[Calendar.YEAR]
                && paramTime[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
    }

    /**
     * 根据发布时间获取描述性时间：今天为"刚刚"，昨天为"昨天"，其余为"MM-dd"
     * @param time 时间 "yyyy-MM-dd HH:mm:ss"
     * @return 时间
     */
    fun getCardReleaseTimeString(time: String): String {
        val sdf = SimpleDateFormat("MM-dd")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // A null parse result and a thrown parse error both end as "刚刚", so unreadable input
            // shows the same label as today.
            val date = sdf2.parse(time) ?: return "刚刚"
            return when {
                isToday(date.time) -> "刚刚"
                isYesterday(date.time) -> "昨天"
                else -> sdf.format(date)
            }
        } catch (e: Exception) {
            "刚刚"
        }
    }


    /**
     * 判断当前时间是否处于传入日期7点起的24小时内
     *
     * @param timeString 传入的时间 "yyyy-MM-dd HH:mm:ss"
     * @return true在范围内 false不在或解析失败
     */
    fun isWithinOneDay(timeString: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val nowDate = sdf.parse(timeString) ?: return false
            val now = Calendar.getInstance()
            now.time = Calendar.getInstance().time

            val dayCalendar = Calendar.getInstance()
            dayCalendar.time = nowDate
            // The time of day in the input is discarded. Any time on day D gives a window from D
            // 07:00 up to D+1 07:00.
            dayCalendar[Calendar.HOUR_OF_DAY] = 7
            dayCalendar[Calendar.MINUTE] = 0
            dayCalendar[Calendar.SECOND] = 0
            dayCalendar[Calendar.MILLISECOND] = 0
            val day1 = dayCalendar.time
            dayCalendar.add(Calendar.DAY_OF_YEAR, 1)
            val day2 = dayCalendar.time
            // The start is inclusive and the end exclusive, so exactly 07:00 on day D+1 is already
            // outside.
            day1.compareTo(now.time) <= 0 && now.time < day2
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
