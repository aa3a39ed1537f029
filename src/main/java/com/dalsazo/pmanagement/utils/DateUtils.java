package com.dalsazo.pmanagement.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 按格式取当前日期
 */
public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * getCurrent 的参数：当天 / 当月
     */
    public static final String DAY = "yyyy-MM-dd";
    public static final String MONTH = "yyyy-MM";

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getToday(String pattern) {
        return formatNow(pattern);
    }

    public static String formatDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrent(String pattern) {
        return formatNow(pattern);
    }

    /**
     * 本月第一天
     */
    public static String getMonthStart(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), pattern);
    }

    /**
     * 打卡计划的起始日期：昨天（跨天的班次属于前一天的计划）
     */
    public static String getPeriodStart(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), pattern);
    }

    /**
     * 休息日星期："6,7" -> "周六、周日"（1-7 为周一到周日，0 也是周日）
     */
    public static String formatWeekDays(String weekDays) {
        if (StringUtils.isEmpty(weekDays)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String day : weekDays.split("[,，]")) {
            day = day.trim();
            if (day.length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("、");
            }
            try {
                builder.append(WEEK_DAYS[Integer.parseInt(day)]);
            } catch (RuntimeException e) {
                builder.append(day);
            }
        }
        return builder.toString();
    }

    // 日期时间与毫秒之间的转换。解析失败时返回 0。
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
