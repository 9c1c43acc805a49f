/*
 * Converts between the app's date text layouts and Date or millisecond values: ISO-style with
 * seconds or minutes, "yyyy-MM-dd HH:mm", compact digits and short month-day. Each layout has one
 * shared static SimpleDateFormat in the device's default zone and locale. The private parsers come
 * in two kinds: parseIsoDate and parseMinuteDate fall back to the current time on bad input, while
 * parseMinuteString returns null. Each public converter picks one of them, which decides whether
 * bad input yields "now" or an empty string. The class also derives day counts and builds a SQLite
 * date expression.
 */
package com.lorvavio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static final SimpleDateFormat SHORT_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm");
    private static final SimpleDateFormat ISO_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat FULL_FORMAT = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat COMPACT_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    private static final SimpleDateFormat MILLIS_COMPACT_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS");


    public static String getCurrentTimeMillisString() {
        try {
            return String.valueOf(System.currentTimeMillis());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Parses the 14-digit yyyyMMddHHmmss form into epoch milliseconds. The format-and-reparse
     * round lands on the same instant, and any failure, null included, gives 0.
     */
    public static long compactToMillis(String compact) {
        try {
            Date date = COMPACT_FORMAT.parse(compact);
            return COMPACT_FORMAT.parse(COMPACT_FORMAT.format(date)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }


    public static String getCompactNow() {
        try {
            return COMPACT_FORMAT.format(new Date());
        } catch (Exception e) {
            return "0";
        }
    }


    public static String getMillisTimestamp() {
        try {
            return MILLIS_COMPACT_FORMAT.format(new Date());
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getNowFullDateTime() {
        return FULL_FORMAT.format(new Date());
    }

    public static String getTodayDate() {
        return DATE_FORMAT.format(new Date());
    }

    public static String getYesterdayDate() {
        // Steps back exactly 24 hours rather than one calendar day before taking the date part.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        Date yesterdayDate = new Date(yesterday);
        return DATE_FORMAT.format(yesterdayDate);
    }


    public static boolean isInFuture(Date tar) {
        Date now = new Date();
        // True only when tar lies more than five minutes (300000 ms) after now, so anything inside
        // that margin does not count as future.
        Date future = new Date(now.getTime() + 5 * 60 * 1000);
        return tar.after(future);
    }

    public static int daysUntilWeekEnd(Date day, int plusDays) {
        // DATE_OF_WEEK, 1=MONDAY, 2=TUESDAY... 7=SUNDAY
        int dateOfWeek = day.getDay();
        // Date.getDay counts Sunday as 0, so it becomes 7 to fit the Monday-first numbering. A
        // Wednesday (3) with plusDays 0 gives 4; a Sunday gives just plusDays.
        if (dateOfWeek == 0) {
            dateOfWeek = 7;
        }
        return 7 - dateOfWeek + plusDays;
    }

    public static Date addDays(Date day, int plusDays) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);
        // Calendar is lenient by default, so an overflowing day rolls into the next month. The
        // 30th of a 31-day month plus 3 gives the 2nd of the following month, and negative values
        // roll back the same way.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + plusDays);
        return cal.getTime();
    }


    public static String formatTimeOfDay(String minuteString) {
        Date date = parseMinuteString(minuteString);
        return date != null ? TIME_FORMAT.format(date) : "";
    }

    public static String formatSmart(String minuteString) {
        Date date = parseMinuteString(minuteString);
        long diffDays = daysBetween(date, new Date());
        // 如果是一天或两天内的日期则转换成 Time，忽略昨天前天差别
        if (diffDays == 0 || diffDays == 1) {
            return TIME_FORMAT.format(date);
        } else {
            return SHORT_FORMAT.format(date);
        }
    }

    // between宽松版，不管时间开始是几点
    private static long daysBetween(Date tar, Date sour) {
        Calendar cali = Calendar.getInstance();
        cali.setTime(tar);
        long _tar = cali.getTimeInMillis();
        cali.setTime(sour);
        long _sour = cali.getTimeInMillis();
        // Truncating division counts whole 24-hour spans in either direction. Two times 30 hours
        // apart give 1, and 23 hours apart give 0 even across midnight.
        long between_days = Math.abs(_sour - _tar) / (1000 * 3600 * 24);
        return between_days;
    }

    public static String sqliteDateModifier(int param) {
        // Builds SQLite text that adds param days to the julian day of today's midnight and
        // renders it as a datetime. For example, -7 gives "datetime(julianday(date('now'))+(-7))",
        // which is midnight seven days before today.
        return "datetime(julianday(date('now'))+(" + param + "))";
    }

    private static Date parseIsoDate(String dateString)  {
        try {
            return ISO_FORMAT.parse(dateString);
        } catch (ParseException e) {
            // On unparseable input returns the current time, so isoToMinute and isoToFullDateTime
            // format "now" instead of failing.
            return new Date();
        }
    }

    private static Date parseMinuteDate(String dateString)
    {
        try {
            return MINUTE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            // Same fallback as parseIsoDate: bad input becomes the current time, which minuteToIso
            // then formats.
            return new Date();
        }
    }

    public static String formatIsoDateTime(Date date) {
        return ISO_FORMAT.format(date);
    }

    public static String isoToMinute(String dateString)
    {
        Date date = parseIsoDate(dateString);
        return MINUTE_FORMAT.format(date);
    }

    public static String minuteToIso(String minuteString)
    {
        Date date = parseMinuteDate(minuteString);
        return ISO_FORMAT.format(date);
    }

    public static String formatMinute(Date date)
    {
        return MINUTE_FORMAT.format(date);
    }

    public static String formatMinuteFromMillis(Long millis)
    {
        // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the Long needs
        // no Date wrapper.
        return MINUTE_FORMAT.format(millis);
    }

    public static String formatFullDateTime(Date date)
    {
        return FULL_FORMAT.format(date);
    }
    public static String isoToFullDateTime(String dateString)
    {
        Date date = parseIsoDate(dateString);
        return FULL_FORMAT.format(date);
    }

    private static Date parseMinuteString(String dateString) {
        try {
            return MINUTE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            // Returning null here lets formatTimeOfDay and formatIsoMinute answer "" for bad
            // input.
            return null;
        }
    }

    public static Date parseIsoMinute(String dateString) {
        try {
            return ISO_MINUTE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatIsoMinute(String minuteString) {
        Date date = parseMinuteString(minuteString);
        if (date != null) {
            return ISO_MINUTE_FORMAT.format(date);
        } else {
            return "";
        }
    }

    public static String formatIsoCalendar(Calendar calendar) {
        return ISO_FORMAT.format(calendar.getTime());
    }

    public static String formatShort(Date date) {
        return SHORT_FORMAT.format(date);
    }

    public static String formatShortFromMillis(Long millis) {
        return SHORT_FORMAT.format(new Date(millis));
    }

    public static String formatTimeOnly(Date date) {
        return TIME_FORMAT.format(date);
    }


}
