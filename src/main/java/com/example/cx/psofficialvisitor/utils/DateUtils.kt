/*
 * Formats dates with the CHINA locale, creating a fresh SimpleDateFormat on each call. getShowDate
 * and getWeek share parse, which keeps only the date part of a server string, turns slashes into
 * dashes and reads the result strictly.
 */
package com.example.cx.psofficialvisitor.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具
 */
object DateUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd"
    private val WEEK_NAMES = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /**
     * Date 转 "yyyy-MM-dd"
     */
    @JvmStatic
    fun Date2String(date: Date): String {
        return SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date)
    }

    /**
     * 服务端排班日期（"yyyy-MM-dd"，可带时间部分，也接受 "/" 分隔）转 "MM月dd日"；无法解析时原样返回
     */
    @JvmStatic
    fun getShowDate(date: String): String {
        val parsed = parse(date) ?: return date
        return SimpleDateFormat("MM月dd日", Locale.CHINA).format(parsed)
    }

    /**
     * 服务端排班日期对应的星期，如 "星期一"；无法解析时返回空串
     */
    @JvmStatic
    fun getWeek(date: String): String {
        val parsed = parse(date) ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes WEEK_NAMES,
        // which starts with Sunday.
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    private fun parse(date: String?): Date? {
        if (date.isNullOrBlank()) return null
        // 只取日期部分："2024-05-20"、"2024-05-20 00:00:00"、"2024-05-20T00:00:00"、"2024/5/20 0:00:00"
        val datePart = date.trim().split(' ', 'T')[0].replace('/', '-')
        return try {
            // With lenient off, an impossible month or day throws instead of rolling over, so
            // month 13 is rejected rather than becoming January of the next year. Single-digit
            // months and days still parse.
            SimpleDateFormat(DATE_PATTERN, Locale.CHINA).apply { isLenient = false }.parse(datePart)
        } catch (e: ParseException) {
            null
        }
    }
}
