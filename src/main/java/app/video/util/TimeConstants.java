/*
 * Holds shared millisecond durations and date-format pattern strings as constants; the private
 * constructor keeps the class from being instantiated.
 */
package app.video.util;

public class TimeConstants {
    public static final long MILLIS_PER_SECOND = 1000L;
    public static final long MILLIS_PER_MINUTE = 60000L;
    public static final long MILLIS_PER_HOUR = 3600000L;
    public static final long MILLIS_PER_DAY = 86400000L;
    /**
     * 3,600,000 × 8 = 28,800,000 ms.
     */
    public static final long EIGHT_HOURS_MILLIS = MILLIS_PER_HOUR * 8;
    /**
     * 86,400,000 × 364 = 31,449,600,000, which exceeds the int range, so this product must stay
     * long.
     */
    public static final long MILLIS_364_DAYS = MILLIS_PER_DAY * 364;
    public static final int COUNT_LIMIT = 200;
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String MONTH_DAY_PATTERN = "M月dd日";
    public static final String YEAR_MONTH_DAY_PATTERN = "yyyy年M月dd日";
    /**
     * The 24-hour and 12-hour patterns differ only in kk (hours 1–24) versus hh (hours 1–12).
     */
    public static final String DATE_TIME_PATTERN_24H = "yyyy-MM-dd kk:mm:ss";
    public static final String DATE_TIME_PATTERN_12H = "yyyy-MM-dd hh:mm:ss";
    public static final String MONTH_DAY_TIME_PATTERN = "M月dd日 kk:mm";
    public static final String YEAR_MONTH_DAY_TIME_PATTERN = "yyyy年M月dd日 kk:mm";

    private TimeConstants() {
    }
}
