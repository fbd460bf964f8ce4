/*
 * Shows the detail of one used car: a header with a photo pager, price, specs, a highlight grid
 * and financing banners, placed above a list of hot products, with a bottom bar to collect,
 * consult, call and share. The product id comes from the launching intent. getData builds the
 * header and the list, then sends the detail, browse-record and phone requests. A live detail
 * response starts the collection-state check; a successful one also starts the hot-product request
 * and runs BindData, which fills the header from mProduct. Loading, success and failure panels are
 * switched by loading, successView, noWifiView and noServiceView.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.CarDetailLightConfigAdapter;
import com.dalrabex.finance.smartcar.adapter.ProductAdapter;
import com.dalrabex.finance.smartcar.adapter.ShowImageAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.model.PaySteps;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.model.SellCarHighLight;
import com.dalrabex.finance.smartcar.model.TelephoneQuery;
import com.dalrabex.finance.smartcar.ui.fragment.FullScDlgForBroswer;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.util.Tools;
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
 * 在售车详情
 */
@SuppressLint("InflateParams")
public class BuyCarDetailActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.lv_usedCar)
    XListView mListView;
    @Bind(R.id.loading)
    View mLoadingView;
    @Bind(R.id.img_fail)
    ImageView mFailImg;
    @Bind(R.id.txt_fail_content)
    TextView mFailText;
    @Bind(R.id.rl_lv_success)
    RelativeLayout rlSuccess;
    @Bind(R.id.tv_add_collect)
    TextView tvAddCollect;
    @Bind(R.id.ll_add_collect)
    LinearLayout llAddCollect;
    @Bind(R.id.ll_callSeller)
    LinearLayout llCallSeller;
    @Bind(R.id.ll_advisory)
    LinearLayout llAdvisory;
    @Bind(R.id.tv_header_text_right)
    TextView tvHeaderRight;
    @Bind(R.id.tv_advisory)
    TextView tvAdvisory;
    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;
    @Bind(R.id.btn_refresh)
    Button btnRefresh;

    private LayoutInflater mInflater;
    private View mHeaderView;
    /**
     * One-based page of the hot-product request: onRefresh resets it to 1, onLoadMore increments
     * it, and page 1 clears mProducts before new rows are added.
     */
    private int mPageIndex = 1;

    private ProductAdapter mProductAdapter;
    /**
     * Taken from the "productId" intent extra and sent as "id" for the detail, "uProductId" for
     * the collection state and "sProductId" for the browse record. A missing extra is sent as
     * null.
     */
    private String mProductId;
    private ShowImageAdapter mAdapter;
    /**
     * One ImageView per non-blank image URL, in URL order; it backs the pager adapter and the
     * "n/total" counter.
     */
    private List<View> mImages;
    /**
     * Shared with mProductAdapter and changed in place before notifyDataSetChanged, so it must not
     * be reassigned after initListView.
     */
    private List<Product> mProducts;
    /**
     * Last collection state reported by the server; it decides whether joinAndCancelCollection
     * sends cancel or join.
     */
    private boolean mHasCollected;
    @Bind(R.id.fail)
    View mFailView;
    @Bind(R.id.img_collect)
    ImageView mCollectIcon;
    /**
     * Set by a successful detail response and null until then; BindData, the share buttons, chat
     * and call all read it.
     */
    private Product mProduct;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    /**
     * These header views live in the separately inflated header rather than the content view, so
     * findHeaderViews looks them up by hand.
     */
    TextView tvCarTitle;
    TextView tvPrice;
    TextView tvTransfer;
    TextView tvLocation;
    TextView tvCarColor;
    TextView tvCarType;
    TextView tvMaintenance;
    TextView tvTransferCount;
    TextView tvEmission;
    TextView tvImageNum;
    TextView tvCarMill;
    TextView tvDescription;
    TextView tvRegsTime;
    TextView tvCarOutput;
    TextView tvLicenseLoction;
    ImageView iv0Pay;
    RelativeLayout rl0Loan;
    TextView tvReason;
    TextView tvEstmPrice;
    ImageView ivLoanBuyCar;
    TextView tvCarNo;
    ImageView ivStatus;
    TextView tvForceInsurance;
    ImageView ivPlatForm;
    TextView tv0PayTittle;
    /**
     * Share thumbnail built from the first image URL in BindData; it stays null when the product
     * has no images and is passed to every share action.
     */
    UMImage image;


    private CarDetailLightConfigAdapter cdlAdapter;//在售车详情的亮点配置适配器
    private List<String> imgUrls;//主图片区域图片地址集合
    private List<SellCarHighLight> mList;//在售车的亮点配置集合
    NoScrollGridView gvLightConfig;//在售车的亮点配置界面
    FlowLayout flProductIntro;
    ViewPager mViewPager;//主图片区域控件
    LinearLayout llHighLight;
    /**
     * Share dialog, replaced with a new one on each tap of the share button.
     */
    private AlertDialog dlg;

    @Override
    @SuppressLint("InlinedApi")
    protected void setContentView() {
        setContentView(R.layout.activity_buy_car_detail);

        // Read before getData runs, because every request built by this screen uses mProductId.
        mProductId = getIntent().getStringExtra("productId");

        // From API 19 the status bar is translucent and the decor view lays out beneath it; older
        // devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            // translucent status bar get the full window
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    @Override
    protected void getData() {
        // initHeader and initListView create the views and lists that the request callbacks write
        // into, so both must run before initData sends anything.
        initHeader();
        initListView();

        // 刷新界面
        initData();
    }

    /**
     * 刷新重新进行请求
     */
    private void initData() {
        getDate(false);
    }

    /**
     * Synchronized on the activity, but every request is asynchronous, so the lock covers only the
     * sending, not the responses. Offline, nothing is sent: the list's refresh and load indicators
     * stop and the no-network panel is shown. isLoadMore false scrolls the list back to the top.
     */
    private synchronized void getDate(boolean isLoadMore) {
        if (NetUtil.isConnnected(context)) {
            // 联系卖家电话获取
            getTelephone();
            // 获取车辆详情
            getCarDetail();
            // A browse record is posted each time the detail is requested.
            addBrowseRecord();
            if (!isLoadMore) {
                mListView.smoothScrollToPosition(0);
            }
        } else {
            mListView.stopRefreshAndLoad();
            noWifiView();
        }
    }

    /**
     * 加载车辆详情
     */
    private void getCarDetail() {
        Map<String, Object> condition = new HashMap<>();
        condition.put("id", mProductId);
        // The map passes through Http.getParams before it reaches the service method.
        Call<Result<Product>> callDetail = Http.getService().getCarDetail(
                Http.getParams(condition));
        callDetail.enqueue(new Callback<Result<Product>>() {

            @Override
            public void onResponse(Response<Result<Product>> response,
                                   Retrofit retrofit) {
                // A response can arrive after the activity is destroyed; returning early keeps the
                // callback from touching released views.
                if (isDestroy) {
                    return;
                }
                // The collection check starts for every live response, including failing ones,
                // before the body is looked at.
                checkCollectionState();
                if (response != null) {
                    final Result<Product> result = response.body();
                    if (result != null) {
                        Log.i("H2", "车辆详情：" + result.Item);
                        // Only ResultCode 1 with a non-null Item reaches the hot-product list and
                        // BindData. Codes 3 and 4 show a toast first, and any other code or an
                        // empty body shows the server-failure panel.
                        switch (result.ResultCode) {
                            case 1:

                                mProduct = result.Item;
                                if (mProduct != null) {
                                    // getProducts starts before BindData, and it is its callback
                                    // that calls successView, so the filled header and the list
                                    // appear together.
                                    getProducts();
                                    BindData();
                                } else {
                                    noServiceView();
                                }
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
                    } else {
                        noServiceView();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isDestroy) {
                    // A transport failure shows the server-failure panel unless the activity is
                    // already gone.
                    noServiceView();
                }
            }
        });
    }

    /**
     * Requests one page of the general product search with every filter blank or zero and bHot
     * set, then keeps only rows whose bHot flag is true.
     */
    private void getProducts() {
        Map<String, Object> params = new HashMap<>();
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

        // PageIndex comes from mPageIndex, which onRefresh and onLoadMore change before calling
        // this method.
        final Call<Result<List<Product>>> productCall = Http.getService().getProducts(Http.getParams(params));
        productCall.enqueue(new Callback<Result<List<Product>>>() {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onResponse(Response<Result<List<Product>>> response, Retrofit retrofit) {
                if (isDestroy) {
                    return;
                }
                if (response != null) {
                    Result<List<Product>> result = response.body();
                    if (result != null) {
                        // Refresh time is formatted as month and day followed by 24-hour hours and
                        // minutes.
                        String time = new SimpleDateFormat("M月d日 HH:mm")
                                .format(Calendar.getInstance().getTime());
                        mListView.setRefreshTime(time);
                        // Indicators stop and the success panel is shown for any non-null body,
                        // whatever the result code.
                        mListView.stopRefreshAndLoad();
                        successView();
                        Log.i("HY", "产品列表：" + result.toString());
                        // 刷新时清空集合
                        if (mPageIndex == 1) {
                            mProducts.clear();
                        }
                        switch (result.ResultCode) {
                            case 1:
                                // result.Item is iterated directly, so code 1 expects a non-null
                                // list; rows not flagged hot are dropped, so a page can add fewer
                                // rows than the server sent.
                                for (Product product : result.Item) {
                                    if (product.isbHot()) {
                                        mProducts.add(product);
                                    }
                                }
                                mProductAdapter.notifyDataSetChanged();
                                // Load-more is switched off here; the page-count check below can
                                // switch it back on with setPullLoadEnable(true).
                                mListView.stopAndCannotLoadMore();
                                break;
                            case 2:
                                mListView.stopAndCannotLoadMore();
                                break;
                        }
                        // 加载完成
                        if (mPageIndex == result.PageCount
                                || result.PageCount == 0 || mProducts.size() == 0) {
                            // Reached when the last page has loaded, the server reports zero
                            // pages, or no rows were kept. For example, with PageCount 3, pages 1
                            // and 2 go to setPullLoadEnable(true), while page 3 lands here and
                            // uses the no-argument stopAndCannotLoadMore because 3 > 1. With
                            // PageCount 1 or 0, the false overload is used.
                            if (result.PageCount > 1) {
                                mListView.stopAndCannotLoadMore();
                            } else {
                                mListView.stopAndCannotLoadMore(false);
                            }
                        } else {
                            mListView.setPullLoadEnable(true);
                        }
                        // An empty list always ends with the false overload, even if the branch
                        // above chose the other one.
                        if (mProducts.size() == 0) {
                            // 隐藏自动刷新
                            mListView.stopAndCannotLoadMore(false);
                        }
                        SPUtil.saveUsedCarTime(context, result.UpdateTimeStamp);
                    } else {
                        noServiceView();
                    }
                } else {
                    noServiceView();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isDestroy) {
                    // Stops the pull indicators so they don't keep running behind the failure
                    // panel.
                    mListView.stopRefreshAndLoad();
                    noServiceView();
                }
                show("访问服务器失败");
            }
        });
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        // loading hides the list, the fail panel and the refresh button and shows the spinner
        // until a callback switches panels.
        loading();
        findHeaderViews();
        // The header is part of the list, so the photos and specs scroll together with the
        // hot-product rows.
        mListView.addHeaderView(mHeaderView);
        initHeaderData();
    }

    /**
     * 初始化主图片区域数据
     */
    private void initHeaderData() {
        imgUrls = new ArrayList<>();
        // The pager takes the full screen width and a height of width × 0.6855346, truncated: for
        // an mScreenWidth of 1080 that is (int) 740.38 = 740. BindData uses the same figure for
        // its photo pages.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = mScreenWidth;
        params.height = (int) (mScreenWidth * 0.6855346f);
        mViewPager.requestLayout();
        mImages = new ArrayList<>();
        mList = new ArrayList<>();
        // mList is handed to the highlight adapter here and filled in place later by BindData, so
        // it must stay the same instance.
        cdlAdapter = new CarDetailLightConfigAdapter(context, mList, R.layout.item_grid_detail_car_light);
        gvLightConfig.setAdapter(cdlAdapter);
    }

    private void loading() {
        mFailView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void findHeaderViews() {
        mInflater = LayoutInflater.from(this);
        // Inflated with a null parent because the list adds it as a header; the class-level
        // InflateParams suppression covers this call.
        mHeaderView = mInflater.inflate(R.layout.activity_sell_car_detail_header, null);
        mViewPager = (ViewPager) mHeaderView.findViewById(R.id.viewer);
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
        // mCarFrom is declared further down the class, which Java allows; it is found here with
        // the other header views.
        mCarFrom = (TextView) mHeaderView.findViewById(R.id.tv_from);
        tvDescription = (TextView) mHeaderView.findViewById(R.id.tv_car_description);
        iv0Pay = (ImageView) mHeaderView.findViewById(R.id.iv_buycar_zero_pay);
        tvReason = (TextView) mHeaderView.findViewById(R.id.tv_refuse_reason);
        tvEstmPrice = (TextView) mHeaderView.findViewById(R.id.tv_estimated_price);
        tv0PayTittle = (TextView) mHeaderView.findViewById(R.id.tv_buy_cay_pay_0_first_tittle);
        tvRegsTime = (TextView) mHeaderView.findViewById(R.id.tv_car_register_time);
        tvCarOutput = (TextView) mHeaderView.findViewById(R.id.tv_car_output);
        //上牌地区
        tvLicenseLoction = (TextView) mHeaderView.findViewById(R.id.tv_car_license_location);
        flProductIntro = (FlowLayout) mHeaderView.findViewById(R.id.tfl_product_intro);
        //亮点配置
        gvLightConfig = (NoScrollGridView) mHeaderView.findViewById(R.id.gv_light_config);
        ivLoanBuyCar = (ImageView) mHeaderView.findViewById(R.id.iv_loan_buy_car);
        ivStatus = (ImageView) mHeaderView.findViewById(R.id.iv_detail_status);
        //车辆编号
        tvCarNo = (TextView) mHeaderView.findViewById(R.id.tv_car_no);
        //交强险
        tvForceInsurance = (TextView) mHeaderView.findViewById(R.id.tv_force_insurance);
        llHighLight = (LinearLayout) mHeaderView.findViewById(R.id.ll_detail_high_light);
        ivPlatForm = (ImageView) mHeaderView.findViewById(R.id.iv_platForm_from);
    }

    private void initListView() {
        mProducts = new ArrayList<>();
        mProductAdapter = new ProductAdapter(this, mProducts, R.layout.item_used_car_lv);
        // Pull-to-load starts off; getProducts switches it on only while more pages remain.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mProductAdapter);
        // Tapping a hot product opens a fresh detail screen for it and finishes this one, so the
        // back stack does not grow with each hop. The null check skips rows that carry no Product.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = (Product) parent.getItemAtPosition(position);
                if (product != null) {
                    Intent intent = new Intent(BuyCarDetailActivity.this, BuyCarDetailActivity.class);
                    intent.putExtra("productId", product.getsProductId());
                    startActivity(intent);
                    BuyCarDetailActivity.this.finish();
                }
            }
        });
    }

    /**
     * getDate runs once per getData, so this runs at most once per detail load. It appends to
     * mList, imgUrls and mImages without clearing them. It also makes the share button and the
     * bottom-bar buttons visible.
     */
    protected void BindData() {
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setBackground(context.getResources().getDrawable(R.drawable.ico_zhuanfa));
        llAddCollect.setVisibility(View.VISIBLE);
        llAdvisory.setVisibility(View.VISIBLE);
        llCallSeller.setVisibility(View.VISIBLE);
        // The publisher icon is loaded only when its URL is non-empty; otherwise the view keeps
        // its layout default.
        if (!TextUtils.isEmpty(mProduct.getsUserIcon())){
            loadImage(ivPlatForm,mProduct.getsUserIcon());
        }
        // The four status checks are independent and run in order, so when several hold, the later
        // badge wins. For example, a deleted product with sale status 3 ends with the delete icon.
        // Each check disables the consult and call buttons and gives them their greyed
        // backgrounds.
        if (mProduct.getiSaleStatus() == 2) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ico_reserve);
            llAdvisory.setEnabled(false);
            llAdvisory.setBackgroundResource(R.color.car_detail_not_advisory);
            llCallSeller.setEnabled(false);
            llCallSeller.setBackgroundResource(R.color.car_detail_not_call_seller);
        }
        if (mProduct.getiSaleStatus() == 3) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.icon_sale);
            llAdvisory.setEnabled(false);
            llAdvisory.setBackgroundResource(R.color.car_detail_not_advisory);
            llCallSeller.setEnabled(false);
            llCallSeller.setBackgroundResource(R.color.car_detail_not_call_seller);
        }
        if (mProduct.getiPublishStatus() == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.icon_out);
            llAdvisory.setEnabled(false);
            llAdvisory.setBackgroundResource(R.color.car_detail_not_advisory);
            llCallSeller.setEnabled(false);
            llCallSeller.setBackgroundResource(R.color.car_detail_not_call_seller);
        }
        if (mProduct.isbIsDelete()) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.icon_delete);
            llAdvisory.setEnabled(false);
            llAdvisory.setBackgroundResource(R.color.car_detail_not_advisory);
            llCallSeller.setEnabled(false);
            llCallSeller.setBackgroundResource(R.color.car_detail_not_call_seller);
        }
        // When the publish source is "平台", the consult button is hidden and call-seller gets
        // weight 2; otherwise both take weight 1. requestLayout applies the changed weight.
        if ("平台".equals(mProduct.getsPublishSource())) {
            llAdvisory.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) llCallSeller.getLayoutParams()).weight = 2;
            llCallSeller.requestLayout();
        } else {
            llAdvisory.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) llCallSeller.getLayoutParams()).weight = 1;
            llCallSeller.requestLayout();
        }

        /** 判断是0首付贷款图片是否显示 */
        if (mProduct.getPaySteps() != null) {
            // An empty step list hides the zero-down banner, as does a null list in the else
            // branch below. The first step fills the banner, and a second step, when present,
            // fills the loan image.
            if (mProduct.getPaySteps().size() == 0) {
                rl0Loan.setVisibility(View.GONE);
            } else if (mProduct.getPaySteps().size() > 0) {
                final PaySteps paySteps1 = mProduct.getPaySteps().get(0);
                if (paySteps1 != null) {
                    if (!TextUtils.isEmpty(paySteps1.getsImg())) {
                        Picasso.with(context).load(paySteps1.getsImg()).into(iv0Pay);
                    }
                    String s0payContent = paySteps1.getsContent();
                    String s0payMoney = paySteps1.getsMoney();
                    if (!TextUtils.isEmpty(s0payContent)&&!TextUtils.isEmpty(s0payMoney)){
                        // Highlights the money text inside the content text. For example, content
                        // "Pay 0 down" with money "0" gives start 4 and end 5, and that character
                        // turns orange at 16sp. If the money text is absent, indexOf returns -1
                        // and the text is set without spans.
                        int start = s0payContent.indexOf(s0payMoney);
                        int end = start + s0payMoney.length();
                        SpannableString sst = new SpannableString(s0payContent);
                        // 金额不在文案中时不做高亮
                        if (start >= 0) {
                            sst.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_app)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sst.setSpan(new AbsoluteSizeSpan(ConversionUtil.sp2px(context, 16)),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv0PayTittle.setText(sst);
                    }
                    // The banner's click handler is set only when the first step is non-null; it
                    // reads the step's URL at click time.
                    rl0Loan.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BuyCarDetailActivity.this, WebActivity.class);
                            intent.putExtra("title", "购车0首付");
                            intent.putExtra("url", paySteps1.getsUrl());
                            startActivity(intent);
                        }
                    });
                }
            }
            // This is a separate if rather than an else-if, so both the first and the second step
            // can be bound.
            if (mProduct.getPaySteps().size() > 1) {
                final PaySteps paySteps2 = mProduct.getPaySteps().get(1);
                if (paySteps2 != null) {
                    Picasso.with(getApplicationContext()).load(paySteps2.getsImg()).into(ivLoanBuyCar);
                }
                ivLoanBuyCar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BuyCarDetailActivity.this, WebActivity.class);
                        intent.putExtra("title", "购车0首付");
                        intent.putExtra("url", paySteps2.getsUrl());
                        startActivity(intent);
                    }
                });
            }
        } else {
            rl0Loan.setVisibility(View.GONE);
        }

        /** 绑定各个字段的数据 */
        if (mProduct.isbCompulsoryInsurance()) {
            tvForceInsurance.setText("有");
        } else {
            tvForceInsurance.setText("无");
        }

        /** 在售车详情中亮点配置 */
        if (mProduct.getHighlight() != null) {
            // A null or empty highlight list hides the section; otherwise the rows are copied into
            // mList, which the grid adapter already holds.
            if (mProduct.getHighlight().size() == 0) {
                llHighLight.setVisibility(View.GONE);
            } else {
                mList.addAll(mProduct.getHighlight());
                cdlAdapter.notifyDataSetChanged();
            }
        } else {
            llHighLight.setVisibility(View.GONE);
        }

        // Tags are display-only; clicks are turned off before the tags are bound.
        flProductIntro.setCanClick(false);
        if (mProduct.getSellTag()!=null)
            flProductIntro.setListTags(mProduct.getSellTag(),R.drawable.shape_button_show_result_no_corner,R.color.color_text_hint);
        tvEmission.setText(mProduct.getsOutputStandard());
        tvEstmPrice.setText(mProduct.getValuationRange());
        // Appending "" turns the int into a String, so setText(CharSequence) is called rather than
        // the resource-id overload.
        tvTransferCount.setText(mProduct.getiTransferCount() + "");
        tvCarNo.setText("车辆编号 : " + mProduct.getsNo());
        tvHeaderTitle.setText(mProduct.getsSeriesName());
        tvCarTitle.setText(mProduct.getsName());
        // The span covers every character except the last, so "12.5 万" shows "12.5 " at double
        // size and "万" at normal size.
        Spannable spannable = new SpannableString(mProduct.getdSalePrice() + " 万");
        spannable.setSpan(new RelativeSizeSpan(2), 0, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannable);
        tvTransfer.setText(mProduct.getsTransferFee());
        // Licensed cars show the time and city as given. An unlicensed car whose licence time
        // contains "1900" shows "未上牌" in both fields; any other value is shown as is. The licence
        // time must be non-null when the flag is false.
        if (mProduct.isbCarLicence()) {
            tvRegsTime.setText(mProduct.getsCarLicenseTime());
            tvLicenseLoction.setText(mProduct.getsLicenceCity());
        } else if (mProduct.getsCarLicenseTime().contains("1900")) {
            tvRegsTime.setText("未上牌");
            tvLicenseLoction.setText("未上牌");
        } else {
            tvRegsTime.setText(mProduct.getsCarLicenseTime());
            tvLicenseLoction.setText(mProduct.getsLicenceCity());
        }

        tvCarMill.setText(mProduct.getsMileage());
        tvCarOutput.setText(mProduct.getsOutput());
        tvLocation.setText(mProduct.getsCityName());
        tvCarColor.setText(mProduct.getsColor());
        tvCarType.setText(mProduct.getsType());
        tvMaintenance.setText(mProduct.getsTimelyMaintenance());
        mCarFrom.setText(mProduct.getsPublishSource());
        tvDescription.setText(mProduct.getsSellerDesc());

        // Only a non-empty image list sets the share thumbnail (the first URL, even if blank) and
        // builds pager pages. A blank URL is skipped but keeps its index i as the tag, so tags
        // match positions in imgUrls, not in mImages.
        if (mProduct.getlImage() != null && mProduct.getlImage().size() > 0) {
            imgUrls.addAll(mProduct.getlImage());
            image = new UMImage(this, imgUrls.get(0));
            for (int i = 0; i < imgUrls.size(); i++) {
                String url = imgUrls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    final ImageView imageView = new ImageView(context);
                    // Same height as the pager; resize with width 0 lets Picasso keep the aspect
                    // ratio while matching this height.
                    final int height = (int) (mScreenWidth * 0.6855346f);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // RGB_565 stores 2 bytes per pixel instead of 4, halving the memory each photo
                    // uses.
                    Picasso.with(context).load(url).resize(0, height).config(Bitmap.Config.RGB_565).into(imageView, new com.squareup.picasso.Callback() {

                        @Override
                        public void onSuccess() {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                            if (bitmapDrawable != null) {
                                int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                                int bitmapHeight = bitmapDrawable.getBitmap().getHeight();
                                // A bitmap taller than the pager is cut to a centred band of pager
                                // height. For example, bitmap height 800 and height 740 gives a
                                // start row of (800 - 740) / 2 = 30.
                                if (bitmapHeight > height) {
                                    Bitmap bitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), 0,
                                            (int) ((bitmapHeight - height) / 2f), bitmapWidth, height);
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    mImages.add(imageView);
                    imageView.setTag(i);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the full-screen browser over every URL, starting at the tapped
                            // view's imgUrls index.
                            if (mProduct != null && mProduct.getlImage().size() > 0) {
                                FullScDlgForBroswer
                                        .newInstance(context, imgUrls,
                                                (Integer) v.getTag()).show(
                                        getSupportFragmentManager(),
                                        FullScDlgForBroswer.TAG_NAME);
                            }
                        }
                    });
                }
            }
        }
        // The adapter is built even when there are no images, which gives an empty pager and the
        // counter "0/0".
        mAdapter = new ShowImageAdapter(mImages);
        mViewPager.setAdapter(mAdapter);
        if (mImages.size() == 0) {
            tvImageNum.setText(0 + "/" + mImages.size());
        } else {
            tvImageNum.setText(1 + "/" + mImages.size());
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page shows "1/n".
                tvImageNum.setText((position + 1) + "/" + mImages.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 检查是否收藏
     */
    private void checkCollectionState() {
        // Codes 1 and 2 apply the server's flag to mHasCollected, the label and the icon, and Item
        // must be non-null because it is unboxed. Codes 3 and 4 reset only the label and leave the
        // flag and icon as they are. Failures are silent.
        Map<String, Object> condition = new HashMap<>();
        condition.put("uProductId", mProductId);
        Call<Result<Boolean>> callAddCollection = Http.getService()
                .getCollectionState(Http.getParams(condition));
        callAddCollection.enqueue(new Callback<Result<Boolean>>() {

            @Override
            public void onResponse(Response<Result<Boolean>> response, Retrofit retrofit) {
                if (isDestroy) {
                    return;
                }
                if (response != null) {
                    Result<Boolean> result = response.body();
                    if (result != null) {
                        Log.i("林立", "是否收藏：" + result.toString());
                        switch (result.ResultCode) {
                            case 1:
                            case 2:
                                mHasCollected = result.Item;
                                if (mHasCollected) {
                                    tvAddCollect.setText("取消收藏");
                                    mCollectIcon.setImageResource(R.drawable.ico_like);
                                } else {
                                    tvAddCollect.setText("加入收藏");
                                    mCollectIcon.setImageResource(R.drawable.ico_no_like);
                                }
                                break;
                            case 3:
                            case 4:
                                tvAddCollect.setText("加入收藏");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * 添加浏览记录
     */
    private void addBrowseRecord() {
        // Posts a view record for this product; the response is only logged, and failures are
        // silent.
        Map<String, Object> condition = new HashMap<>();
        condition.put("sProductId", mProductId);
        Call<Result<String>> callHistory = Http.getService()
                .addBrowseRecord(Http.getParams(condition));
        callHistory.enqueue(new Callback<Result<String>>() {

            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (isDestroy) {
                    return;
                }
                if (response != null) {
                    Result<String> result = response.body();
                    if (result != null) {
                        Log.i("林立", "添加浏览记录：" + result.toString());
                        switch (result.ResultCode) {
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Nothing to do here: the request callbacks switch the panels.
     */
    @Override
    protected void showContent() {
    }

    /**
     * Header view for the publish source; it lives in the inflated header, so it is found in
     * findHeaderViews instead of being bound.
     */
    TextView mCarFrom;

    /**
     * These ids match the five click bindings in the generated binder, which reaches this method
     * through a debouncing listener.
     */
    @OnClick({R.id.ll_add_collect, R.id.ll_advisory, R.id.ll_callSeller, R.id.img_header_back, R.id.tv_header_text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Collecting and calling need a login; without one, LoginActivity starts with request
            // code 0 or 5, and onActivityResult resumes the action on result code 1. Consulting
            // checks login itself and uses code 85.
            case R.id.ll_add_collect:
                if (AppContext.isLogin()) {
                    joinAndCancelCollection();
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.ll_advisory:
                enterProductChat();
                break;
            case R.id.ll_callSeller:
                if (AppContext.isLogin()) {
                    callSeller();
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.img_header_back:
                finish();
                break;
            //分享逻辑
            case R.id.tv_header_text_right:
                    // A new dialog is built on each tap. Each platform button checks connectivity,
                    // then shares the name, a headline made of brand, series and price, the
                    // product's shared URL and the thumbnail, and dismisses the dialog. When
                    // offline it shows a toast and leaves the dialog open.
                    dlg = new AlertDialog.Builder(this).create();
                    dlg.show();
                    Window window = dlg.getWindow();
                    window.setContentView(R.layout.dialog_share_app);
                    TextView tvWx = (TextView) window.findViewById(R.id.tv_wx);
                    TextView tvPyq = (TextView) window.findViewById(R.id.tv_pyq);
                    TextView tvSina = (TextView) window.findViewById(R.id.tv_sina);
                    TextView tvQQ = (TextView) window.findViewById(R.id.tv_qq);

                    tvWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean b = Tools.checkIsOnLine(context);
                            if (b) {
                                new ShareAction(BuyCarDetailActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umShareListener)
                                        .withText(mProduct.getsName())
                                        .withTitle("劲爆好价！"+mProduct.getsBrandName()+mProduct.getsSeriesName()+mProduct.getdSalePrice()+"万！")
                                        .withTargetUrl(mProduct.getSharedUrl()).withMedia(image).share();
                                dlg.dismiss();
                            } else {
                                show("请检查网络");
                            }
                        }
                    });

                    tvPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean b = Tools.checkIsOnLine(context);
                            if (b) {
                                new ShareAction(BuyCarDetailActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(umShareListener)
                                        .withText(mProduct.getsName())
                                        .withTitle("劲爆好价！"+mProduct.getsBrandName()+mProduct.getsSeriesName()+mProduct.getdSalePrice()+"万！")
                                        .withTargetUrl(mProduct.getSharedUrl()).withMedia(image).share();
                                dlg.dismiss();
                            } else {
                                show("请检查网络");
                            }
                        }
                    });

                    tvSina.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean b = Tools.checkIsOnLine(context);
                            if (b) {

                                // This platform receives the headline as its text, with no
                                // separate title or name.
                                new ShareAction(BuyCarDetailActivity.this)
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .setCallback(umShareListener)
                                        .withText("劲爆好价！"+mProduct.getsBrandName()+mProduct.getsSeriesName()+mProduct.getdSalePrice()+"万！")
                                        .withTargetUrl(mProduct.getSharedUrl())
                                        .withMedia(image)
                                        .share();
                                dlg.dismiss();
                            } else {
                                show("请检查网络");
                            }
                        }
                    });

                    tvQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean b = Tools.checkIsOnLine(context);
                            if (b) {
                                new ShareAction(BuyCarDetailActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(umShareListener)
                                        .withText(mProduct.getsName())
                                        .withTitle("劲爆好价！"+mProduct.getsBrandName()+mProduct.getsSeriesName()+mProduct.getdSalePrice()+"万！")
                                        .withTargetUrl(mProduct.getSharedUrl())
                                        .withMedia(image)
                                        .share();
                                dlg.dismiss();
                            } else {
                                show("请检查网络");
                            }
                        }
                    });
                break;

        }
    }

    /**
     * Turns the share outcome for any platform into a toast: success, failure or cancelled.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            show("分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            show("分享取消了");
        }
    };

    /**
     * Needs a product number, a login, and both a sale id and a product id; the sale id is sent as
     * the chat id. Without a login it starts LoginActivity with code 85, and onActivityResult
     * calls this method again.
     */
    private void enterProductChat() {
        if (!TextUtils.isEmpty(mProduct.getsNo())) {
            if (AppContext.isLogin()) {
                if (!TextUtils.isEmpty(mProduct.getsSaleId()) && !TextUtils.isEmpty(mProduct.getsProductId())) {
                    Intent intent = new Intent(context, ProductChatActivity.class);
                    intent.putExtra("productId", mProduct.getsProductId());
                    intent.putExtra("chatId", mProduct.getsSaleId());
                    startActivity(intent);
                } else {
                    show("未找到该产品消息");
                }
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivityForResult(intent, 85);
            }
        } else {
            show("未发现该编号的产品");
        }
    }


    private void callSeller() {
        if (AppContext.isLogin()) {
            // The dialog text is the phone number, then the seller name in full-width brackets
            // when present, then a blank line and the note.
            if (!TextUtils.isEmpty(mProduct.getsSaleTel())) {
                String toast = "联系时，请说明是在智慧汽车网上看到的车源，谢谢！";
                SpannableString spannableString = new SpannableString(
                        mProduct.getsSaleTel() + (TextUtils.isEmpty(mProduct
                        .getsSaleName()) ? "" : "（" + mProduct.getsSaleName()
                        + "）")
                                + "\n\n" + toast);
                // The note is the last toast.length() characters, so both spans cover exactly that
                // part. For example, a 15-character prefix plus the two newlines makes the note
                // start at 17, and the spans run from 17 to the end.
                spannableString.setSpan(new RelativeSizeSpan(0.8f),
                        spannableString.length() - toast.length(),
                        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_bg_light)),
                        spannableString.length() - toast.length(),
                        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                    @Override
                    public void singleClick() {

                    }

                    @Override
                    public void rightClick() {
                        // The tap is counted before the dialer opens; ACTION_DIAL only fills in
                        // the number and does not place the call.
                        callCollectCount();
                        // 呼叫电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mProduct.getsSaleTel());
                        intent.setData(data);
                        startActivity(intent);
                        dismissDialog();

                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        // Cancel only closes the dialog.
                        dismissDialog();
                    }
                }.creatCustomDialog(context, "拨打电话", spannableString,
                        new String[]{"取消", "拨打"}, true, true);
            } else {
                show("没有该卖家的联系方式");
            }
        } else {
            show("请先登录用户");
        }
    }

    /**
     * Posts a module-click statistic for the call-seller action when online; the response and any
     * failure are ignored, and nothing is sent offline.
     */
    private void callCollectCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("iAccessType", 2);
        map.put("iAccessModel", 401);// 功能大类
        map.put("sAccessModelName", getApplicationContext().getResources().getString(R.string.detail_call_seller));// 统计模板名字
        map.put("sAccessUrl", null);

        if (NetUtil.isConnnected(context)) {
            Call<Result<String>> call = Http.getService().postMoudleClickCount(Http.getParams(map));
            call.enqueue(new Callback<Result<String>>() {

                @Override
                public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }

    /**
     * The collect button is disabled while the request is pending, so a second tap cannot start
     * another one; it is enabled again on response or failure while the activity is alive.
     * mHasCollected chooses cancel or join. The flag, label and icon flip only for codes 1 and 2
     * with Item true. Offline, nothing happens.
     */
    private void joinAndCancelCollection() {
        if (NetUtil.isConnnected(context)) {
            llAddCollect.setEnabled(false);
            Map<String, Object> condition = new HashMap<>();
            condition.put("uProductId", mProduct.getsProductId());
            // The device id is sent together with the product id for both the join and the cancel
            // calls.
            condition.put("sDevice", SPUtil.getDeviceId(context));
            Call<Result<Boolean>> call;
            if (mHasCollected) {
                call = Http.getService().cancelCollection(Http.getParams(condition));
            } else {
                call = Http.getService().joinCollection(Http.getParams(condition));
            }

            call.enqueue(new Callback<Result<Boolean>>() {

                @Override
                public void onResponse(Response<Result<Boolean>> response, Retrofit retrofit) {
                    if (isDestroy) {
                        return;
                    }
                    llAddCollect.setEnabled(true);

                    if (response != null) {
                        Result<Boolean> result = response.body();
                        if (result != null) {
                            Log.i("林立", "是否收藏：" + result.toString());

                            Intent intent2Collect = new Intent();
                            intent2Collect
                                    .setAction("com.smartcar.collectact.refresh");
                            // The refresh broadcast is sent for any non-null body, before the
                            // result code is checked.
                            context.sendBroadcast(intent2Collect);

                            switch (result.ResultCode) {
                                case 1:
                                case 2:
                                    MessageInfo message = result.Message;
                                    if (mHasCollected) {
                                        // 已收藏的执行取消收藏操作
                                        if (result.Item) {
                                            tvAddCollect.setText("加入收藏");
                                            mHasCollected = false;
                                            mCollectIcon.setImageResource(R.drawable.ico_no_like);
                                        }
                                    } else {
                                        // 未收藏的执行加入收藏操作
                                        if (result.Item) {
                                            tvAddCollect.setText("取消收藏");
                                            mHasCollected = true;
                                            mCollectIcon.setImageResource(R.drawable.ico_like);
                                        }
                                    }
                                    // For codes 1 and 2, the server's message is shown whether or
                                    // not the state flipped, so Message must be non-null.
                                    show(message.getsContent());// 用信息弹出状态
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (!isDestroy) {
                        llAddCollect.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * 获取联系电话号码。
     */
    private void getTelephone() {
        // Asks for the phone entry of module "3"; the result is only logged.
        Map<String, Object> condition = new HashMap<>();
        condition.put("iMoudle", "3");
        Call<Result<TelephoneQuery>> call = Http.getService().getTelephone(
                Http.getParams(condition));
        call.enqueue(new Callback<Result<TelephoneQuery>>() {

            @Override
            public void onResponse(Response<Result<TelephoneQuery>> response, Retrofit retrofit) {
                // It touches no views, so unlike the other callbacks it needs no isDestroy guard.
                if (response != null) {
                    Result<TelephoneQuery> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "获取电话：" + result.toString());
                        switch (result.ResultCode) {
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the action that needed a login only when LoginActivity returns result code 1:
        // code 0 refreshes the collection state, code 5 refreshes it and opens the call dialog,
        // and code 85 enters chat again.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {// 登录后回调，检查收藏状态
                    checkCollectionState();
                }
                break;
            case 5:// 登录后回调，打电话
                if (resultCode == 1) {
                    checkCollectionState();
                    callSeller();
                }
                break;
            case 85:// 登录后回调，进入聊天界面
                if (resultCode == 1) {
                    enterProductChat();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback clear mProducts; the car detail itself is not
        // reloaded.
        mPageIndex = 1;
        getProducts();

    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so the callback compares the new page number
        // with PageCount.
        mPageIndex++;
        getProducts();

    }

    /**
     * 数据返回成功
     */
    private void successView() {
        // Called from the hot-product callback, so the header only appears once that list
        // responds.
        rlSuccess.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 无网络
     */
    private void noWifiView() {
        // Shows the fail panel with the no-network text and icon, plus the refresh button, and
        // hides the list and the spinner.
        mFailView.setVisibility(View.VISIBLE);
        rlSuccess.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("您的网络好像不太给力，请稍后再试");
        mFailImg.setImageResource(R.drawable.icon_no_wifi);
        btnRefresh.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 访问服务器失败
     */
    private void noServiceView() {
        mFailView.setVisibility(View.VISIBLE);
        rlSuccess.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mFailText.setText("访问服务器失败");
        // Unlike noWifiView, this also forces the fail image visible before setting the
        // server-failure icon.
        mFailImg.setVisibility(View.VISIBLE);
        mFailImg.setImageResource(R.drawable.icon_fail);
        btnRefresh.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }
}
