/*
 * Shows one car put up for sale, loaded from the server by the id passed in the intent as sId, and
 * lets the seller delete it or switch whether it is listed. setContentView reads the id and
 * creates the two request maps, getData sizes the image pager and starts the detail request, and
 * the response callback hands the parsed SellCarDetail to BindData. BindData fills the texts,
 * config labels, image pager and photo list, then chooses which bottom buttons to show. The delete
 * and list/unlist buttons each open a confirmation dialog whose confirm action sends a request
 * and, on ResultCode 1, finishes with result code 24.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.ShowImageAdapter;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.SellCarDetail;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @description: 卖车详情
 */
public class SellCarDetailActivity extends BaseActivity {

    @Bind(R.id.img_header_back)
    ImageView   imgHeaderBack;
    /** 车源 */
    @Bind(R.id.tv_from)
    TextView    mCarFrom;
    @Bind(R.id.tv_header_title)
    TextView    tvHeaderTitle;
    @Bind(R.id.tv_car_title)
    TextView    tvCarTitle;
    @Bind(R.id.tv_car_type_content)
    TextView    tvCarType;
    @Bind(R.id.tv_location_content)
    TextView    tvLocation;
    @Bind(R.id.tv_maintenance_content)
    TextView    tvMaintenance;
    @Bind(R.id.tv_car_from_content)
    TextView    tvCarFrom;
    @Bind(R.id.tv_car_description)
    TextView    tvDescription;
    @Bind(R.id.tv_price)
    TextView    tvPrice;
    @Bind(R.id.tv_transfer)
    TextView    tvTransfer;
    @Bind(R.id.tv_insurance_content)
    TextView    tvInsurance;
    @Bind(R.id.tv_inspection_content)
    TextView    tvInspection;
    @Bind(R.id.tv_emission_standards_content)
    TextView    tvEmission;
    @Bind(R.id.tv_car_color_content)
    TextView    tvCarColor;
    @Bind(R.id.llayout_car_photo)
    LinearLayout llCarPhoto;
    //看大图
    @Bind(R.id.viewer)
    ViewPager   mViewPager;
    /** 配置项 */
    @Bind(R.id.llayout_sellCarDetail_configs)
    LinearLayout           mConfigs;
    /**
     * Bottom bar holding the delete and online/offline buttons; initBottomBtn shows it and hides
     * it again only for sales type 4.
     */
    @Bind(R.id.ll_bottom)
	LinearLayout           llayBottom;
    @Bind(R.id.btn_choose_sell_car_delete)
    Button                  btnDelete;
    @Bind(R.id.tv_image_num)
    TextView                tvImageNum;
    @Bind(R.id.btn_online_offline)
    Button                  btnOnlineOffLine;

    /**
     * Car id from the intent extra "sId"; getCarDetail puts it into condition, and the delete
     * request reuses that map.
     */
    private String             sId;
    /**
     * Pager pages, one ImageView per image URL in the same order as imgUrls, so mImages.size() is
     * the total shown in tvImageNum.
     */
    private List<View>         mImages;
    /** 图片集合 */
    private List<String>       imgUrls;
    /** 直接卖车详情 */
    private SellCarDetail      detail;
    private ShowImageAdapter   mAdapter;

    /** 上下架状态 */
    private int iPublishStatus;
    /**销售方式*/
    private int iSalesType;
    /**
     * Button label for the publish state: BindData first copies the server's text, and
     * initBottomBtn overwrites it only when iPublishStatus is 1 or 2.
     */
    private String sPublishStatus;
    /** 上下架参数 */
    Map<String, Object> carcotrolMap;
    /**
     * Parameters for the detail and delete requests; in this class only sId is put into it.
     * carcotrolMap above receives sProductId in BindData and feeds the online/offline requests.
     */
    Map<String, Object> condition;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sell_car_detail);
        // getStringExtra returns null when the caller passed no such extra, and that null is then
        // put into condition as sId.
        sId = getIntent().getStringExtra("sId");

        // Created here because getCarDetail and BindData write into these maps without creating
        // them.
        carcotrolMap = new HashMap<String, Object>();
        condition = new HashMap<String, Object>();
    }

    /**
     * Prepares the empty lists BindData fills and then fires the asynchronous detail request;
     * nothing is displayed until it answers.
     */
    @Override
    protected void getData() {
        imgUrls = new ArrayList<String>();
        // Sizes the pager to the full screen width at a 3:2 ratio: for mScreenWidth 1080 the
        // height is 1080 / 3 * 2 = 720, for 1000 it is 666.67 truncated to 666. requestLayout
        // applies the changed params.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = mScreenWidth;
        params.height = (int) (mScreenWidth / 3F * 2F);
        mViewPager.requestLayout();

        this.mImages = new ArrayList<View>();
        getCarDetail();
    }

    /**
     * 根据销售方式展示信息
     */
    private void initBottomBtn() {
  //    销售方式：1、直接卖车；2、明码代卖； 3、暗码代卖；4、办卡直购
        Log.i("发布状态", "iSalesType"+iSalesType);
        // Status 1 labels the button with the listing text and 2 with the unlisting text; any
        // other value keeps whatever sPublishStatus BindData copied from the server.
        if(iPublishStatus==1){
        	sPublishStatus="上架";
        }else if(iPublishStatus==2){
        	sPublishStatus="下架";
        }
		btnOnlineOffLine.setText(sPublishStatus);
		
		// The bar is made visible for every sales type first, so only type 4 below ends up hiding
		// it again.
		llayBottom.setVisibility(View.VISIBLE);
		//隐藏判断（1.判断大类型；2.判断大类型不变的情况下判断小类型）
		//（1.根据销售方式来判断是否只有删除这个按钮；）
		switch (iSalesType) {
		// Types 1 and 2 get the same result whatever the publish status: delete shown, list toggle
		// hidden.
		case 1://直接卖车
			btnDelete.setVisibility(View.VISIBLE);
			btnOnlineOffLine.setVisibility(View.GONE);
			break;
		case 2://明码代卖
			btnDelete.setVisibility(View.VISIBLE);
			btnOnlineOffLine.setVisibility(View.GONE);
			
			break;
		case 3://暗码待卖
			// For type 3 the status decides: status 1 shows both buttons, status 2 shows only the
			// toggle, and any other status leaves both buttons as they already were.
			if(iPublishStatus==1){
				btnDelete.setVisibility(View.VISIBLE);
				btnOnlineOffLine.setVisibility(View.VISIBLE);
			}else if(iPublishStatus==2){
				btnOnlineOffLine.setVisibility(View.VISIBLE);
				btnDelete.setVisibility(View.GONE);
			}
			break;
		// Type 4 hides the whole bar so neither button can be tapped; any other unlisted type
		// falls to default, leaving the bar visible and the buttons' visibility unchanged.
		case 4://办卡直购
			llayBottom.setVisibility(View.GONE);
			
			break;
		default:
			break;
		}
		
		
    	
	}
    
    
    
    /**
     * 获取卖车详情
     */
    private void getCarDetail() {
        // condition is reused, so put replaces any earlier sId instead of adding a second entry.
        condition.put("sId", sId);
        // Retrofit's enqueue runs the request in the background and delivers onResponse or
        // onFailure on the main thread, which is why the callbacks can touch views directly.
        Call<Result<SellCarDetail>> callDetail = Http.getService().getSellCarDetail(Http.getParams(condition));
        callDetail.enqueue(new retrofit.Callback<Result<SellCarDetail>>() {
            @Override
            public void onResponse(Response<Result<SellCarDetail>> response, Retrofit retrofit) {
                // All work is skipped when isDestroy is true, so the views are not updated in that
                // state.
                if (!isDestroy) {
                    if (null == response) {
                        return;
                    }
                    // body() can be null, for instance for an unsuccessful HTTP status, and that
                    // case is dropped without a message.
                    Result<SellCarDetail> result = response.body();
                    if (null != result) {
                        Log.i("请求信息", "车辆详情："+result.toString());

                        // detail is stored before the code is checked, so it is replaced even for
                        // codes 3 and 4, although only codes 1 and 2 put it on screen.
                        detail = result.Item;
                        // Any ResultCode other than 1 to 4 is ignored and the screen stays
                        // unfilled.
                        switch (result.ResultCode){
                            case 1:case 2:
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


            // A network or parsing failure is only logged; the screen stays empty and no message
            // is shown.
            @Override
            public void onFailure(Throwable t) {
                Log.i("卖车详情错误信息",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 显示卖车详情
     */
    protected void BindData() {
     	
		// These three fields must be copied before initBottomBtn, which reads them to choose the
		// buttons and their label.
		iSalesType= detail.getiSalesType();
		iPublishStatus= detail.getiPublishStatus();
		sPublishStatus= detail.getsPublishStatus();
		
		// 初始化下架按钮
    	initBottomBtn();
    	// 加载UI数据
    	Log.i("发布状态", "sSalesType"+detail.getsSalesType());
		// sProductId is the only key put into carcotrolMap, so the online/offline requests depend
		// on this line having run.
		carcotrolMap.put("sProductId", detail.getsProductId());
        tvHeaderTitle.setText(detail.getsBrandName());
        tvCarTitle.setText(detail.getsName());
        // The price is placed between a currency sign and a unit, e.g. a value printing as 12.5
        // gives "¥ 12.5 万".
        tvPrice.setText("¥ " + detail.getdSalePrice() + " 万");
        // Appending "" converts the fee, whatever its type, into the String that setText displays.
        tvTransfer.setText(detail.getdTransferFee() + "");

        // Each of the four values becomes one label in mConfigs, in this order; empty or null
        // values are skipped, so there may be fewer than four.
        addConfig(detail.getsCarLicenseTime());
        addConfig(detail.getdOutput());
        addConfig(detail.getsTransmission());
        addConfig(detail.getdMileage());

        tvLocation.setText(detail.getsCity_nm());
        tvCarColor.setText(detail.getsColor());
        tvCarType.setText(detail.getsUsage());
        tvInspection.setText(detail.getsCheckDueDate());
        tvMaintenance.setText(detail.getsMaintenaituation());
        tvInsurance.setText(detail.getsInsuranceDueDate());
        tvEmission.setText(detail.getsOutputStandard());
        tvCarFrom.setText(detail.getsSource());
        mCarFrom.setText(detail.getsSource());
        tvDescription.setText(detail.getsSellerdesc());

        // Both lists are emptied so the pager reflects only this detail's images.
        mImages.clear();
        imgUrls.clear();
        imgUrls.addAll(detail.getsImgs());
        // Each URL yields two views: a page for the pager that opens the full-screen preview, and
        // a separate image appended to llCarPhoto.
        for (String s : imgUrls) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty URL still gets a blank page, so page positions keep matching URL positions
            // in getsImgs.
            if (!TextUtils.isEmpty(s)) {
                Picasso.with(context).load(s).into(view);
            }
            mImages.add(view);
            // The preview starts at the pager's current item rather than this loop's index; the
            // tapped page is the one currently shown, so the two agree.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 产品描述图片预览界面
                    if (detail != null && detail.getsImgs().size()>0) {
                        Intent intent = new Intent(context, PreviewPictureActivity.class);
                        intent.putExtra("position", mViewPager.getCurrentItem());
                        intent.putStringArrayListExtra("pictureUrls", detail.getsImgs());
                        intent.putExtra("title", detail.getsName());
                        startActivity(intent);
                    }

                }
            });

            ImageView view2 = new ImageView(context);
            // Width is the screen width and height two thirds of it, matching the pager: a 1080 px
            // wide screen gives 1080 * 2.0 / 3.0 = 720 px. The top margin separates each photo
            // from the one above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context),
                    (int) (ScreenUtils.getScreenWidth(context) * 2.0 / 3.0));
            // 设置边距
            params.setMargins(0, (int) getResources().getDimension(R.dimen.margin_8), 0, 0);
            view2.setLayoutParams(params);
            view2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // loadImage is called for empty URLs too, unlike the pager page above, which skips
            // Picasso for them.
            loadImage(view2,s );
            llCarPhoto.addView(view2);

        }

        // The adapter is built after the loop so it receives the complete list of pages.
        mAdapter = new ShowImageAdapter(mImages);
        mViewPager.setAdapter(mAdapter);
        // The counter starts at the first page, e.g. "1/5" for five images.
        tvImageNum.setText("1/" + mImages.size());


        // Only onPageSelected does work; it keeps tvImageNum in step with the page shown.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so selecting the third of five pages gives 2 + 1 = 3 and
                // shows "3/5"; the int addition happens first because + is evaluated left to right
                // before the String is reached.
                tvImageNum.setText(position + 1 + "/" + mImages.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Appends one centred, single-line label with a dot icon on its left to mConfigs; null or
     * empty text adds nothing.
     */
    private void addConfig(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            TextView config = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 gives each label an equal share of the spare space along mConfigs'
            // orientation.
            params.weight = 1;
            Resources resources = getResources();

            // 设置图标
            Drawable drawable = resources.getDrawable(R.drawable.ico_dot);
            // setCompoundDrawables draws only within the drawable's bounds, so these are set to
            // its minimum size first; without them the dot would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            config.setCompoundDrawables(drawable, null, null, null);

            int padding = ConversionUtil.dp2px(context, 4);
            config.setPadding(padding, padding, padding, padding);
            config.setTextColor(resources.getColor(R.color.color_text_hint));
            // The single-argument setTextSize takes scaled pixels, so this is 12sp.
            config.setTextSize(12);
            config.setGravity(Gravity.CENTER);
            config.setText(msg);
            // Keeps each label to one row; longer text is cut rather than wrapping onto a second
            // line.
            config.setSingleLine();
            mConfigs.addView(config, params);
        }
    }

    @Override
    protected void showContent() {

    }

    /**
     * Handles the back, delete and online/offline buttons, which the ViewBinder routes here
     * through debounced listeners; any other id matches no case and does nothing.
     */
    @OnClick({R.id.img_header_back,R.id.btn_choose_sell_car_delete,R.id.btn_online_offline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            //删除
            case R.id.btn_choose_sell_car_delete:
                // In this dialog leftClick only dismisses it and rightClick sends the request,
                // while singleClick and middleClick do nothing; the two labels are passed as
                // cancel then confirm.
                new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                    @Override
                    public void singleClick() {

                    }

                    @Override
                    public void rightClick() {
                       // Delete sends condition, the same map used for the detail request, so the
                       // product is identified by its sId.
                       Call<Result> call = Http.getService().deleteProductRelease(Http.getParams(condition));
                        call.enqueue(new retrofit.Callback<Result>() {

                            @Override
                            public void onFailure(Throwable t) {
                                Log.i("删除卖车错误",String.valueOf(t.getMessage()));
                            }

                            @Override
                            public void onResponse(Response<Result> response,Retrofit retrofit) {

                                if(!isDestroy){
                                    Result result = response.body();
                                    if (null != result){
                                        Log.i("删除卖车返回", result.toString());
                                        if (result.Message!= null && result.Message.getsContent() != null){
                                            SellCarDetailActivity.this.show(result.Message.getsContent());
                                        }
                                        // Any server message is shown first, but only ResultCode 1
                                        // closes the screen; other codes leave it open after the
                                        // message.
                                        if (result.ResultCode ==1){
                                            // The same code 24 is returned after a successful
                                            // delete, listing or unlisting, so the caller cannot
                                            // tell them apart by code alone.
                                            setResult(24);
                                            finish();
                                        }
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void middleClick() {

                    }

                    @Override
                    public void leftClick() {
                        dismissDialog();
                    }
                }.creatCustomDialog(context, getResources().getString(R.string.sellcar_delete),
                        getResources().getString(R.string.sellcar_delete_message), new String[] { "取消", "确定" }, true,
                        true);
                break;
            //上下架
            case R.id.btn_online_offline:
            	
                    // The action follows iPublishStatus: 1 opens the listing dialog, 2 the
                    // unlisting dialog, and any other value opens no dialog.
                    if(iPublishStatus==1){
                        new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                            @Override
                            public void singleClick() {

                            }

                            @Override
                            public void rightClick() {
                                //上架
                              Call<Result> callOffline = Http.getService().onlineProductRelease(Http.getParams(carcotrolMap));
                                // Sends carcotrolMap, so the product is identified by the
                                // sProductId that BindData stored; before the detail has loaded
                                // the map is empty.
                                callOffline.enqueue(new retrofit.Callback<Result>() {
                                    
                                    
                                    @Override
                                    public void onResponse(Response<Result> response, Retrofit retrofit) {
                                    	if(!isDestroy){
                                    		Result result = response.body();
                                    		// result is logged before the null check; string
                                    		// concatenation prints a null body as "null" instead
                                    		// of throwing.
                                    		Log.i("返回信息", "offlineProductRelease"+ result);
                                    		if(result!=null){
                                    			if (result.Message!= null && result.Message.getsContent() != null){
                                            		SellCarDetailActivity.this.show(result.Message.getsContent());
                                            	}
                                    			if(result.ResultCode==1){
                                    				
                                    				setResult(24);
                                    				finish();
                                    			}

                                    		}
                                    	
                                    	}
                                    	
                                    }

									@Override
									public void onFailure(Throwable t) {
										Log.i("返回信息", "offlineProductRelease"+t.getMessage());
									}
                                });

                            }

                            @Override
                            public void middleClick() {

                            }

                            @Override
                            public void leftClick() {
                                dismissDialog();
                            }
                        }.creatCustomDialog(context, getResources().getString(R.string.sellcar_online),
                                getResources().getString(R.string.sellcar_online_message), new String[] { "取消", "确定" }, true,
                                true);
                    }else if(iPublishStatus==2){
                    	new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {

                    		@Override
                    		public void singleClick() {
                    		
                    		}
                    		
                    		@Override
                    		public void rightClick() {
                    			//下架
                    			Call<Result> callOffline = Http.getService().offlineProductRelease(Http.getParams(carcotrolMap));
                    			// Same handling as the listing call, but sent to
                    			// offlineProductRelease.
                    			callOffline.enqueue(new retrofit.Callback<Result>() {

                    				@Override
                    				public void onResponse(Response<Result> response, Retrofit retrofit) {
                    					if(!isDestroy){
                                    		Result result = response.body();
                                    		Log.i("返回信息", "offlineProductRelease"+ result);
                                    		if(result!=null){
                                    			if (result.Message!= null && result.Message.getsContent() != null){
                                            		SellCarDetailActivity.this.show(result.Message.getsContent());
                                            	}
                                    			if(result.ResultCode==1){
                                    				setResult(24);
                                    				finish();
                                    			}

                                    		}
                                    	
                                    	}
                    				}

									@Override
									public void onFailure(Throwable t) {
										// A failure is only logged; no message is shown on screen.
										Log.i("返回错误信息", "offlineProductRelease"+t.getMessage());
									}
                    				
                    			});
                    			
                    		}
                    		
                    		@Override
                    		public void middleClick() {
                    			
                    		}
                    		
                    		@Override
                    		public void leftClick() {
                    			dismissDialog();
                    		}
                    	}.creatCustomDialog(context, getResources().getString(R.string.sellcar_offline),
                    			getResources().getString(R.string.sellcar_offline_message), new String[] { "取消", "确定" }, true,
                    			true);
                    }
               
                break;
        }
    }

}
