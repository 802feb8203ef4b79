/*
 * Date helpers: convert between epoch milliseconds and fixed-pattern strings, compute a rough age,
 * format a seconds count as a short duration, count the days in a month, and build pickers for
 * dates or single years. The picker methods show the dialog before returning it, and the listeners
 * report the user's choice. Parsing methods throw ParseException on text that does not fit their
 * pattern.
 */
package com.zalrorel.winkchat.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.TimePickerView;
import com.zalrorel.winkchat.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {
    /**
     * Each shared formatter is used by a matching pair of format and parse methods, so a string
     * made by one parses back with the other, to the precision of its pattern.
     */
    private static SimpleDateFormat sdf_yyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sdf_yyyyMM = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");

    public static int dateFormatToAge(String birthday) {
        return dateFormatToAge(birthday, "yyyy-MM-dd");
    }

    /**
     * Age is the difference of calendar years only, ignoring month and day: a birthday of
     * 2000-12-31 gives 24 on every day of 2024. A parse failure leaves it at 0.
     */
    public static int dateFormatToAge(String birthday, String format) {
        int age = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date birthDate = simpleDateFormat.parse(birthday);
            age = new Date().getYear() - birthDate.getYear();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return age;
    }

    public static String formatFromLong(Long timestamp, String format) {
        // A null timestamp fails with NullPointerException when the Long is unboxed; the date is
        // printed in the default time zone.
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String formatFromDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String date2yyyyMMddHHmmss(long date) {
        return sdf_yyyyMMddHHmmss.format(date);
    }

    public static long yyyyMMddHHmmss2Date(String date) throws ParseException {
        return sdf_yyyyMMddHHmmss.parse(date).getTime();
    }

    public static String date2yyyyMM(long date) {
        return sdf_yyyyMM.format(date);
    }

    public static String date2yyyyMMdd(long date) {
        return sdf_yyyyMMdd.format(date);
    }

    /**
     * Takes a count of seconds; hours are not padded, while minutes and seconds get two digits
     * once a larger unit is present. Examples: 3725 gives "1h02m05s", 3600 gives "1h00m00s", 125
     * gives "02m05s", 5 gives "05s".
     */
    public static String longToTime(long date) {
        long date_time = date;
        String time = "";
        if (date_time >= 3600) {
            time = date_time / 60 / 60 + "";
            date_time = date_time % 3600;
        }

        if (date_time >= 60) {
            int minute = (int) (date_time / 60);
            if (!"".equals(time)) {
                time = time + "h";
            }
            time = minute < 10 ? (time + "0" + minute) : (time + minute);
            date_time = date_time % 60;
        } else {
            // When there are hours but under a minute is left, "h00" keeps the minutes slot so the
            // shape stays "1h00m05s".
            if (!"".equals(time)) {
                time = time + "h00";
            }
        }
        if (!"".equals(time)) {
            time = time + "m";
        }

        time = date_time >= 10 ? (time + date_time + "s") : (time + "0" + date_time + "s");

        return time;
    }

    public static long yyyyMM2Date(String date) throws ParseException {
        return sdf_yyyyMM.parse(date).getTime();
    }

    public static long yyyyMMdd2Date(String date) throws ParseException {
        return sdf_yyyyMMdd.parse(date).getTime();
    }

    public static TimePickerView showSelectDate(Context context, boolean getDay, TimePickerView.OnTimeSelectListener listener) {
        // The year and month columns are always shown and the day column only when getDay is true;
        // hour, minute and second are hidden.
        TimePickerView build = new TimePickerView.Builder(context, listener)
                .setCancelText(context.getString(R.string.Common_Cancel))//取消按钮文字
                .setSubmitText(context.getString(R.string.ok))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#fcbe32"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#fcbe32"))//取消按钮文字颜色
                .setType(new boolean[]{true, true, getDay, false, false, false})//设置选择的三级单位
                .setLabel(context.getString(R.string.year), context.getString(R.string.month), context.getString(R.string.day), null, null, null)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        build.show();
        return build;
    }

    public static TimePickerView showSelectDate(Context context, boolean getDay, long min, long max, TimePickerView.OnTimeSelectListener listener) {
        Date minDate = new Date(min);
        Date maxDate = new Date(max);
        // Date.getYear counts from 1900, so +1900 gives the calendar year. The range runs from 100
        // years before min's year (+1800) up to min's own date, and max only sets the initially
        // selected date. For a min in 2006 the range is 1906 to 2006.
        TimePickerView build = new TimePickerView.Builder(context, listener)
                .setCancelText(context.getString(R.string.Common_Cancel))//取消按钮文字
                .setSubmitText(context.getString(R.string.ok))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#fcbe32"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#fcbe32"))//取消按钮文字颜色
                .setType(new boolean[]{true, true, getDay, false, false, false})//设置选择的三级单位
                .setLabel(context.getString(R.string.year), context.getString(R.string.month), context.getString(R.string.day), null, null, null)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(new GregorianCalendar(minDate.getYear() + 1800, minDate.getMonth(), minDate.getDate()),
                        new GregorianCalendar(minDate.getYear() + 1900, minDate.getMonth(), minDate.getDate()))//起始终止年月日设定
                .setDate(new GregorianCalendar(maxDate.getYear() + 1900, maxDate.getMonth(), maxDate.getDate()))//设置默认时间
                .build();
        build.show();
        return build;
    }

    /**
     * 选择
     */
    public static TimePickerView showSelectInt(Context context, int min, int max, int current, String label, String title, OnIntListener listener) {
        // Only the year column is used, and the selected year (getYear plus 1900) is what the
        // listener receives, so the int choices are calendar years.
        TimePickerView build = new TimePickerView.Builder(context, (date, v) -> listener.onInt(date.getYear() + 1900))
                .setCancelText(context.getString(R.string.Common_Cancel))//取消按钮文字
                .setSubmitText(context.getString(R.string.ok))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#fcbe32"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#fcbe32"))//取消按钮文字颜色
                .setType(new boolean[]{true, false, false, false, false, false})//设置选择的三级单位
                .setLabel(label, null, null, null, null, null)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(new GregorianCalendar(min + 1, 0, 0),
                        new GregorianCalendar(max + 1, 0, 0))//起始终止年月日设定
                .setDate(new GregorianCalendar(current + 1, 0, 0))//设置默认时间
                .build();
        build.show();
        return build;
    }

    /**
     * 获取某年某月的天数
     */
    public static int getMonthNumber(String time) {
        // Expects at least "year-month" split by "-", such as "2024-02"; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
        String[] split = time.split("-");
        return getMonthNumber(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
    }

    /**
     * Month is 1-based; any month outside 1 to 12 falls back to the default of 30.
     */
    public static int getMonthNumber(int year, int month) {
        int day = 30;
        /**
         * 区分闰年的平年。闰年一年366天，平年一年365天
         * 定义 符合其中一个要求的年份是闰年：
         * 若除以4，无余数； 且除以100 ，有余数；
         * 若除以400 ，无余数。
         */
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                // Divisible by 4 and not by 100, or divisible by 400, is leap: 2024 and 2000 give
                // 29, 1900 gives 28.
                if (year % 4 == 0) {
                    if (year % 100 != 0 || year % 400 == 0) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                } else {
                    day = 28;
                }
            default:
                break;
        }
        return day;
    }

    /**
     * Receives the calendar year picked in showSelectInt.
     */
    public interface OnIntListener {
        void onInt(int selected);
    }
}
