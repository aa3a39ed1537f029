package com.dalsazo.pmanagement.utils;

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
}
