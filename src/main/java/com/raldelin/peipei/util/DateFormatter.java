/*
 * Formats timestamps and dates as text, using patterns and relative-time labels that are read from
 * the application's string resources when the class is first loaded. formatMillis reuses one
 * formatter that it creates on first use and keeps in a static field. formatDate builds a new
 * formatter from the resource pattern on each call. Because every static final string calls
 * BaseApplication.getInstance() during class initialization, the first use of this class depends
 * on that call returning a usable application.
 */
package com.raldelin.peipei.util;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
  private static SimpleDateFormat timeOnlyFormat = null;
  private static SimpleDateFormat monthDayFormat = null;
  private static SimpleDateFormat dateTimeFormat = null;
  private static SimpleDateFormat dayDateFormat = null;

  private static Calendar calendar = null;

  /**
   * All labels and patterns are resolved once, at class load, so a language change made after that
   * point is not reflected in the output.
   */
  private static final String justNowText = BaseApplication.getInstance().getString(R.string.justnow);
  private static final String minuteText = BaseApplication.getInstance().getString(R.string.min);
  private static final String hourText = BaseApplication.getInstance().getString(R.string.hour);
  private static final String dayText = BaseApplication.getInstance().getString(R.string.day);
  private static final String monthText = BaseApplication.getInstance().getString(R.string.month);
  private static final String yearText = BaseApplication.getInstance().getString(R.string.year);
  private static final String yesterdayText = BaseApplication.getInstance().getString(R.string.yesterday);
  private static final String dayBeforeYesterdayText = BaseApplication.getInstance().getString(R.string.the_day_before_yesterday);
  private static final String todayText = BaseApplication.getInstance().getString(R.string.today);

  private static final String dateFormatPattern = BaseApplication.getInstance().getString(R.string.date_format);
  private static final String dateFormatPatternWithoutTime = BaseApplication.getInstance().getString(R.string.date_format_without_time);
  private static final String yearFormatPattern = BaseApplication.getInstance().getString(R.string.year_format);
  private static final String yearFormatPatternWithoutTime = BaseApplication.getInstance().getString(R.string.year_format_wihtout_time);
  private static final String dayFormatPattern = BaseApplication.getInstance().getString(R.string.day_format);
  private static final String dayFormatPatternWithoutDay = BaseApplication.getInstance().getString(R.string.day_format_without_day);

  public static String formatMillis(long millis) {
    // The formatter is created on the first call and shared by every later call. It uses the
    // default time zone, so formatMillis(0) gives "1970-01-01" on a device set to UTC.
    if (dayDateFormat == null) {
      dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }
    Date date = new Date(millis);
    return dayDateFormat.format(date);
  }

  public static String formatDate(Date date) {
    // A null date returns null instead of throwing. A fresh formatter per call means no formatter
    // state is shared between callers.
    return date == null ? null : new SimpleDateFormat(dayFormatPattern).format(date);
  }
}
