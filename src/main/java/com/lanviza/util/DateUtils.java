package com.lanviza.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /** "2015/6/1", "2015.06.01" and "2015-06-01 8:00" all become "yyyy-MM-dd HH:mm:ss". */
    public static String normalizeDateTime(String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.trim().replace('/', '-').replace('.', '-').replace('T', ' ')
                .split("[- :]+");
        int[] fields = new int[6];
        for (int i = 0; i < parts.length && i < 6; i++) {
            try {
                fields[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                return time;
            }
        }
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", fields[0], fields[1],
                fields[2], fields[3], fields[4], fields[5]);
    }

    public static Date parseDateTime(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.getDefault());
        format.setLenient(false);
        return format.parse(normalizeDateTime(time));
    }

    /** 0 when the time can't be read. */
    public static long parseToMillis(String time) {
        try {
            return parseDateTime(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatNow(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    /** The date in the given pattern; text that isn't a date comes back as it is. */
    public static String reformatDate(String date, String pattern) {
        if (ValidationUtils.isEmpty(date)) {
            return "";
        }
        try {
            return formatMillis(parseDateTime(date).getTime(), pattern);
        } catch (ParseException e) {
            return date;
        }
    }

    public static String compactDate(String date) {
        return reformatDate(date, "yyyy-MM-dd");
    }

    public static String getMonthLabel(int month) {
        return month + "月";
    }

    /** Whether the current hour lies in [startHour, endHour]; a range may wrap past midnight. */
    public static boolean isInHourRange(int startHour, int endHour) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return startHour <= endHour ? hour >= startHour && hour <= endHour
                : hour >= startHour || hour <= endHour;
    }

    /**
     * "活动即将开始" before the start, "已结束" from the end on, else the time left ending in the fixed
     * "后结束" ("1天02:03:04后结束"), so that only a change of state changes the last three characters.
     */
    public static String formatCountdown(String startTime, String endTime, long nowMillis) {
        if (nowMillis < parseToMillis(startTime)) {
            return "活动即将开始";
        }
        long left = parseToMillis(endTime) - nowMillis;
        if (left <= 0) {
            return "已结束";
        }
        long days = left / DAY;
        return (days > 0 ? days + "天" : "") + String.format(Locale.US, "%02d:%02d:%02d后结束",
                left % DAY / HOUR, left % HOUR / MINUTE, left % MINUTE / 1000);
    }

    public static String formatRelativeTime(String time) {
        return formatRelative(time, true, true, "yyyy-MM-dd");
    }

    public static String formatRelativeShort(String time) {
        return formatRelative(time, true, false, "MM-dd HH:mm");
    }

    public static String formatRelativeMinutes(String time) {
        return formatRelative(time, false, false, "yyyy-MM-dd HH:mm");
    }

    /** "刚刚", "N分钟前", then hours and days up to a month when asked, then the date in pattern. */
    private static String formatRelative(String time, boolean hours, boolean days, String pattern) {
        long millis = parseToMillis(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        long ago = System.currentTimeMillis() - millis;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (hours && ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (days && ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return formatMillis(millis, pattern);
    }
}
