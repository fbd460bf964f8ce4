/*
 * Shows one car that the user has listed for sale, fetched by the id passed in the launching
 * intent under "sId", and lets the user act on that listing. getData inflates a list header from a
 * separate layout, sets up the list and then requests the detail. A detail result code of 1 or 2
 * fills the header through BindData and starts a second request for a product list shown below it,
 * where tapping an item opens BuyCarDetailActivity. The condition map holds sId and is posted
 * again by every listing action in onClick; a confirmed action that returns code 1 ends the
 * activity with result code 24. Loading, content and failure screens are switched by toggling view
 * visibility.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CarDetailLightConfigAdapter;
import com.dalrabex.finance.smartcar.adapter.ProductAdapter;
import com.dalrabex.finance.smartcar.adapter.ShowImageAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.PaySteps;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.model.SellCarDetail;
import com.dalrabex.finance.smartcar.model.SellCarHighLight;
import com.dalrabex.finance.smartcar.ui.fragment.FullScDlgForBroswer;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.ShowLoadingDialogUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.view.FlowLayout;
import com.dalrabex.finance.smartcar.view.NoScrollGridView;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The header is inflated with a null parent in findHeaderViews, which is what the suppressed lint
 * check covers; the class is also the list's pull listener, so mListView calls onRefresh and
 * onLoadMore below.
 */
@SuppressLint("InflateParams")
public class SellCarDetailsActivity extends BaseActivity implements XListView.IXListViewListener {

    private static String TAG = "SellCar";

    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @Bind(R.id.tv_header_text_right)
    TextView tvHeaderRight;
    /**
     * The fail, loading and content containers bound here are shown and hidden together by
     * loading, successView, noWifiView and noServiceView.
     */
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.img_fail)
    ImageView mFailImg;

    @Bind(R.id.txt_fail_content)
    TextView mFailText;

    @Bind(R.id.loading)
    View mLoadingView;
    @Bind(R.id.lv_usedCar)
    XListView mListView;
    @Bind(R.id.rl_lv_success)
    RelativeLayout rlSuccess;
    @Bind(R.id.ll_bottom)
    LinearLayout llayBottom;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;
    @Bind(R.id.btn_sellCar_order)
    Button btnOrder;
    @Bind(R.id.btn_sellCar_online)
    Button btnOnline;
    @Bind(R.id.btn_choose_sell_car_edit)
    Button btnEdit;
    @Bind(R.id.btn_choose_sell_car_delete)
    Button btnDelete;
    @Bind(R.id.btn_have_selled)
    Button btnSelled;

    /**
     * Header views are looked up inside the inflated header by findHeaderViews, not by the binder,
     * so they stay null until initHeader has run.
     */
    TextView tvImageNum, tvCarTitle, tvPrice, tvTransfer, tvCarColor, tvLocation, tvCarType;
    TextView tvTransferCount, tvEstmPrice, tvReason, tv0PayTittle;
    TextView tvMaintenance, tvEmission, mCarFrom, tvDescription, tvCarMill, tvRegsTime, tvCarOutput, tvLicenseLoction, tvForceInsurance;
    NoScrollGridView gvLightConfig;
    FlowLayout flProductIntro;
    ImageView iv0Pay, ivLoanBuyCar;
    RelativeLayout rl0Loan;

    /**
     * mProducts is the list backing mProductAdapter; getProducts mutates it in place and then
     * notifies the adapter, so the list object must not be replaced.
     */
    private ProductAdapter mProductAdapter;
    private List<Product> mProducts;
    ViewPager mViewPager;
    /**
     * mImages holds one ImageView page per image URL for the pager and imgUrls the URLs
     * themselves; BindData clears and refills both.
     */
    private List<View> mImages;
    private List<String> imgUrls;
    private ShowImageAdapter mAdapter;
    /**
     * Highlight items backing cdlAdapter; BindData refills this same list so the adapter keeps its
     * reference.
     */
    private List<SellCarHighLight> mList;
    private CarDetailLightConfigAdapter cdlAdapter;

    Map<String, Object> carcotrolMap;
    /**
     * Request parameters shared by getCarDetail and every action in onClick; only sId is put into
     * it.
     */
    Map<String, Object> condition;
    private LayoutInflater mInflater;
    private View mHeaderView;
    /**
     * Set from the detail response before its result code is checked, and later passed whole to
     * the edit screen.
     */
    private SellCarDetail detail;
    private String sId;
    /**
     * Listing state taken from detail; it selects which bottom buttons show and whether the reason
     * text is shown.
     */
    private int iSalesType;

    LinearLayout llHighLight;

    @Override
    @SuppressLint("InlinedApi")
    protected void setContentView() {
        // On KitKat and later the status bar is made translucent and tinted through
        // SystemBarTintManager; on older versions the window keeps its default status bar.
        setContentView(R.layout.activity_sell_car_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 设置状态栏颜色
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.color_translucent_bar);
            tintManager.setTintColor(Color.parseColor("#E96E06"));
        }
    }


    @Override
    protected void getData() {
        // Order matters: initHeaderData creates the condition map that getCarDetail writes sId
        // into, and initListView creates mProducts and sets the adapter before any product
        // response can arrive.
        initHeader();
        initListView();
        initData();
    }

    private void initData() {
        getDate(false);
    }

    /**
     * With a connection it starts the detail request and, when isLoadMore is false, scrolls the
     * list back to the top. Without one no request is made: the list's refresh and load indicators
     * are stopped and the no-network screen appears with a refresh button that calls back here.
     */
    private synchronized void getDate(boolean isLoadMore) {
        if (NetUtil.isConnnected(context)) {
            getCarDetail();
            if (!isLoadMore) {
                mListView.smoothScrollToPosition(0);
            }
        } else {
            mListView.stopRefreshAndLoad();
            noWifiView();
        }

    }

    /**
     * Load-more starts disabled; getProducts turns it on when more pages remain. The click
     * position counts the header row, so getItemAtPosition is used rather than indexing mProducts,
     * and a null item, as a header row returns, is ignored.
     */
    private void initListView() {
        mProducts = new ArrayList<Product>();
        mProductAdapter = new ProductAdapter(this, mProducts, R.layout.item_used_car_lv);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mProductAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = (Product) parent.getItemAtPosition(position);
                if (product != null) {
                    Intent intent = new Intent(SellCarDetailsActivity.this, BuyCarDetailActivity.class);
                    intent.putExtra("productId", product.getsProductId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * One-based page number sent as PageIndex; onRefresh resets it to 1, onLoadMore increments it,
     * and getProducts compares it with PageCount.
     */
    private int mPageIndex = 1;

    private void initHeader() {
        // The loading screen goes up first so only the progress view shows until a detail or
        // failure response swaps it out.
        loading();
        findHeaderViews();
        mListView.addHeaderView(mHeaderView);
        initHeaderData();
    }

    private void loading() {
        mFailView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The header is inflated without a parent, so it takes its layout params from the list when
     * added; every header field below is looked up inside this one view.
     */
    private void findHeaderViews() {
        mInflater = LayoutInflater.from(this);
        mHeaderView = mInflater.inflate(R.layout.activity_sell_car_detail_header, null);
        mViewPager = ((ViewPager) mHeaderView.findViewById(R.id.viewer));
        rl0Loan = (RelativeLayout) mHeaderView.findViewById(R.id.rl_zero_loan_buy_car);
        tvImageNum = (TextView) mHeaderView.findViewById(R.id.tv_image_num);
        tvCarTitle = (TextView) mHeaderView.findViewById(R.id.tv_car_title);
        tvPrice = (TextView) mHeaderView.findViewById(R.id.tv_price);
        tvTransfer = (TextView) mHeaderView.findViewById(R.id.tv_transfer);
        tvLocation = (TextView) mHeaderView.findViewById(R.id.tv_location_content);
        tvCarColor = (TextView) mHeaderView.findViewById(R.id.tv_car_color_content);
        tvCarType = (TextView) mHeaderView.findViewById(R.id.tv_car_type_content);
        tvMaintenance = (TextView) mHeaderView.findViewById(R.id.tv_maintenance_content);
        tvTransferCount = (TextView) mHeaderView.findViewById(R.id.tv_transfer_count);
        tvEmission = (TextView) mHeaderView.findViewById(R.id.tv_emission_standards_content);
        tvCarMill = (TextView) mHeaderView.findViewById(R.id.tv_car_mileage);
        mCarFrom = (TextView) mHeaderView.findViewById(R.id.tv_from);
        tvDescription = (TextView) mHeaderView.findViewById(R.id.tv_car_description);
        iv0Pay = (ImageView) mHeaderView.findViewById(R.id.iv_buycar_zero_pay);
        tvReason = (TextView) mHeaderView.findViewById(R.id.tv_refuse_reason);
        tvEstmPrice = (TextView) mHeaderView.findViewById(R.id.tv_estimated_price);
        tv0PayTittle = (TextView) mHeaderView.findViewById(R.id.tv_buy_cay_pay_0_first_tittle);
        tvRegsTime = (TextView) mHeaderView.findViewById(R.id.tv_car_register_time);
        tvCarOutput = (TextView) mHeaderView.findViewById(R.id.tv_car_output);
        tvLicenseLoction = (TextView) mHeaderView.findViewById(R.id.tv_car_license_location);

        flProductIntro = (FlowLayout) mHeaderView.findViewById(R.id.tfl_product_intro);
        gvLightConfig = (NoScrollGridView) mHeaderView.findViewById(R.id.gv_light_config);
        ivLoanBuyCar = (ImageView) mHeaderView.findViewById(R.id.iv_loan_buy_car);
        tvForceInsurance = (TextView) mHeaderView.findViewById(R.id.tv_force_insurance);
        llHighLight = (LinearLayout) mHeaderView.findViewById(R.id.ll_detail_high_light);
    }

    private void initHeaderData() {
        sId = getIntent().getStringExtra("sId");
        carcotrolMap = new HashMap<String, Object>();
        condition = new HashMap<String, Object>();
        imgUrls = new ArrayList<String>();
        // The pager spans the screen width with height a fixed fraction of it: for mScreenWidth
        // 1080, height is (int)(1080 * 0.6855346f) = 740.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = mScreenWidth;
        params.height = (int) (mScreenWidth * 0.6855346f);
        mViewPager.requestLayout();
        mImages = new ArrayList<View>();
        mList = new ArrayList<SellCarHighLight>();
        cdlAdapter = new CarDetailLightConfigAdapter(context, mList, R.layout.item_grid_detail_car_light);
        gvLightConfig.setAdapter(cdlAdapter);
    }

    /**
     * Puts sId into the shared condition map and posts it; the callback runs later, so it checks
     * isDestroy and does no UI work once that flag is set.
     */
    private void getCarDetail() {
        condition.put("sId", sId);
        Log.i("H2", sId);
        Call<Result<SellCarDetail>> callDetail = Http.getService().getSellCarDetail(Http.getParams(condition));
        callDetail.enqueue(new Callback<Result<SellCarDetail>>() {
            @Override
            public void onResponse(Response<Result<SellCarDetail>> response, Retrofit retrofit) {
                if (isDestroy || response == null) {
                    return;
                }
                Result<SellCarDetail> result = response.body();
                if (result != null) {
                    Log.i(TAG, "卖车车辆详情：" + result.toString());
                    detail = result.Item;
                    // Codes 1 and 2 both count as success: getProducts only enqueues its request,
                    // so BindData fills the header before any product response is handled. Codes 3
                    // and 4 show a toast before the server-failure screen; any other code shows
                    // just the screen.
                    switch (result.ResultCode) {
                        case 1:
                        case 2:
                            getProducts();
                            BindData();
                            break;
                        case 3:
                            show("请求失败");
                            noServiceView();
                            break;
                        case 4:
                            show("身份验证失败");
                            noServiceView();
                            break;
                        default:
                            noServiceView();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.i(TAG, "卖车详情错误信息" + throwable.getMessage());
                if (!isDestroy) {
                    noServiceView();
                }
            }
        });
    }

    /**
     * Reads detail without a null check, so it runs only after a success code has set detail. The
     * bottom buttons are configured first from iSalesType; the rest copies detail fields into the
     * header views.
     */
    protected void BindData() {
        iSalesType = detail.getiSalesType();
        initBottomBtn();
        Log.i(TAG, "发布状态sSalesType" + detail.getsSalesType());
        carcotrolMap.put("sProductId", detail.getsProductId());
        tvHeaderTitle.setText(detail.getsBrandName());
        tvCarTitle.setText(detail.getsName());
        // The size span covers everything but the last character, so only the unit stays normal
        // size: for a price of 12.5 the text "12.5 万" has length 6 and chars 0 to 4, "12.5 ", are
        // drawn twice as large.
        Spannable span = new SpannableString(detail.getdSalePrice() + " 万");
        span.setSpan(new RelativeSizeSpan(2f), 0, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(span);
        tvTransfer.setText(detail.getdTransferFee() + "");
        tvEstmPrice.setText(detail.getValuationRange());

        // The first pay step fills the zero-down row (image, text and a click that opens its URL
        // in WebActivity) and a second step fills ivLoanBuyCar; steps past index 1 are ignored.
        // With no steps the row is hidden while ivLoanBuyCar keeps its layout state.
        if (detail.getPaySteps() != null && detail.getPaySteps().size() > 0) {
            if (detail.getPaySteps().size() > 0) {
                final PaySteps firstStep = detail.getPaySteps().get(0);
                if (firstStep != null) {
                    if (!TextUtils.isEmpty(firstStep.getsImg())) {
                        Picasso.with(context).load(firstStep.getsImg()).into(iv0Pay);
                    }

                    String payContent = firstStep.getsContent();
                    String payMoney = firstStep.getsMoney();
                    if (!TextUtils.isEmpty(payContent) && !TextUtils.isEmpty(payMoney)) {
                        // Only the first occurrence of the amount is styled: for content "pay 3000
                        // now" and amount "3000", start is 4 and end 8, so chars 4 to 7 get the
                        // app orange and a 16sp size converted to pixels. When the amount is
                        // absent, indexOf gives -1 and the text is set unstyled.
                        int start = payContent.indexOf(payMoney);
                        int end = start + payMoney.length();
                        SpannableString spanned = new SpannableString(payContent);
                        // highlight the amount only when it occurs in the text
                        if (start >= 0) {
                            spanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_app)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanned.setSpan(new AbsoluteSizeSpan(ConversionUtil.sp2px(context, 16)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv0PayTittle.setText(spanned);
                    }

                    // The listener captures firstStep, so the URL is read when the row is tapped.
                    rl0Loan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SellCarDetailsActivity.this, WebActivity.class);
                            intent.putExtra("title", "购车0首付");
                            intent.putExtra("url", firstStep.getsUrl());
                            startActivity(intent);
                        }
                    });
                }
            }
            if (detail.getPaySteps().size() > 1) {
                final PaySteps secondStep = detail.getPaySteps().get(1);
                if (secondStep != null) {
                    Picasso.with(getApplicationContext()).load(secondStep.getsImg()).into(ivLoanBuyCar);
                }

                ivLoanBuyCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SellCarDetailsActivity.this, WebActivity.class);
                        intent.putExtra("title", "购车0首付");
                        intent.putExtra("url", secondStep.getsUrl());
                        startActivity(intent);
                    }
                });
            }
        } else {
            rl0Loan.setVisibility(View.GONE);
        }
        // The insurance flag is shown as fixed yes or no text.
        if (detail.isbCompulsoryInsurance()) {
            tvForceInsurance.setText("有");
        } else {
            tvForceInsurance.setText("无");
        }

        // Without a licence both the registration time and licence city show the same unregistered
        // placeholder text.
        if (detail.isbCarLicense()) {
            tvRegsTime.setText(detail.getsCarLicenseTime());
            tvLicenseLoction.setText(detail.getsLicenceCity());
        } else {
            tvRegsTime.setText("未上牌");
            tvLicenseLoction.setText("未上牌");
        }

        tvCarMill.setText(detail.getdMileage());
        tvCarOutput.setText(detail.getdOutput());
        tvLocation.setText(detail.getsLookCarCity());
        tvCarColor.setText(detail.getsColor());
        tvCarType.setText(detail.getsCarType());
        tvTransferCount.setText(detail.getiTransferCount() + "");
        // Tags are display-only; with a null or empty tag array the whole flow layout is hidden.
        flProductIntro.setCanClick(false);
        if (detail.getSellTag() != null && detail.getSellTag().length > 0) {
            flProductIntro.setListTags(detail.getSellTag(), R.drawable.shape_button_show_result_no_corner,
                    R.color.color_text_hint);
        } else {
            flProductIntro.setVisibility(View.GONE);
        }
        // The highlight list is replaced in place so cdlAdapter, built on mList in initHeaderData,
        // sees the new items; with none the highlight section is hidden.
        if (detail.getHighlight() != null && detail.getHighlight().size() > 0) {
            mList.clear();
            mList.addAll(detail.getHighlight());
            cdlAdapter.notifyDataSetChanged();
        } else {
            llHighLight.setVisibility(View.GONE);
        }

        tvMaintenance.setText(detail.getsMaintenaituation());
        tvEmission.setText(detail.getsOutputStandard());
        mCarFrom.setText(detail.getsSource());
        tvDescription.setText(detail.getsSellerdesc());

        // The reason is shown only for iSalesType 1 with a non-empty reason; for type 1 with an
        // empty reason its visibility is left as it was, and any other type hides it.
        if (iSalesType == 1) {
            if (!TextUtils.isEmpty(detail.getsReason())) {
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(detail.getsReason());
            }
        } else {
            tvReason.setVisibility(View.GONE);
        }

        // Both lists are cleared first because the refresh button can run BindData again, and each
        // run must replace the pages rather than add to them.
        mImages.clear();
        imgUrls.clear();
        if (detail.getsImgs() != null) {
            imgUrls.addAll(detail.getsImgs());
            // Each URL yields one page; an empty URL still gives a blank page, so the page count
            // always equals the URL count. The tag stores the page index that the click handler
            // reads back.
            for (int i = 0; i < imgUrls.size(); i++) {
                ImageView image = new ImageView(context);
                String url = imgUrls.get(i);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(context.getApplicationContext()).load(url).config(Bitmap.Config.RGB_565).into(image);
                }
                mImages.add(image);
                image.setTag(i);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail != null) {
                            if (detail.getsImgs().size() > 0) {
                                // Opens the full-screen image browser at the tapped index, using
                                // the URL list held in detail.
                                FullScDlgForBroswer.newInstance(context, detail.getsImgs(), (Integer) v.getTag())
                                        .show(getSupportFragmentManager(), FullScDlgForBroswer.TAG_NAME);
                            }
                        }

                    }
                });



                // A second view is sized to the screen width and the same height fraction as the
                // pager, with a top margin, and handed with the same URL to the inherited
                // loadImage.
                ImageView ivShow = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), (int) (ScreenUtils.getScreenWidth(context) * 0.6855346f));
                params.setMargins(0, (int)getResources().getDimension(R.dimen.margin_8), 0 ,0);
                ivShow.setLayoutParams(params);
                ivShow.setScaleType(ImageView.ScaleType.CENTER_CROP);

                loadImage(ivShow, url);
            }
        }

        // A new adapter is built over the refilled pages each time. onPageSelected gets a
        // zero-based position, so selecting position 2 of 5 shows "3/5".
        mAdapter = new ShowImageAdapter(mImages);
        mViewPager.setAdapter(mAdapter);
        tvImageNum.setText("1" + "/" + mImages.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tvImageNum.setText((position + 1) + "/" + mImages.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    /**
     * Maps iSalesType to the bottom bar: 1 shows delete and edit; 2 and 6 show delete only; 3
     * shows order and edit; 4 shows online, sold and edit; 5 shows edit only. Any other value
     * hides the whole bar, so each case sets all five buttons to avoid keeping a previous state.
     */
    private void initBottomBtn() {
        Log.i(TAG, "发布状态iSalesType" + iSalesType);
        llayBottom.setVisibility(View.VISIBLE);
        switch (iSalesType) {
            case 1:
                btnOrder.setVisibility(View.GONE);
                btnOnline.setVisibility(View.GONE);
                btnSelled.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnDelete.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                btnSelled.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);
                btnOnline.setVisibility(View.GONE);
                break;
            case 3:
                btnOrder.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                btnSelled.setVisibility(View.GONE);
                btnOnline.setVisibility(View.GONE);
                break;
            case 4:
                btnOnline.setVisibility(View.VISIBLE);
                btnSelled.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);
                break;
            case 5:
                btnDelete.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                btnSelled.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);
                btnOnline.setVisibility(View.GONE);
                break;
            case 6:
                btnDelete.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                btnSelled.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);
                btnOnline.setVisibility(View.GONE);
                break;
            default:
                llayBottom.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnEdit.setVisibility(View.GONE);
                btnSelled.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);
                btnOnline.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of products with every filter empty or zero and bHot true; of the returned
     * items only those whose isbHot is true are kept.
     */
    private void getProducts() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sTransmission", "");
        params.put("iMinOutputStandard", 0);
        params.put("iMaxOutputStandard", 0);
        params.put("iMinCarAge", 0);
        params.put("iMaxCarAge", 0);
        params.put("dMinMileage", 0);
        params.put("dMaxMileage", 0);
        params.put("dMinPrice", 0);
        params.put("dMaxPrice", 0);
        params.put("dMinOutput", 0);
        params.put("dMaxOutput", 0);
        params.put("sBrandId", "");
        params.put("sSeriesId", "");
        params.put("sStyleId", "");
        params.put("sKeyWord", "");
        params.put("sCityName", "");
        params.put("sColor", "");
        params.put("sCountry", "");
        params.put("PageIndex", mPageIndex);
        params.put("bHot", true);
        Call<Result<List<Product>>> productCall = Http.getService().getProducts(Http.getParams(params));
        productCall.enqueue(new Callback<Result<List<Product>>>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(Response<Result<List<Product>>> response, Retrofit retrofit) {
                // isDestroy is checked before the null test so a destroyed activity never switches
                // screens; a null response otherwise shows the server-failure screen.
                if (isDestroy) {
                    return;
                }
                if (response == null) {
                    noServiceView();
                    return;
                }
                final Result<List<Product>> result = response.body();
                if (result != null) {
                    // Stamps the list's last-refresh label with the current month, day and 24-hour
                    // time, then stops the indicators and shows the content screen.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 HH:mm");
                    mListView.setRefreshTime(dateFormat.format(Calendar.getInstance()
                            .getTime()));
                    mListView.stopRefreshAndLoad();
                    successView();
                    Log.i("HY", "产品列表：" + result.toString());
                    // Page 1 clears the list so a refresh replaces it, while later pages append to
                    // what is already there.
                    if (mPageIndex == 1) {
                        mProducts.clear();
                    }
                    // Code 1 appends the hot items and notifies the adapter; code 2 only stops
                    // load-more; any other code leaves the list as it is.
                    switch (result.ResultCode) {
                        case 1:
                            for (Product product : result.Item) {
                                if (product.isbHot()) {
                                    mProducts.add(product);
                                }
                            }
                            mProductAdapter.notifyDataSetChanged();
                            mListView.stopAndCannotLoadMore();
                            break;
                        case 2:
                            mListView.stopAndCannotLoadMore();
                            break;
                    }

                    // Load-more stays on only when pages remain: with PageCount 3 and items
                    // present, page 1 enables it, while page 3 of 3 calls stopAndCannotLoadMore().
                    // A single-page or empty result calls stopAndCannotLoadMore(false) instead.
                    if (mPageIndex == result.PageCount || result.PageCount == 0 || mProducts.size() == 0) {
                        if (result.PageCount > 1) {
                            mListView.stopAndCannotLoadMore();
                        } else {
                            mListView.stopAndCannotLoadMore(false);
                        }
                    } else {
                        mListView.setPullLoadEnable(true);
                    }
                    // An empty list always ends with stopAndCannotLoadMore(false), whichever
                    // branch ran above.
                    if (mProducts.size() == 0) {
                        mListView.stopAndCannotLoadMore(false);
                    }
                    // The server's update timestamp is stored through SPUtil after every non-null
                    // result.
                    SPUtil.saveUsedCarTime(context, result.UpdateTimeStamp);
                } else {
                    noServiceView();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isDestroy) {
                    mListView.stopRefreshAndLoad();
                    noServiceView();
                }
                show("访问服务器失败");
            }
        });
    }

    /**
     * The five listing actions each open a confirmation dialog whose left button cancels and whose
     * right button confirms. Confirm dismisses the dialog and, only when a network is available,
     * posts condition (holding sId) to that action's endpoint; offline, confirm does nothing more.
     */
    @OnClick({R.id.btn_choose_sell_car_delete, R.id.btn_have_selled, R.id.btn_sellCar_online, R.id.btn_sellCar_order,
            R.id.btn_choose_sell_car_edit, R.id.img_header_back, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_sell_car_delete: // 删除
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                    @Override
                    public void singleClick() {
                    }

                    @Override
                    public void rightClick() {
                        dismissDialog();
                        if (NetUtil.isConnnected(context)) {
                            // Delete shows the server message if one came back, and on code 1
                            // finishes with result 24 so the caller can tell a change was made.
                            Call<Result> call = Http.getService().deleteProductRelease(Http.getParams(condition));
                            call.enqueue(new Callback<Result>() {
                                @Override
                                public void onResponse(Response<Result> response, Retrofit retrofit) {
                                    dismissDialog();
                                    if (isDestroy) {
                                        return;
                                    }
                                    Result result = response.body();
                                    if (result != null) {
                                        Log.i(TAG, "删除卖车返回" + result.toString());
                                        if (result.Message != null && result.Message.getsContent() != null) {
                                            show(result.Message.getsContent());
                                        }
                                        if (result.ResultCode == 1) {
                                            setResult(24);
                                            finish();
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    show("访问服务器失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, getResources().getString(R.string.sellcar_delete),
                        getResources().getString(R.string.sellcar_delete_message),
                        new String[]{"取消", "确定"},
                        true, true);
                break;
            case R.id.btn_have_selled://已卖出
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                    @Override
                    public void singleClick() {
                    }

                    @Override
                    public void rightClick() {
                        dismissDialog();
                        if (NetUtil.isConnnected(context)) {
                            // Marking as sold follows the same pattern: any server message is
                            // shown, and code 1 finishes with result 24.
                            Call<Result<String>> call = Http.getService().productSelled(Http.getParams(condition));
                            call.enqueue(new Callback<Result<String>>() {
                                @Override
                                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                                    if (isDestroy) {
                                        return;
                                    }
                                    Result<String> result = response.body();
                                    if (result != null) {
                                        Log.i(TAG, "ProductSelled" + result.toString());
                                        if (result.Message != null && result.Message.getsContent() != null) {
                                            show(result.Message.getsContent());
                                        }
                                        if (result.ResultCode == 1) {
                                            setResult(24);
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    show("访问服务器失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, getResources().getString(R.string.sellcar_selled),
                        getResources().getString(R.string.sellcar_selled_message),
                        new String[]{"取消", "确定"},
                        true, true);
                break;
            case R.id.btn_sellCar_online: //上线
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                    @Override
                    public void singleClick() {
                    }

                    @Override
                    public void rightClick() {
                        dismissDialog();
                        if (NetUtil.isConnnected(context)) {
                            // Unlike delete and sold, the online, order and edit calls show the
                            // exception's own message on failure, and nothing if it has none.
                            Call<Result<String>> call = Http.getService().productOrderOnlin(Http.getParams(condition));
                            call.enqueue(new Callback<Result<String>>() {
                                @Override
                                public void onFailure(Throwable throwable) {
                                    if (throwable.getMessage() != null) {
                                        show(throwable.getMessage());
                                    }
                                }

                                @Override
                                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                                    if (isDestroy) {
                                        return;
                                    }
                                    Result<String> result = response.body();
                                    if (result != null) {
                                        if (result.Message != null && result.Message.getsContent() != null) {
                                            show(result.Message.getsContent());
                                        }
                                        if (result.ResultCode == 1) {
                                            setResult(24);
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, getResources().getString(R.string.sellcar_online),
                        getResources().getString(R.string.sellcar_online_message),
                        new String[]{"取消", "确定"},
                        true, true);
                break;
            case R.id.btn_sellCar_order: //预定
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                    @Override
                    public void singleClick() {
                    }

                    @Override
                    public void rightClick() {
                        dismissDialog();
                        if (NetUtil.isConnnected(context)) {
                            // Reserving follows the online pattern: the server message is shown if
                            // present and code 1 finishes with result 24.
                            Call<Result<String>> call = Http.getService().productOrder(Http.getParams(condition));
                            call.enqueue(new Callback<Result<String>>() {
                                @Override
                                public void onFailure(Throwable throwable) {
                                    if (throwable.getMessage() != null) {
                                        show(throwable.getMessage());
                                    }
                                }

                                @Override
                                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                                    if (isDestroy) {
                                        return;
                                    }
                                    Result<String> result = response.body();
                                    if (result != null) {
                                        if (result.Message != null && result.Message.getsContent() != null) {
                                            show(result.Message.getsContent());
                                        }
                                        if (result.ResultCode == 1) {
                                            setResult(24);
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, getResources().getString(R.string.sellcar_order),
                        getResources().getString(R.string.sellcar_order_message),
                        new String[]{"取消", "确定"},
                        true, true);
                break;
            case R.id.btn_choose_sell_car_edit: //编辑
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                    @Override
                    public void singleClick() {
                    }

                    @Override
                    public void rightClick() {
                        dismissDialog();
                        if (NetUtil.isConnnected(context)) {
                            // Edit shows no server message; on code 1 it opens a loading dialog,
                            // starts SellMyCarActivity with detail serialized into a bundle under
                            // key "sId" inside the "sellcar_edit" extra, then finishes with result
                            // 24. The loading dialog is closed in onStop.
                            Call<Result<String>> call = Http.getService().productModift(Http.getParams(condition));
                            call.enqueue(new Callback<Result<String>>() {
                                @Override
                                public void onFailure(Throwable throwable) {
                                    if (throwable.getMessage() != null) {
                                        show(throwable.getMessage());
                                    }
                                }

                                @Override
                                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                                    if (isDestroy) {
                                        return;
                                    }
                                    Result<String> result = response.body();
                                    if (result != null) {
                                        if (result.ResultCode == 1) {
                                            ShowLoadingDialogUtil.showLoadingDialog(context, "正在还原中", false);
                                            Intent intent = new Intent(SellCarDetailsActivity.this, SellMyCarActivity.class);
                                            Log.d("H2", "detatil--start");
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("sId", detail);
                                            intent.putExtra("sellcar_edit", bundle);
                                            startActivity(intent);
                                            setResult(24);
                                            Log.d("H2", "detatil--finish");
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, getResources().getString(R.string.sellcar_edit),
                        getResources().getString(R.string.sellcar_edit_message),
                        new String[]{"取消", "确定"},
                        true, true);
                break;
            case R.id.img_header_back:
                finish();
                break;
            // Refresh reruns the detail request without calling loading(), so the failure screen
            // stays up until a response replaces it.
            case R.id.btn_refresh:
                getDate(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showContent() {

    }

    /**
     * Pull-to-refresh reloads only page 1 of the product list; the car detail in the header is not
     * requested again.
     */
    @Override
    public void onRefresh() {
        mPageIndex = 1;
        getProducts();
    }

    /**
     * The page number is incremented before the request, so getProducts sends the next page and
     * then compares it with PageCount.
     */
    @Override
    public void onLoadMore() {
        mPageIndex++;
        getProducts();
    }

    private void successView() {
        rlSuccess.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }


    private void noWifiView() {
        mFailView.setVisibility(View.VISIBLE);
        rlSuccess.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Unlike noWifiView, this also forces the fail image visible before setting the server-failure
     * icon and text.
     */
    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        rlSuccess.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        mFailImg.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.icon_fail);
        btnRefresh.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("H2", "onPause");
    }

    /**
     * Closing the loading dialog here covers the dialog opened by the edit action just before this
     * activity finishes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("H2", "onStop");
        ShowLoadingDialogUtil.closeLoadingDialog();
    }

}
