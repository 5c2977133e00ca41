/*
 * Formats times as text for the China locale: today's date as year-month-day, and chat timestamps
 * in a pattern that gets longer the further back they are. getShortTime picks its pattern by
 * comparing the time with the starts of today and yesterday on the device's default calendar.
 */
package com.example.cx.psofficialvisitor.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具
 */
object TimeUtil {

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    @JvmStatic
    fun getFormatTimeCurr(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    /**
     * 聊天时间显示（毫秒时间戳）：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     */
    @JvmStatic
    fun getShortTime(time: Long): String {
        val target = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        // A clone, so that now keeps the current time for the year check below.
        val startOfToday = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // add rolls across months and years, so on 1 January this gives 31 December of the
        // previous year.
        val startOfYesterday = (startOfToday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        val pattern = when {
            // "Not before" means at or after midnight, so future timestamps also show as just
            // "HH:mm". At 10:00 on 5 March, 23:30 on 3 March is before both midnights and in the
            // same year, so it gets "MM-dd HH:mm".
            !target.before(startOfToday) -> "HH:mm"
            !target.before(startOfYesterday) -> "昨天 HH:mm"
            target.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> "MM-dd HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(target.time)
    }
}
