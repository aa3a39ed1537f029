package com.dalsazo.pmanagement.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间与毫秒之间的转换。解析失败时返回 0。
 */
public class DateUtils2 {
    private static final String DATE = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long parseOrZero(String text, String pattern) {
        Date date = parse(text, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"，没有秒时按 "yyyy-MM-dd HH:mm"
     */
    private static Date parseDateTimeOrNull(String text) {
        Date date = parse(text, SECOND);
        return date != null ? date : parse(text, MINUTE);
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm"（后面多出的秒会被忽略）转毫秒，失败为 0
     */
    public static long parseMinuteOrZero(String dateTime) {
        return parseOrZero(dateTime, MINUTE);
    }

    public static long parseTime(String dateTime) {
        return parseMinuteOrZero(dateTime);
    }

    public static long dateTimeToMillis(String dateTime) {
        return parseMinuteOrZero(dateTime);
    }

    public static long parseDateMinute(String dateTime) {
        return parseMinuteOrZero(dateTime);
    }

    public static long parseDateTime(String dateTime) {
        Date date = parseDateTimeOrNull(dateTime);
        return date == null ? 0 : date.getTime();
    }

    /**
     * "yyyy-MM-dd" 转毫秒（当天零点）
     */
    public static long parseDate(String date) {
        return parseOrZero(date, DATE);
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm"
     */
    public static String nowMinute() {
        return formatMillis(System.currentTimeMillis(), MINUTE);
    }

    public static String getCurrentTime() {
        return nowMinute();
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String nowSecond() {
        return formatMillis(System.currentTimeMillis(), SECOND);
    }

    public static String today() {
        return formatMillis(System.currentTimeMillis(), DATE);
    }

    public static String currentMonth() {
        return formatMillis(System.currentTimeMillis(), "yyyy-MM");
    }

    public static String formatDate(long millis) {
        return formatMillis(millis, DATE);
    }

    public static String formatClock(long millis) {
        return formatMillis(millis, "HH:mm");
    }

    /**
     * "yyyy-MM-dd" 中的日
     */
    public static int getDayOfMonth2(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseDate(date));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 毫秒时长转小时，保留一位小数：5400000 -> "1.5"
     */
    public static String formatHours(long millis) {
        return String.valueOf(Math.round(millis / 360000.0) / 10.0);
    }

    /**
     * 日期时间改为 outPattern 格式，无法解析时原样返回
     */
    public static String reformatDateTime(String dateTime, String outPattern) {
        Date date = parseDateTimeOrNull(dateTime);
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat(outPattern, Locale.getDefault()).format(date);
    }

    /**
     * 取日期时间中的 "HH:mm:ss"
     */
    public static String toTime(String dateTime) {
        return reformatDateTime(dateTime, "HH:mm:ss");
    }
}
