/*
 * Turns three WheelView widgets from the given layout into a year, month and day picker.
 * initDateTimePicker must run before getTime. It sets adapters and starting items, then registers
 * one listener on the year and month wheels that rebuilds the day wheel through updateDays.
 * getTime turns the three current indexes back into a date.
 */
package com.dalrabex.finance.smartcar.view.wheelview;

import android.view.View;

import com.dalrabex.finance.smartcar.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 年月日三个滚轮组成的日期选择，布局需含id为year、month、day的WheelView
 */
public class WheelMain {
    /**
     * Static, so shared by every instance; changing START_YEAR also shifts how getTime reads an
     * existing year index.
     */
    private static int START_YEAR = 1990, END_YEAR = 2100;
    public int screenheight;
    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;

    public WheelMain(View view) {
        this.view = view;
    }

    public static void setSTART_YEAR(int startYear) {
        START_YEAR = startYear;
    }

    public static void setEND_YEAR(int endYear) {
        END_YEAR = endYear;
    }

    /**
     * @param month 从0开始，同Calendar.MONTH
     */
    public void initDateTimePicker(int year, int month, int day) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setLabel("年");
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        wv_month.setCurrentItem(month);
        wv_day.setCyclic(true);
        wv_day.setLabel("日");
        // Must come before setCurrentItem, which does nothing while the wheel has no adapter.
        updateDays();
        wv_day.setCurrentItem(day - 1);
        // 年、月变化时重算当月天数
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);
        // 字体随屏幕高度
        if (screenheight > 0) {
            // Integer division runs first: a 1920 px screen gives 19 * 3 = 57 px.
            int textSize = screenheight / 100 * 3;
            wv_year.TEXT_SIZE = textSize;
            wv_month.TEXT_SIZE = textSize;
            wv_day.TEXT_SIZE = textSize;
        }
    }

    private void updateDays() {
        // Example: START_YEAR 1990, year index 26 and month index 1 give February 2016, so 29
        // days.
        int days = new GregorianCalendar(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        wv_day.setAdapter(new NumericWheelAdapter(1, days));
        // Pulls the day back inside the new month: index 30 (day 31) becomes 28 (day 29).
        wv_day.setCurrentItem(Math.min(wv_day.getCurrentItem(), days - 1));
    }

    /** 选中的日期，如2016-05-09 */
    public String getTime() {
        return String.format("%d-%02d-%02d", START_YEAR + wv_year.getCurrentItem(),
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
    }
}
