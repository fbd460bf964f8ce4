/*
 * Builds bottom pop-ups for picking a province and city, a date, or one fixed option, each topped
 * by a cancel/title/confirm bar. On confirm, the picker writes its value to the given TextView and
 * into a static map under a caller-chosen key, and then the single static listener receives that
 * map. Cancel only dismisses the pop-up and calls doCancel. The map and the listener are shared by
 * every pop-up and every instance, so values from earlier pickers stay in the map and the last
 * setClicklistener call wins.
 */
package com.dalrabex.finance.smartcar.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.view.addresswidget.CityBean;
import com.dalrabex.finance.smartcar.view.addresswidget.ProvinceBean;
import com.dalrabex.finance.smartcar.view.addresswidget.ProvinceCityData;
import com.dalrabex.finance.smartcar.view.wheelview.OnWheelChangedListener;
import com.dalrabex.finance.smartcar.view.wheelview.WheelAdapter;
import com.dalrabex.finance.smartcar.view.wheelview.WheelMain;
import com.dalrabex.finance.smartcar.view.wheelview.WheelView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部弹出的筛选框（地址、日期、固定选项）。
 * 选中的值写进TextView并以key放进map，确定/取消时回调setClicklistener设置的监听（全局一个）
 */
public class SiftInfoView {
    /**
     * Static, so setting it through any instance replaces it for all pop-ups.
     */
    private static ClickListenerInterface_ss sListener;
    /**
     * Collects every confirmed value across pop-ups; nothing removes entries, and a repeated key
     * is overwritten.
     */
    private static final Map<String, String> sMap = new HashMap<String, String>();

    public SiftInfoView() {
    }

    public void setClicklistener(ClickListenerInterface_ss listener) {
        sListener = listener;
    }

    /** 省、市两级滚轮，选中的省名、市名分别以provinceKey、cityKey放进map */
    public static void showAddressPopupWindow(Activity activity, final TextView textView, String title, View parent, int viewId,
                                              final String provinceKey, final String cityKey) {
        // The province list drives both wheels; an empty list would throw at provinces.get(0)
        // below.
        final List<ProvinceBean> provinces = ProvinceCityData.getProvinceData(activity);
        final WheelView wvProvince = new WheelView(activity, null);
        final WheelView wvCity = new WheelView(activity, null);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        wvProvince.setAdapter(new ArrayWheelAdapter(names));
        // The city wheel is first filled with the first province's cities.
        wvCity.setAdapter(new ArrayWheelAdapter(getCityNames(provinces.get(0))));
        // Each province change loads that province's cities and resets the city wheel to its first
        // entry, so the city index never points past the new list.
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wvCity.setAdapter(new ArrayWheelAdapter(getCityNames(provinces.get(newValue))));
                wvCity.setCurrentItem(0);
            }
        });
        LinearLayout content = new LinearLayout(activity);
        // Zero width with weight 1 splits the row evenly between the two wheels.
        content.addView(wvProvince, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(wvCity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        show(activity, title, content, viewId, new Runnable() {
            @Override
            public void run() {
                // Read at confirm time, so the values are whatever the wheels show when the button
                // is pressed; the TextView shows the two names joined with no separator.
                String province = wvProvince.getAdapter().getItem(wvProvince.getCurrentItem());
                String city = wvCity.getAdapter().getItem(wvCity.getCurrentItem());
                sMap.put(provinceKey, province);
                sMap.put(cityKey, city);
                textView.setText(province + city);
            }
        });
    }

    /** 年月日滚轮（布局timepicker），选中的日期以title为key放进map */
    public static void showDatePopupWindow(Activity activity, final String title, final TextView textView, View parent, int viewId) {
        View content = LayoutInflater.from(activity).inflate(R.layout.timepicker, null);
        final WheelMain wheelMain = new WheelMain(content);
        wheelMain.screenheight = ScreenUtils.getScreenHeight(activity);
        Calendar calendar = Calendar.getInstance();
        // The picker starts at today; Calendar.MONTH is zero-based (January is 0) and is passed
        // unchanged.
        wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        show(activity, title, content, viewId, new Runnable() {
            @Override
            public void run() {
                // Stored under the title, so two date pop-ups with the same title share one map
                // entry.
                sMap.put(title, wheelMain.getTime());
                textView.setText(wheelMain.getTime());
            }
        });
    }

    /** 单个滚轮选固定选项，选中的文字以key放进map */
    public static void showConstantPopupWindow(Activity activity, String title, String[] items, final TextView textView, final String key,
                                               View parent, int viewId, int visibleItems, int currentItem) {
        final WheelView wheel = new WheelView(activity, null);
        wheel.setAdapter(new ArrayWheelAdapter(items));
        // Preselects currentItem; the confirm handler reads whichever item the wheel is on when
        // the button is pressed.
        wheel.setCurrentItem(currentItem);
        show(activity, title, wheel, viewId, new Runnable() {
            @Override
            public void run() {
                String value = wheel.getAdapter().getItem(wheel.getCurrentItem());
                sMap.put(key, value);
                textView.setText(value);
            }
        });
    }

    /**
     * Turns a province's city list into a name array for the wheel adapter, keeping the same
     * order.
     */
    private static String[] getCityNames(ProvinceBean province) {
        List<CityBean> cities = province.getCity();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        return names;
    }

    /** 标题栏（取消/标题/确定）加内容，从viewId所在窗口底部弹出 */
    private static void show(Activity activity, String title, View content, int viewId, final Runnable onConfirm) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The final true makes the pop-up focusable; it spans the full width and takes its
        // content's height.
        final PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Cancel dismisses without touching the map or the TextView.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (sListener != null) {
                    sListener.doCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the picker first writes its value to the map and the TextView,
                // then the pop-up closes, and then the listener receives the whole shared map,
                // including values from earlier pickers.
                onConfirm.run();
                popupWindow.dismiss();
                if (sListener != null) {
                    sListener.doConfirm(sMap);
                }
            }
        });
        // The view with id viewId serves only to find the window; the pop-up is pinned to that
        // window's bottom edge.
        popupWindow.showAtLocation((View) activity.findViewById(viewId), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Read-only adapter over a fixed string array; getItem indexes the array directly, so an index
     * must lie between 0 and length-1.
     */
    private static class ArrayWheelAdapter implements WheelAdapter {
        private String[] items;

        ArrayWheelAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        public String getItem(int index) {
            return items[index];
        }

        @Override
        public int getMaximumLength() {
            return -1;
        }
    }

    /**
     * doConfirm receives the shared map itself, so any change the listener makes persists for
     * later pop-ups.
     */
    public interface ClickListenerInterface_ss {
        void doConfirm(Map<String, String> map);

        void doCancel();
    }
}
