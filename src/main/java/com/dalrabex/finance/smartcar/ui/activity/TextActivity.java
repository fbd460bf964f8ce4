/*
 * Shows a screen with three TextViews whose click handlers each open a SiftInfoView popup
 * (address, pickup date, goods type). The popups are positioned against R.id.ll_texts inside a
 * second, unattached inflation of the same layout created in getData. Each handler passes its
 * TextView to the popup. The address and goods-type handlers also register a confirm listener on a
 * newly created SiftInfoView that writes the chosen map values into that TextView.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.CommonUtils;
import com.dalrabex.finance.smartcar.view.SiftInfoView;

import java.util.HashMap;
import java.util.Map;

public class TextActivity extends BaseActivity{
    @Bind(R.id.clickNumbers)
    TextView btnNumber;
    @Bind(R.id.clickAddresss)
    TextView btnAddress;
    @Bind(R.id.clickDates)
    TextView btnDate;
    private View inflate;
    Map<String, String> Fmap = new HashMap<>();
    /**
     * Loaded when the activity object is constructed, and used as the option list for the
     * goods-type popup.
     */
    private String[] goodsStyle_arry = CommonUtils.getStringArray(R.array.goodsType_array);
    @Override
    protected void setContentView() {
        setContentView(R.layout.text);
    }

    @Override
    protected void getData() {
        // 把弹出菜单布局转换成对象
        inflate = View.inflate(this, R.layout.text, null);
    }

    @Override
    protected void showContent() {

    }

    public void clickAddress(View v){
        //弹出地址
        /*  inflate:父布局
        R.id.ll_texts:根据控件ID改变位置*/
        SiftInfoView.showAddressPopupWindow(this, btnAddress,"",inflate,R.id.ll_texts,"fromProvinceCode","fromCityCode");
        SiftInfoView mSiftInfoView = new SiftInfoView();
        mSiftInfoView.setClicklistener(new SiftInfoView.ClickListenerInterface_ss() {
            @Override
            public void doConfirm(Map<String, String> Fmap) {
                // Concatenates the values stored under the two keys passed to
                // showAddressPopupWindow.
                btnAddress.setText(Fmap.get("fromProvinceCode") + Fmap.get("fromCityCode"));
            }

            @Override
            public void doCancel() {

            }
        });
    }
    public void clickDate(View v){
        //弹出时间
        /*  inflate:父布局
        R.id.ll_texts:根据控件ID改变位置*/
        SiftInfoView.showDatePopupWindow(this, "提货日期", btnDate,inflate,R.id.ll_texts);

    }
    public void clickNumber(View v){
        //弹出货物类型
        /*  inflate:父布局
        R.id.ll_texts:根据控件ID改变位置*/
        int getMea=3;
        int tvNumber=1;
        SiftInfoView.showConstantPopupWindow(this, "货物类型", goodsStyle_arry, btnNumber, "goodsType",inflate,R.id.ll_texts, getMea ,tvNumber);

        SiftInfoView mSiftInfoView = new SiftInfoView();
        mSiftInfoView.setClicklistener(new SiftInfoView.ClickListenerInterface_ss() {
            @Override
            public void doConfirm(Map<String, String> Fmap) {
                // Reads the value under "goodsType", the same key passed to
                // showConstantPopupWindow above.
                btnNumber.setText( Fmap.get("goodsType"));
            }
            @Override
            public void doCancel() {
            }
        });

    }

}
