/*
 * Collects the first page of a sell-my-car form: car model, registration date, location, color,
 * mileage, price, contact details, plus optional dates, usage and maintenance choices. Taps go
 * through onClick, which does one of three things. It starts a picker activity whose result
 * returns to onActivityResult by request code, or it fetches the allowed registration years and
 * opens a year/month wheel dialog, or it fills a shared single-choice list dialog. Picked values
 * are kept in fields and in view text and tags. The next button validates with canToNext, copies
 * the values into the static SellMyCarActivity.sellCarMap through addParms, then asks the activity
 * to show fragment 2.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CommonAdapter;
import com.dalrabex.finance.smartcar.adapter.ViewHolder;
import com.dalrabex.finance.smartcar.cofig.Constant;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.CarConfig;
import com.dalrabex.finance.smartcar.model.CarLincenseTime;
import com.dalrabex.finance.smartcar.model.City;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.ui.activity.BrandActivity;
import com.dalrabex.finance.smartcar.ui.activity.ChooseColorActivity;
import com.dalrabex.finance.smartcar.ui.activity.CityActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.InputFilterMinMax;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.util.Tools;
import com.dalrabex.finance.smartcar.view.MyToggleButton;
import com.dalrabex.finance.smartcar.view.wheelview.NumericWheelAdapter;
import com.dalrabex.finance.smartcar.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SellCarBasicInfoFragment extends BaseFragment {

    /**
     * Shared by the usage and maintenance dialogs; it displays listAll, whose contents onClick
     * swaps before each show.
     */
    private SingleChoiceAdapter<String> choiceAdapter;
    @Bind(R.id.tv_car_color)
    TextView tvColor;
    @Bind(R.id.rly_show_more)
    RelativeLayout rLayout;
    @Bind(R.id.tv_car_use_purpose)
    TextView tvUse;
    @Bind(R.id.iv_car_more_detail)
    ImageView ivMoreInfo;
    @Bind(R.id.tv_car_insurance_deadline)
    TextView tvInsurance;
    @Bind(R.id.tv_car_annual_inspection_deadline)
    TextView tvInspection;
    @Bind(R.id.tv_car_registration_data)
    TextView tvRegData;
    @Bind(R.id.tv_car_name_brand)
    TextView tvCarName;
    @Bind(R.id.et_car_link_man_sell)
    EditText etLinkman;
    @Bind(R.id.tv_car_location)
    TextView tvLocation;
    @Bind(R.id.tv_car_periodic_maintenance)
    TextView tvMaintenance;
    @Bind(R.id.et_car_presell_price)
    EditText etPrice;
    @Bind(R.id.et_car_link_man_sell_tel)
    EditText etPhone;
    @Bind(R.id.btn_next_step2)
    Button btnNext;
    @Bind(R.id.togglebtn_car_include_transfer_fee)
    MyToggleButton tButton;
    @Bind(R.id.llayout_car_info_more)
    LinearLayout llayoutMore;
    @Bind(R.id.et_car_total_kilometers)
    EditText etKilometers;

    //选择上牌时间对话框
    private Button btnCancel, btnComit;
    private WheelView wvYear, wvMonth;
    private Dialog choiceDialog, dialog;//选择上牌日期，maintance案例，車輛用途案例
    private View viewChooseDate;//选择上牌日期--列表内容
    private ListView lvChoice;//选择按钮案例
    private NumericWheelAdapter adapterYear, adapterMonth;
    /**
     * Year bounds parsed from the server reply in the registration-date callback; only the
     * registration picker uses them.
     */
    private int startTime, endTime;//开始年，结束年
    /**
     * listAll is the one list bound to choiceAdapter; the other two are sources that get copied
     * into it.
     */
    private List<String> listMaintance, listCarUse, listAll;//定期保养:listMaintance,车辆使用用途：listCarUse;

    /**
     * Whether llayoutMore is expanded; each tap on the header or the arrow flips it.
     */
    private boolean showMore = false;
    /**
     * The collapsed height is 10dp converted to pixels and the expanded height is WRAP_CONTENT,
     * both set in initAllMembersView.
     */
    private int heightShow, heightDefault;
    /**
     * Mirrors the transfer-fee toggle; it starts false and only the toggle callback changes it.
     */
    private boolean bTransferFee;
    /**
     * Single entry point for every tap bound by the view binder. Request codes 17, 51 and 68
     * started here must match the cases in onActivityResult.
     */
    @OnClick({R.id.tv_car_name_brand, R.id.tv_car_registration_data, R.id.tv_car_location, R.id.tv_car_color,
            R.id.et_car_presell_price, R.id.rly_show_more, R.id.iv_car_more_detail, R.id.tv_car_insurance_deadline,
            R.id.tv_car_annual_inspection_deadline, R.id.tv_car_use_purpose, R.id.tv_car_periodic_maintenance,
            R.id.btn_next_step2})
    public void onClick(View v) {
        switch (v.getId()) {
            //选择车名称
            case R.id.tv_car_name_brand:
                Intent intentName = new Intent(getActivity(), BrandActivity.class);
                intentName.putExtra("formSellCar",true);
                // onActivityResult handles request code 17 only when the result code is 1.
                startActivityForResult(intentName, 17);
                break;
            //选择上牌时间
            case R.id.tv_car_registration_data:
                // The picker's year range is not fixed: it comes from this request, and the dialog
                // opens only after a successful reply.
                Call<Result<CarLincenseTime>> call = Http.getService().getCarLincenseTime(Http.getParams(null));
                call.enqueue(new Callback<Result<CarLincenseTime>>() {
                    @Override
                    public void onResponse(Response<Result<CarLincenseTime>> response, Retrofit retrofit) {
                        // Stops if the fragment was destroyed while the request was in flight,
                        // because showChooseDate would touch its views and dialog.
                        if(isDestroy)return;
                        Result<CarLincenseTime> result = response.body();
                        Log.i("CarLincenseTime", String.valueOf(result));
                        if(result == null) return;
                        CarLincenseTime carLincenseTime = result.Item;
                        // A missing item or a ResultCode other than 1 ends the tap with no visible
                        // effect.
                        if(carLincenseTime == null || result.ResultCode != 1) return;
                        // Both dates must be plain integer strings such as "2005"; anything else
                        // makes parseInt throw inside the callback.
                        startTime = Integer.parseInt(carLincenseTime.getsBeginDate());
                        endTime = Integer.parseInt(carLincenseTime.getsEndDate());
                        showChooseDate(tvRegData, startTime, endTime);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.i("Error", String.valueOf(t.getMessage()));
                        show("获取上牌时间失败");
                    }
                });
                // Runs right after enqueue and before any reply, so it logs the text shown before
                // this pick.
                Log.i("SellCarBasicInfoFragment", tvRegData.getText() + "");
                break;
            //选择车身所在地
            case R.id.tv_car_location:
                Intent intentCity = new Intent(getActivity(), CityActivity.class);
                // onActivityResult handles code 51, and for this case it expects result code 0.
                startActivityForResult(intentCity, 51);
                break;
            //选择颜色
            case R.id.tv_car_color:
                Intent intentColor = new Intent(getActivity(), ChooseColorActivity.class);
                // onActivityResult handles code 68 and expects result code 1.
                startActivityForResult(intentColor, 68);
                break;
            case R.id.et_car_presell_price:
                // The flag is a static on the activity, so the tips dialog appears only on the
                // first price tap while the flag stays false.
                if(SellMyCarActivity.firstInputPrice){
                    SellMyCarActivity.firstInputPrice = false;
                    new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                        @Override
                        public void singleClick() {
                            // Moves focus and the keyboard to the price field once the tips are
                            // acknowledged, so the tap that opened the dialog still leads to
                            // input.
                            etPrice.setFocusableInTouchMode(true);
                            etPrice.requestFocus();
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(etPrice, 0);
                            dismissDialog();
                        }

                        @Override
                        public void rightClick() {}

                        @Override
                        public void middleClick() { }

                        @Override
                        public void leftClick() {}
                    }.creatCustomDialog(context, context.getResources().getString(R.string.price_warm_tips_tittle),
                            context.getResources().getString(R.string.price_warm_tips_content),
                            new String[]{context.getResources().getString(R.string.price_warm_tips_comit)}, false, false);
                }
                break;
            //更多信息
            case R.id.rly_show_more:
            // The header row and the arrow toggle the same section.
            case R.id.iv_car_more_detail:
                if (showMore) {
                    // Collapsing does not hide the section; it shrinks it to heightDefault, which
                    // is 10dp.
                    llayoutMore.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDefault));
                    showMore = false;
                    ivMoreInfo.setSelected(false);
                } else {
                    llayoutMore.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightShow));
                    ivMoreInfo.setSelected(true);
                    showMore = true;
                }
                break;
            //保险截止日期
            case R.id.tv_car_insurance_deadline:
                // Insurance and inspection dates use a fixed range of 2010 to 2020, unlike the
                // registration date.
                showChooseDate(tvInsurance, 2010, 2020);
                break;
            //年检截止日期
            case R.id.tv_car_annual_inspection_deadline:
                showChooseDate(tvInspection, 2010, 2020);
                break;
            //汽车用用途
            case R.id.tv_car_use_purpose:
                // The listener is set for this TextView before the list is refilled, so a pick
                // writes back to the field whose dialog is open.
                ShowChooseDialog(tvUse);
                // listAll is the adapter's own list, so it is cleared and refilled in place rather
                // than replaced. notifyDataSetChanged then redraws the rows.
                listAll.clear();
                listAll.addAll(listCarUse);
                choiceAdapter.notifyDataSetChanged();
                choiceDialog.show();
                break;
            //定期保养维护
            case R.id.tv_car_periodic_maintenance:
                ShowChooseDialog(tvMaintenance);
                listAll.clear();
                listAll.addAll(listMaintance);
                choiceAdapter.notifyDataSetChanged();
                choiceDialog.show();
                break;
            case R.id.btn_next_step2:
                // Stops at the first failed check; canToNext has already shown its message.
                if (!canToNext()) return;
                // Values must reach sellCarMap before the switch, so the next step sees this
                // page's data.
                addParms();
                ((SellMyCarActivity) getActivity()).showFragmentChoosed(2);
                break;
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_sell_car_basic_info;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // dp2px converts 10dp to pixels for the current screen density.
        heightDefault = ConversionUtil.dp2px(getContext(), 10);
        heightShow = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Order matters here: addDatas creates listAll before initChoiceDialog hands it to the
        // adapter. In the reverse order the adapter would receive a null list.
        findChooseDateView();
        initEdtType();
        addDatas();
        initChoiceDialog();
        // The toggle only records its state; the value reaches sellCarMap in addParms.
        tButton.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                bTransferFee = b;
            }
        });
    }



    /**
     * Prepares the text inputs: hides any open keyboard, limits price and mileage, and prefills
     * the contact fields from stored preferences.
     */
    private void initEdtType() {
        // getCurrentFocus returns null when nothing has focus, hence the check before hiding the
        // keyboard.
        View focus = getActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);//隐藏键盘
        }

        // The value bounds given to InputFilterMinMax are 0 to 2000 for price and 0 to 25 for
        // mileage.
        etPrice.setFilters(new InputFilter[]{new InputFilterMinMax(context, 0.0, 2000.0, 5, 2)});
        etKilometers.setFilters(new InputFilter[]{new InputFilterMinMax(context, 0.0, 25.0, 3, 2)});
        // The phone and contact name are prefilled from SPUtil but stay editable.
        etPhone.setText(SPUtil.getPhone(context));
        etLinkman.setText(SPUtil.getRealName(context));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Selecting all on focus lets a new price replace the old one in a single pass.
        etPrice.setSelectAllOnFocus(true);
    }


    /**
     * Builds the one list dialog reused for both usage and maintenance; it shows whatever listAll
     * holds when it is shown.
     */
    @SuppressLint("InflateParams")
    private void initChoiceDialog() {
        choiceDialog = new Dialog(context, R.style.Translucent_NoTitle);
        View viewChoice = LayoutInflater.from(context).inflate(R.layout.layout_single_choice_maintance, null);
        lvChoice = (ListView) viewChoice.findViewById(R.id.lv_dialog);
        choiceAdapter = new SingleChoiceAdapter<>(context, listAll, R.layout.item_single_choice);
        lvChoice.setAdapter(choiceAdapter);
        // Single-choice mode with row 0 checked makes the first row the default highlight when the
        // dialog first opens.
        lvChoice.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvChoice.setItemChecked(0, true);
        choiceDialog.addContentView(viewChoice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds the shared list's click listener to one target TextView. Each call replaces the
     * previous listener, so picks go to the TextView passed in last.
     */
    private void ShowChooseDialog(final TextView tvShow) {
        lvChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows currently on screen are children, so only those are cleared before the
                // tapped row is marked selected.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(false);
                }
                view.setSelected(true);
                choiceAdapter.notifyDataSetChanged();
                choiceDialog.dismiss();
                // listAll still holds the list shown in the dialog, so position indexes the picked
                // label.
                tvShow.setText(listAll.get(position));
                if (tvShow.getId() == R.id.tv_car_use_purpose) {
                    // Stores a 1-based index: the first entry gives 1, the third gives 3. Any
                    // TextView other than tv_car_use_purpose writes the maintenance value.
                    iUsage = position + 1;
                } else {
                    iMaintenSituation = position + 1;
                }
            }
        });
    }


    /**
     * Row adapter for the choice dialog; each row shows the item text and a radio button.
     */
    public class SingleChoiceAdapter<String> extends CommonAdapter<String> {

        /**
         * Keyed by item value, so two equal items share one entry.
         */
        HashMap<String, Boolean> states = new HashMap<>();

        public SingleChoiceAdapter(Context mContext, List<String> mList, int itemLayout) {
            super(mContext, mList, itemLayout);
        }

        @Override
        protected void convert(ViewHolder holder, final int position) {

            TextView tvShow = (TextView) holder.getView(R.id.tv_show);
            RadioButton rbtn = (RadioButton) holder.getView(R.id.rbtn_choose);
            tvShow.setText(mList.get(position) + "");
            boolean res;
            // A missing entry counts as false and is recorded as false. Nothing in this adapter
            // stores true, so each row's radio check comes from the selected state tested below.
            if (states.get(mList.get(position)) == null || states.get(mList.get(position)) == false) {
                res = false;
                states.put(mList.get(position), false);
            } else {
                res = true;
            }
            rbtn.setChecked(res);

            //当用listview.setItemChecked（例如1，true）时 弹出dialog时,光标默认在第一项，但是当再次选择时，状态栏选择第二项时则不然，因为setSelected(true)会得到执行。而其他状态为false。如果只用dialog选择listview项，则不用写下面if,写了也不影响。直接前面的rbtn.setChecked(true);就行了。
            if (holder.getConvertView().isSelected()) {
                rbtn.setChecked(true);
            }
        }

    }


    /**
     * The two source lists are fixed-size views over the Constant arrays and are only read through
     * addAll. listAll starts empty and is the list that gets changed.
     */
    private void addDatas() {
        listMaintance = new ArrayList<>();
        listCarUse = new ArrayList<>();
        listAll = new ArrayList<>();

        listMaintance = Arrays.asList(Constant.RegularMaintance);
        listCarUse = Arrays.asList(Constant.Caruse);
    }

    /**
     * Builds the date dialog once; showChooseDate reuses it and its wheels for every date field.
     */
    @SuppressLint("InflateParams")
    private void findChooseDateView() {
        viewChooseDate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_data_picker, null);
        dialog = new Dialog(getContext(), R.style.Translucent_NoTitle);
        // The width is five sixths of the screen: a 1080px-wide screen gives 900px.
        dialog.addContentView(viewChooseDate, new LinearLayout.LayoutParams(mScreenWidth * 5 / 6, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        wvYear = (WheelView) viewChooseDate.findViewById(R.id.hourpicker);
        wvMonth = (WheelView) viewChooseDate.findViewById(R.id.minuteicker);
        btnCancel = (Button) viewChooseDate.findViewById(R.id.btn_choose_date_cancel);
        btnComit = (Button) viewChooseDate.findViewById(R.id.btn_choose_date_comit);
        //设置字体大小
        wvMonth.TEXT_SIZE = ConversionUtil.sp2px(getContext(), 18);
        wvYear.TEXT_SIZE = ConversionUtil.sp2px(getContext(), 18);
        // The month adapter spans 1 to 12 and is shared by all date fields; only the year adapter
        // is rebuilt on each call.
        adapterMonth = new NumericWheelAdapter(1, 12);
    }

    /**
     * Opens the year/month dialog for one TextView with years from minYear to maxYear. The
     * TextView's tag holds the last picked wheel positions as "yearIndex,monthIndex", not the year
     * and month values.
     */
    private void showChooseDate(final TextView dateText, int minYear, int maxYear) {
        String dateChooseLast = (String) dateText.getTag();
        if (dateChooseLast == null) {
            adapterYear = new NumericWheelAdapter(minYear, maxYear);
            wvYear.setAdapter(adapterYear);
            // With no earlier pick, both wheels start at their middle index, getItemsCount() / 2.
            // For 2010 to 2020 with one item per year, that is index 5, the year 2015.
            wvYear.setCurrentItem(adapterYear.getItemsCount() / 2);
            wvMonth.setAdapter(adapterMonth);
            wvMonth.setCurrentItem(adapterMonth.getItemsCount() / 2);
        } else {
            // Reopening rebuilds this field's year adapter, and applies the stored index to it.
            adapterYear = new NumericWheelAdapter(minYear, maxYear);
            wvYear.setAdapter(adapterYear);
            wvMonth.setAdapter(adapterMonth);
            // Both parts of the tag are wheel indices written by the confirm listener below.
            wvYear.setCurrentItem(Integer.parseInt(dateChooseLast.split(",")[0]));
            wvMonth.setCurrentItem(Integer.parseInt(dateChooseLast.split(",")[1]));
        }

        dialog.show();
        // Both listeners are reset on each call, so confirm writes to this call's dateText and not
        // to an earlier one.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnComit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The text shows the picked values, year then "年" then month then "月", for example
                // 2015年7月. canToNext and addParms compare this text with the placeholder string to
                // tell whether a date was picked.
                dateText.setText(new StringBuilder().append(adapterYear.getItem(wvYear.getCurrentItem())).append("年")
                        .append(adapterMonth.getItem(wvMonth.getCurrentItem())).append("月").toString());
                // The tag stores indices, for example "5,6" for the text above, so reopening
                // restores the same wheel positions.
                dateText.setTag(new StringBuilder().append(wvYear.getCurrentItem()).append(",").append(wvMonth.getCurrentItem()).toString());
            }
        });
    }

    /**
     * Values sent by addParms. Those assigned only here, such as sCarType, iCarAge, iTransferCount
     * and the insurance, licence and mortgage flags, are sent with these initial values.
     */
    private String sName;
    /**
     * City ID from the city picker result; it stays 0 until a city is picked.
     */
    private int iCtiyId;
    /**
     * canToNext checks cityName and chooseColor, so both start empty to mean "not picked".
     */
    private String cityName = "";
    private String chooseColor = "";
    private String sBrandId = "";
    private String sSeriesId = "";
    private String sStyleId = "";
    private String sCarType = "";
    private int iCarAge = 0;
    private int iTransmission = 0;
    private Double dOutput = 0d;
    private int iOutputStandard = 0;
    private String sColor = "";
    private String sCountry = "";
    private Boolean bCarLicense = true;
    private String sCarLicenseTime = "";
    private String sCarBuyTime = "";
    private Double dTransferFee = 0d;
    private int iTransferCount = 2;
    private String sInsuranceDueDate = "";
    private String sCheckDueDate = "";
    private Boolean bCompulsoryInsurance = true;
    private Boolean bCommercialInsurance = false;
    private Boolean bDriveLicence = true;
    private Boolean bMortgage = false;
    private String sContact = "";
    private String sContactMethod = "";
    private String sImgs = "";
    private String sThumbnail = "";
    /**
     * 1-based positions from the choice dialog; 0 means nothing was picked.
     */
    private int iMaintenSituation;
    private int iUsage;
    /**
     * Parsed from the text fields in addParms.
     */
    private Double dMileage, dSalePrice;


    /**
     * Checks the required fields in form order and shows the message for the first one missing.
     * Returns true only when all are present and the phone passes Tools.isPhone.
     */
    private boolean canToNext() {
        boolean result = false;


        if (TextUtils.isEmpty(sBrandId)) {
            show("请选择车辆名称");
        } else if (context.getResources().getString(R.string.car_choose_please).equals(tvRegData.getText() + "")) {
            // The registration date has no field of its own, so it counts as unset while tvRegData
            // still shows the car_choose_please placeholder.
            show("请选择上牌时间");
        } else if (TextUtils.isEmpty(cityName)) {
            show("请选择车辆所在地");
        } else if (TextUtils.isEmpty(etKilometers.getText())) {
            show("请输入里程");
        } else if (TextUtils.isEmpty(chooseColor)) {
            show("请选择车身颜色");
        } else if (TextUtils.isEmpty(etPrice.getText())) {
            show("请输入预售价");
        } else if (TextUtils.isEmpty(etLinkman.getText().toString().trim())) {
            show("请输入姓名");
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            show("请输入联系电话");
        } else if (!TextUtils.isEmpty(etPhone.getText())) {
            // Reached only with a non-empty phone. The trimmed number is validated, and on failure
            // focus moves to the phone field.
            sContactMethod = etPhone.getText().toString().trim();
            if (!Tools.isPhone(sContactMethod)) {//验证是否是手机号
                show("请输入正确的手机号");
                etPhone.requestFocus();
            } else {
                result = true;
            }
        } else {
            result = true;
        }


        return result;
    }

    /**
     * 添加参数
     */
    private void addParms() {
        // Writes every value of this page into the static SellMyCarActivity.sellCarMap. It must
        // run after canToNext, which ensures the mileage and price fields are non-empty before
        // parseDouble.
        SellMyCarActivity.sellCarMap.put("sBrandId", sBrandId);
        SellMyCarActivity.sellCarMap.put("sSeriesId", sSeriesId);
        SellMyCarActivity.sellCarMap.put("sStyleId", sStyleId);
        // The map key is iCityId; the field holding the value is iCtiyId.
        SellMyCarActivity.sellCarMap.put("iCityId", iCtiyId);
        dMileage = Double.parseDouble(etKilometers.getText() + "");
        SellMyCarActivity.sellCarMap.put("dMileage", dMileage);
        SellMyCarActivity.sellCarMap.put("sColor", sColor);
        dSalePrice = Double.parseDouble(etPrice.getText() + "");
        SellMyCarActivity.sellCarMap.put("dSalePrice", dSalePrice);
        sCarLicenseTime = tvRegData.getText() + "";
        SellMyCarActivity.sellCarMap.put("sCarLicenseTime", sCarLicenseTime);
        sContact = etLinkman.getText() + "";
        SellMyCarActivity.sellCarMap.put("sContact", sContact);
        sContactMethod = etPhone.getText() + "";
        SellMyCarActivity.sellCarMap.put("sContactMethod", sContactMethod);
        SellMyCarActivity.sellCarMap.put("bTransferFee", bTransferFee);
        // For the optional dates, placeholder text means no pick, and the field keeps its earlier
        // value, which is "" at first.
        if (!context.getResources().getString(R.string.car_choose_please).equals(tvInsurance.getText() + ""))
            sInsuranceDueDate = tvInsurance.getText() + "";
        SellMyCarActivity.sellCarMap.put("sInsuranceDueDate", sInsuranceDueDate);
        if (!context.getResources().getString(R.string.car_choose_please).equals(tvInspection.getText() + ""))
            sCheckDueDate = tvInspection.getText() + "";
        SellMyCarActivity.sellCarMap.put("sCheckDueDate", sCheckDueDate);
        SellMyCarActivity.sellCarMap.put("iUsage", iUsage);
        SellMyCarActivity.sellCarMap.put("iMaintenSituation", iMaintenSituation);


        sName = tvCarName.getText() + "";
        SellMyCarActivity.sellCarMap.put("sCarType", sCarType);
        SellMyCarActivity.sellCarMap.put("sName", sName);
        //缩略图
        sThumbnail = SellMyCarActivity.filePaths.get(0);
        // sThumbnail came from filePaths.get(0), so filePaths must hold at least one path; an
        // empty list makes that call throw.
        SellMyCarActivity.sellCarMap.put("sThumbnail", sThumbnail);
        SellMyCarActivity.sellCarMap.put("iCarAge", iCarAge);
        SellMyCarActivity.sellCarMap.put("iTransmission", iTransmission);
        SellMyCarActivity.sellCarMap.put("dOutput", dOutput);
        SellMyCarActivity.sellCarMap.put("iOutputStandard", iOutputStandard);
        SellMyCarActivity.sellCarMap.put("sCountry", sCountry);
        SellMyCarActivity.sellCarMap.put("bCarLicense", bCarLicense);
        SellMyCarActivity.sellCarMap.put("sCarBuyTime", sCarBuyTime);

        SellMyCarActivity.sellCarMap.put("dTransferFee", dTransferFee);
        SellMyCarActivity.sellCarMap.put("iTransferCount", iTransferCount);

        SellMyCarActivity.sellCarMap.put("bCompulsoryInsurance", bCompulsoryInsurance);
        SellMyCarActivity.sellCarMap.put("bCommercialInsurance", bCommercialInsurance);
        SellMyCarActivity.sellCarMap.put("bDriveLicence", bDriveLicence);
        SellMyCarActivity.sellCarMap.put("bMortgage", bMortgage);
        //图片
        StringBuilder sb = new StringBuilder();
        // Joins all paths with commas and no trailing comma: paths a, b and c give "a,b,c", and a
        // single path gives just that path.
        for (int i = 0; i < SellMyCarActivity.filePaths.size(); i++) {
            sb.append(SellMyCarActivity.filePaths.get(i));
            if (i < SellMyCarActivity.filePaths.size() - 1) {
                sb.append(",");
            }
        }
        sImgs = sb.toString();
        SellMyCarActivity.sellCarMap.put("sImgs", sImgs);

    }

    /**
     * Handles the results of the three pickers started from onClick, keyed by request code. Each
     * case also checks its own result code and that data is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //选择车名
            case 17:
                if (resultCode == 1 && data != null) {
                    Brand brand = (Brand) data.getSerializableExtra("brand");
                    Model model = (Model) data.getSerializableExtra("model");
                    Model car = (Model) data.getSerializableExtra("car");
                    // Builds the name from brand, series and style in that order, each followed by
                    // a space except the last: "A", "B" and "C" give "A B C". Each ID is set only
                    // when its name is non-empty; series and style also need a non-empty ID.
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(brand.getsName())) {
                        sBrandId = brand.getsCarBrandId();
                        sb.append(brand.getsName() + " ");
                    }
                    if (!TextUtils.isEmpty(model.getsName()) && !TextUtils.isEmpty(model.getId())) {
                        sSeriesId = model.getId();
                        sb.append(model.getsName() + " ");
                    }
                    if (!TextUtils.isEmpty(car.getsName()) && !TextUtils.isEmpty(car.getId())) {
                        sStyleId = car.getId();
                        sb.append(car.getsName());
                    }
                    // toString never returns null, so the text view is always updated, possibly to
                    // an empty string.
                    if (sb.toString() != null) {
                        tvCarName.setText(sb.toString());
                    }
                }
                break;
            //选择城市
            case 51:
                if (resultCode == 0 && data != null) {
                    City city = (City) data.getSerializableExtra("city");
                    if (!TextUtils.isEmpty(city.getsCityName())) {
                        cityName = city.getsCityName();
                        tvLocation.setText(cityName);
                        // The picker's city ID is narrowed to int before it is stored.
                        iCtiyId = (int) city.getiCityId();
                    }
                }
                break;
            //选择颜色
            case 68:
                if (resultCode == 1 && data != null) {
                    CarConfig color = (CarConfig) data.getSerializableExtra("color");
                    // chooseColor is set even when the value is empty, which keeps canToNext
                    // failing. The view and sColor change only for a non-empty value.
                    chooseColor = color.getsValue();
                    if (!TextUtils.isEmpty(chooseColor)) {
                        tvColor.setText(chooseColor);
                        sColor = color.getsValue();
                    }
                }
                break;
        }
    }

}
