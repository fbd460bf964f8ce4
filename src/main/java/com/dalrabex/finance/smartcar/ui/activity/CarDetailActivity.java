/*
 * Shows one car listing, chosen by the "productId" intent extra. getData sizes the photo pager,
 * attaches the pay-steps adapter and starts three independent async requests: the service phone,
 * the car detail and a browse record. A successful detail response fills the text views, the
 * config chips and the pay steps, and builds two image views per photo URL, one as a pager page
 * and one in a stacked photo list. The same response triggers the favourite-state query. The
 * callbacks fill mProduct, mHasCollected and strTelephone, which the click handlers read later and
 * which stay unset until their responses arrive; onActivityResult resumes the favourite check and
 * the seller call after a login screen returns.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.PayStepsAdapter;
import com.dalrabex.finance.smartcar.adapter.ShowImageAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.model.Product;
import com.dalrabex.finance.smartcar.model.TelephoneQuery;
import com.dalrabex.finance.smartcar.model.WebLink;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.view.ItemGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 车辆详情
 */
public class CarDetailActivity extends BaseActivity {

    /**
     * Set only when the phone request returns ResultCode 1; strTelephone is derived from it.
     */
    private TelephoneQuery mTelephone; // 客服电话信息
    /**
     * Built in BindData over mImages once all pages have been created.
     */
    private ShowImageAdapter mAdapter;
    /**
     * Pager pages, one ImageView per non-empty photo URL, in URL order; its size is also the
     * denominator of the image counter.
     */
    private List<View> mImages;
    /**
     * This exact list instance is handed to PayStepsAdapter, so BindData refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<WebLink> mPaySteps;
    @Bind(R.id.ll_add_collect)
    LinearLayout llAddCollect;

    @Bind(R.id.img_header_back)
    ImageView imgHeaderBack;

    @Bind(R.id.img_collect)
    ImageView mCollectIcon;

    @Bind(R.id.tv_header_text_right)
    TextView tvHeaderRight; //联系客服icon图标

    @Bind(R.id.tv_emission_standards_content)
    TextView tvEmission;

    @Bind(R.id.tv_image_num)
    TextView tvImageNum;

    @Bind(R.id.grid_carDetail_paySteps)
    ItemGridView mPayStepsGridView;

    @Bind(R.id.viewer)
    ViewPager mViewPager;

    @Bind(R.id.tv_car_title)
    TextView tvCarTitle;

    @Bind(R.id.ll_callSeller)
    LinearLayout llCallSeller; //拨打电话按钮

    @Bind(R.id.ll_advisory)
    LinearLayout llAdvisory;  //在线咨询按钮

    @Bind(R.id.llayout_car_photo)
    LinearLayout llCarPhoto;

    @Bind(R.id.tv_car_color_content)
    TextView tvCarColor;

    @Bind(R.id.tv_maintenance_content)
    TextView tvMaintenance; //定保情况

    @Bind(R.id.tv_insurance_content)
    TextView tvInsurance; //保险情况

    @Bind(R.id.tv_car_from_content)
    TextView tvCarFrom; //车源

    @Bind(R.id.tv_location_content)
    TextView tvLocation; //车辆所在地

    @Bind(R.id.tv_car_type_content)
    TextView tvCarType; //车辆用途

    @Bind(R.id.tv_inspection_content)
    TextView tvInspection; //年检情况

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle; //车辆编号

    @Bind(R.id.tv_price)
    TextView tvPrice;

    @Bind(R.id.tv_advisory)
    TextView tvAdvisory; //在线咨询

    /**
     * Shows the same publish source as tvCarFrom; BindData writes both.
     */
    @Bind(R.id.tv_from)
    TextView mCarFrom;

    @Bind(R.id.btn_bid)
    Button btnBid;

    @Bind(R.id.tv_car_description)
    TextView tvDescription;

    @Bind(R.id.tv_transfer)
    TextView tvTransfer;

    @Bind(R.id.tv_add_collect)
    TextView tvAddCollect;

    @Bind(R.id.tv_save)
    TextView tvSave;

    @Bind(R.id.iv_detail_status)
    ImageView ivStatus;

    @Bind(R.id.llayout_carDetail_configs)
    LinearLayout mConfigs;  //车辆配置信息


    /**
     * Null until the detail request returns ResultCode 1, which is why the click handlers check it
     * before use.
     */
    private Product mProduct;
    /**
     * Read from the intent in setContentView and sent as "id", "uProductId" and "sProductId" by
     * the detail, favourite-state and browse-record requests.
     */
    private String mProductId;
    PayStepsAdapter mPayStepsGridAdapter;
    /**
     * Set by checkCollectionState and flipped by joinAndCancelCollection; it selects whether the
     * next toggle calls cancelCollection or joinCollection.
     */
    private boolean mHasCollected;

    /**
     * Phone number and extension joined with no separator; it stays unset until getTelephone
     * succeeds, and the header icon handler checks for that.
     */
    private String strTelephone;   //联系电话字符串

    @Override
    protected void setContentView() {
        // The layout is set first and the product id is read here, so getData can rely on
        // mProductId by the time it builds its requests.
        setContentView(R.layout.activity_car_detail);
        mProductId = getIntent().getStringExtra("productId");
    }

    @Override
    protected void getData() {
        // The pager fills the screen width at a 3:2 ratio; a 1080 px screen gives 1080 / 3 * 2 =
        // 720 px of height.
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.width = mScreenWidth;
        layoutParams.height = (int) ((mScreenWidth / 3f) * 2);
        // The existing params object is changed in place, so a layout request is needed for the
        // new size to take effect.
        mViewPager.requestLayout();

        mImages = new ArrayList<>();

        mPaySteps = new ArrayList<>();
        // The adapter keeps a reference to mPaySteps, which is still empty here and is filled
        // later by BindData.
        mPayStepsGridAdapter = new PayStepsAdapter(context, mPaySteps, R.layout.item_paysteps);
        mPayStepsGridView.setAdapter(mPayStepsGridAdapter);

        // The three requests are enqueued back to back and their responses may arrive in any
        // order; the favourite check is not started here but from the detail callback.
        getTelephone();
        getCarDetail(); //获取车辆详情
        addBrowseRecord(); //保存浏览记录
    }

    /**
     * 车辆详情数据获取
     */
    private void getCarDetail() {
        Map<String, Object> condition = new HashMap<>();
        condition.put("id", mProductId);
        Call<Result<Product>> callDetail = Http.getService().getCarDetail(Http.getParams(condition));
        callDetail.enqueue(new retrofit.Callback<Result<com.dalrabex.finance.smartcar.model.Product>>() {
            @Override
            public void onResponse(Response<Result<com.dalrabex.finance.smartcar.model.Product>> response, Retrofit retrofit) {
                // Callbacks can arrive after the activity has been destroyed; returning early
                // keeps them away from views that are no longer shown.
                if (isDestroy)
                    return;
                // Runs for any response, even a failed ResultCode, so the favourite label is
                // refreshed whether or not the detail loads.
                checkCollectionState(); //获取收藏信息
                if (response != null) {
                    Result<com.dalrabex.finance.smartcar.model.Product> result = response.body();
                    if (result != null) {
                        Log.i("请求信息", "车辆详情：" + result.Item);
                        // Code 1 stores the product and fills the screen, codes 3 and 4 show a
                        // toast, and any other code leaves the screen unchanged.
                        switch (result.ResultCode) {
                            case 1:
                                mProduct = result.Item;
                                BindData();
                                break;
                            case 3:
                                show("请求失败");
                                break;
                            case 4:
                                show("身份验证失败");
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
     * 数据加载
     */
    @SuppressWarnings("deprecation")
    protected void BindData() {
        // The header phone icon appears only once the detail has loaded; tapping it uses
        // strTelephone, which comes from a separate request.
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setBackground(context.getResources().getDrawable(R.drawable.icon_dianhua));

        // All three status checks write the same ivStatus. When several apply, the deleted icon
        // wins because it is checked last, then off-shelf, then reserved.
        if (mProduct.getiSaleStatus() == 2) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ico_reserve);
        }
        // A publish status of 1 and the delete flag both disable and grey out the advisory and
        // call-seller rows, while a sale status of 2 only sets the icon.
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

        // The product number is shown in the header title.
        tvHeaderTitle.setText("车辆编号:" + mProduct.getsNo());
        tvCarTitle.setText(mProduct.getsName()); //车辆标题

        // For a price of 12.5 the text is "¥ 12.5 万" with length 8; the span covers indices 1 to
        // 7, " 12.5 ", so the number is drawn at double size while the currency sign and the unit
        // keep normal size.
        SpannableString ss = new SpannableString("¥ " + mProduct.getdSalePrice() + " 万");
        ss.setSpan(new RelativeSizeSpan(2f), 1, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ss);
        tvTransfer.setText(mProduct.getsTransferFee());
        tvSave.setText(mProduct.getsDifferprice());
        // Each call adds one chip in a fixed order: license time, output, transmission, mileage;
        // empty values add nothing, so the chip count can be 0 to 4.
        addConfig(mProduct.getsCarLicenseTime());
        addConfig(mProduct.getsOutput());
        addConfig(mProduct.getsTransmission());
        addConfig(mProduct.getsMileage());

        // 加载分期信息
        mPaySteps.clear();
        // addAll throws if getPaySteps returns null, so the detail must always carry a list, even
        // an empty one.
        mPaySteps.addAll(mProduct.getPaySteps());
        mPayStepsGridAdapter.notifyDataSetChanged();

        tvLocation.setText(mProduct.getsCityName());
        tvCarColor.setText(mProduct.getsColor());
        tvCarType.setText(mProduct.getsUsage());
        tvInspection.setText(mProduct.getsCheckDueDate());
        tvMaintenance.setText(mProduct.getsTimelyMaintenance());
        tvInsurance.setText(mProduct.getsInsuranceDueDate());
        tvEmission.setText(mProduct.getsOutputStandard());
        tvCarFrom.setText(mProduct.getsPublishSource());
        mCarFrom.setText(mProduct.getsPublishSource());
        tvDescription.setText(mProduct.getsSellerDesc());

        // Views are appended to mImages, llCarPhoto and mConfigs without clearing them first, so
        // BindData is meant to run once per activity.
        if (mProduct.getlImage() != null) {
            for (String url : mProduct.getlImage()) {
                // Empty URLs are skipped, so pager positions count only non-empty URLs; the
                // preview click handler filters the same way so the positions line up.
                if (TextUtils.isEmpty(url))
                    continue;
                final ImageView imageView = new ImageView(context);
                if (!TextUtils.isEmpty(url)) {

                    // Same 2/3-of-width height as the pager, so a page image matches the pager's
                    // bounds.
                    final int height = (int) ((mScreenWidth / 3f) * 2);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // In Picasso, a target width of 0 scales the image to the given height while
                    // keeping its aspect ratio.
                    Picasso.with(context)
                            .load(url)
                            .resize(0, height)
                            .into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    // getDrawable is cast to BitmapDrawable to reach the decoded
                                    // bitmap for measuring and cropping.
                                    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();

                                    if (drawable != null) {
                                        int bWidth = drawable.getBitmap().getWidth();
                                        int bHeight = drawable.getBitmap().getHeight();

                                        // A bitmap taller than the pager is cut to a centred
                                        // strip: with bHeight 900 and height 720 the strip starts
                                        // at (900 - 720) / 2 = 90 and takes rows 90 to 809.
                                        if (bHeight > height) {
                                            Bitmap bMap = Bitmap.createBitmap(drawable.getBitmap(), 0, (int) ((bHeight - height) / 2f), bWidth, height);
                                            imageView.setImageBitmap(bMap);
                                        }
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });

                }
                // Each page is added in URL order before its click listener is set, so the page
                // index and the URL index agree.
                mImages.add(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mProduct is read when the click happens, not when the page was built.
                        if (mProduct != null && mProduct.getlImage().size() > 0) {
                            ArrayList<String> shownUrls = new ArrayList<>();
                            for (String u : mProduct.getlImage()) {
                                if (!TextUtils.isEmpty(u))
                                    shownUrls.add(u);
                            }
                            Intent intent = new Intent(context, PreviewPictureActivity.class);
                            // The pager's current item is the index into shownUrls, so the preview
                            // opens on the photo being viewed.
                            intent.putExtra("position", mViewPager.getCurrentItem());
                            intent.putStringArrayListExtra("pictureUrls", shownUrls);
                            intent.putExtra("title", mProduct.getsName());
                            startActivity(intent);
                        }
                    }
                });

                // A second, independent ImageView for the same URL goes into the stacked photo
                // list, so each URL is loaded twice.
                final ImageView ivShow = new ImageView(context);
                LinearLayout.LayoutParams param;

                // Screen width by 2/3 of it, with a top margin of margin_8 that separates stacked
                // photos.
                param = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), (int) (ScreenUtils.getScreenWidth(context) * 2.0 / 3));
                param.setMargins(0, (int) getResources().getDimension(R.dimen.margin_8), 0, 0);
                ivShow.setLayoutParams(param);

                final int h = (int) ((mScreenWidth / 3f) * 2);
                ivShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Here the width is fixed and the height follows the aspect ratio; a 4:3 photo on
                // a 1080 px screen becomes 1080 x 810 and is then cropped from row (810 - 720) / 2
                // = 45 to 1080 x 720.
                Picasso.with(context)
                        .load(url)
                        .resize(mScreenWidth, 0)
                        .into(ivShow, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                BitmapDrawable drawable = (BitmapDrawable) ivShow.getDrawable();

                                if (drawable != null) {
                                    int bWidth = drawable.getBitmap().getWidth();
                                    int bHeight = drawable.getBitmap().getHeight();

                                    if (bHeight > h) {
                                        Bitmap bMap = Bitmap.createBitmap(drawable.getBitmap(), 0, (int) ((bHeight - h) / 2f), bWidth, h);
                                        ivShow.setImageBitmap(bMap);
                                    }
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });

                // Photos are appended to llCarPhoto in URL order.
                llCarPhoto.addView(ivShow);
            }
        }

        // The adapter is created only after all pages exist, so its page count equals
        // mImages.size() at this point.
        mAdapter = new ShowImageAdapter(mImages);
        mViewPager.setAdapter(mAdapter);
        // The counter reads "0/0" with no photos and starts at "1/n" otherwise.
        if (mImages.size() == 0) {
            tvImageNum.setText("0/" + mImages.size());
        } else {
            tvImageNum.setText("1/" + mImages.size());
        }

        // The listener is added during BindData, so the counter starts updating only after the
        // detail has loaded.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page shows "3/n".
                tvImageNum.setText((position + 1) + "/" + mImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Adds one chip to mConfigs for a non-empty value and skips null or empty ones; weight 1 on
     * every chip lets the LinearLayout split leftover space equally among them.
     */
    private void addConfig(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            TextView config = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(R.drawable.ico_dot);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first; without bounds the dot would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            config.setCompoundDrawables(drawable, null, null, null);
            // 4 dp is converted to pixels so the padding looks the same across screen densities.
            int padding = ConversionUtil.dp2px(context, 4);
            config.setPadding(padding, padding, padding, padding);
            config.setTextColor(resources.getColor(R.color.color_text_hint));
            // The size argument is in scaled pixels (sp).
            config.setTextSize(12);
            config.setGravity(Gravity.CENTER);
            config.setText(msg);
            config.setSingleLine();
            mConfigs.addView(config, lp);
        }
    }

    /**
     * Queries whether the product is a favourite and updates the label, the icon and
     * mHasCollected. It runs after each detail response and again when login returns with
     * resultCode 1.
     */
    private void checkCollectionState() {
        Map<String, Object> condition = new HashMap<>();
        condition.put("uProductId", mProductId);
        Call<Result<Boolean>> callAddCollection = Http.getService().getCollectionState(Http.getParams(condition));
        callAddCollection.enqueue(new retrofit.Callback<Result<Boolean>>() {
            @Override
            public void onResponse(Response<Result<Boolean>> response, Retrofit retrofit) {
                if (isDestroy)
                    return;
                if (response != null) {
                    Result<Boolean> result = response.body();
                    if (result != null) {

                        Log.i("张三", "是否收藏：" + result.toString());
                        switch (result.ResultCode) {
                            // Codes 1 and 2 both carry the favourite flag in Item; codes 3 and 4
                            // only reset the label and leave the icon and mHasCollected as they
                            // were.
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
        Map<String, Object> condition = new HashMap<>();
        condition.put("sProductId", mProductId);
        Call<Result<String>> callHistory = Http.getService().addBrowseRecord(Http.getParams(condition));
        callHistory.enqueue(new retrofit.Callback<Result<String>>() {
            @Override
            public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                if (isDestroy)
                    return;
                if (response != null) {
                    Result<String> result = response.body();
                    if (result != null) {

                        Log.i("张三", "添加浏览记录：" + result.toString());
                        switch (result.ResultCode) {
                            case 1:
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
    protected void showContent() {

        mPayStepsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns what PayStepsAdapter reports for that position,
                // expected to be a WebLink from mPaySteps.
                WebLink link = (WebLink) parent.getItemAtPosition(position);
                if (link != null) {
                    Intent intent = new Intent(context, InstallmentWebActivity.class);
                    intent.putExtra("action", link);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The listed ids match the listeners the ViewBinder attaches; every case dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.ll_add_collect, R.id.ll_advisory, R.id.ll_callSeller, R.id.img_header_back, R.id.tv_header_text_right, R.id.btn_bid})
    public void onClick(View v) {

        switch (v.getId()) {
            // Calling the seller needs both a loaded product and a login; without a login it opens
            // LoginActivity with request code 5, and onActivityResult continues with callSeller
            // when that returns resultCode 1.
            case R.id.ll_callSeller:
                if (mProduct != null) {
                    if (AppContext.isLogin()) {
                        callSeller();
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivityForResult(intent, 5);
                    }
                } else {
                    show("未发现该产品");
                }
                break;

            // The favourite toggle needs the loaded product because it sends mProduct's id rather
            // than mProductId.
            case R.id.ll_add_collect:
                if (mProduct != null) {
                    joinAndCancelCollection();
                } else {
                    show("未发现该产品");
                }
                break;

            case R.id.img_header_back:
                finish();
                break;

            case R.id.ll_advisory:
                // The consult screen is keyed by product number, so a missing or empty number
                // shows a toast instead.
                if (mProduct != null && !TextUtils.isEmpty(mProduct.getsNo())) {
                    Intent intent2consult = new Intent(context, ConsultActivity.class);
                    intent2consult.putExtra("productNo", mProduct.getsNo());
                    startActivity(intent2consult);
                } else {
                    show("未发现该编号的产品");
                }
                break;

            case R.id.tv_header_text_right:  // 拨打客服电话
                // strTelephone is empty until the phone request succeeds, so an early tap only
                // shows a toast.
                if (TextUtils.isEmpty(strTelephone)) {
                    show("未获取到客服电话");
                    break;
                }
                // An anonymous TipsCustomDialogUtils supplies the button callbacks; with the
                // labels {"取消", "拨打"}, leftClick dismisses the dialog and rightClick dials.
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                    @Override
                    public void singleClick() {

                    }

                    @Override
                    public void rightClick() {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call by itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + strTelephone);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, "联系客服", strTelephone, new String[]{"取消", "拨打"}, true, true);
                break;
        }
    }

    /**
     * Checks login again because onActivityResult can also call it; mProduct must be non-null,
     * which both callers ensure, since the request-5 login only starts after a null check.
     */
    private void callSeller() {
        if (AppContext.isLogin()) {
            if (!TextUtils.isEmpty(mProduct.getsSaleTel())) {
                String toast = "联系时，请说明是在智慧汽车网上看到的车源，谢谢！";
                // The message is phone, seller name in full-width parentheses, a blank line, then
                // the notice.
                SpannableString spannableString = new SpannableString(mProduct.getsSaleTel() + "（" + mProduct.getsSaleName() + "）" + "\n\n" + toast);
                // Both spans cover the last toast.length() characters, the range from length minus
                // toast.length() to length, so only the notice is shrunk to 0.8 and greyed.
                spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.length() - toast.length(), spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_bg_light)),
                        spannableString.length() - toast.length(), spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                    @Override
                    public void singleClick() {

                    }

                    @Override
                    public void rightClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The seller's number is read from mProduct when the button is tapped.
                        Uri data = Uri.parse("tel:" + mProduct.getsSaleTel());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, "拨打电话", spannableString, new String[]{"取消", "拨打"}, true, true);
            } else {
                show("没有该卖家的联系方式");
            }
        } else {
            show("请先登录用户");
        }
    }

    /**
     * 加入和取消收藏的处理请求
     */
    private void joinAndCancelCollection() {
        // Runs only when NetUtil reports a connection; offline taps do nothing.
        if (NetUtil.isConnnected(context)) {
            Map<String, Object> condition = new HashMap<>();
            condition.put("uProductId", mProduct.getsProductId());
            // The device id is sent with the product id.
            condition.put("sDevice", SPUtil.getDeviceId(context));

            Call<Result<Boolean>> call;
            // mHasCollected picks the endpoint: cancel when already a favourite, join otherwise.
            if (mHasCollected) {
                call = Http.getService().cancelCollection(Http.getParams(condition));
            } else { //否则为重新添加收藏
                call = Http.getService().joinCollection(Http.getParams(condition));
            }
            call.enqueue(new retrofit.Callback<Result<Boolean>>() {
                @Override
                public void onResponse(Response<Result<Boolean>> response, Retrofit retrofit) {
                    if (response != null) {
                        Result<Boolean> result = response.body();
                        if (result != null) {
                            Log.i("张三", "是否收藏：" + result.toString());
                            switch (result.ResultCode) {
                                case 1:
                                case 2:
                                    MessageInfo info = result.Message;
                                    // State flips only when Item is true; a false Item keeps the
                                    // old label, icon and flag while the server message is still
                                    // shown.
                                    if (mHasCollected) {
                                        if (result.Item) {
                                            tvAddCollect.setText("加入收藏");
                                            mHasCollected = false;
                                            mCollectIcon.setImageResource(R.drawable.ico_no_like);
                                        }
                                    } else {
                                        if (result.Item) {
                                            tvAddCollect.setText("取消收藏");
                                            mHasCollected = true;
                                            mCollectIcon.setImageResource(R.drawable.ico_like);
                                        }
                                    }
                                    show(info.getsContent());
                                    break;
                                // Code 4 opens LoginActivity with request code 0; on return only
                                // the favourite state is rechecked, and the toggle is not retried.
                                case 4:
                                    show("请先登录用户");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    startActivityForResult(intent, 0);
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
    }

    /**
     * 获取客服电话
     */
    private void getTelephone() {
        // Module "3" selects which service phone the server returns.
        Map<String, Object> condition = new HashMap<>();
        condition.put("iMoudle", "3");
        Call<Result<TelephoneQuery>> call = Http.getService().getTelephone(Http.getParams(condition));
        call.enqueue(new retrofit.Callback<Result<TelephoneQuery>>() {
            @Override
            public void onResponse(Response<Result<TelephoneQuery>> response, Retrofit retrofit) {
                if (response != null) {
                    Result<TelephoneQuery> result = response.body();
                    if (result != null) {
                        Log.i("FXT", "获取电话：" + result.toString());
                        switch (result.ResultCode) {
                            case 1:
                                mTelephone = result.Item;
                                // A telephone of 4001234 with extension 8 gives "40012348".
                                strTelephone = mTelephone.getsTelephone() + mTelephone.getsExtension();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    checkCollectionState();
                }
                break;
            case 5:
                if (resultCode == 1) {
                    // The favourite state is refreshed before callSeller, because the login may
                    // change which favourites the server reports.
                    checkCollectionState();
                    callSeller();
                }
                break;
        }
    }
}
