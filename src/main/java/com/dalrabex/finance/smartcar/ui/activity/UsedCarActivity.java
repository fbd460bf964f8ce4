package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.socialize.UMShareAPI;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.cofig.Constant;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.Model;
import com.dalrabex.finance.smartcar.model.ProductCount;
import com.dalrabex.finance.smartcar.ui.fragment.BuyCarFragment;
import com.dalrabex.finance.smartcar.ui.fragment.MineFragment;
import com.dalrabex.finance.smartcar.ui.fragment.SellCarFragment;
import com.dalrabex.finance.smartcar.ui.fragment.UsedCarFragment;
import com.dalrabex.finance.smartcar.ui.fragment.UsedCarFragment.ChooseType;
import com.dalrabex.finance.smartcar.util.SPUtil;
import com.dalrabex.finance.smartcar.view.DoubleClickRadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UsedCarActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, DoubleClickRadioButton.DoubleClickListener {
	@Bind(R.id.base_ragroup_bottom)
	RadioGroup rgUsedCar;
	@Bind(R.id.rbt_buyCar)
	DoubleClickRadioButton mBuyCarButton;
	@Bind(R.id.rbt_usedCar)
	DoubleClickRadioButton mUsedCarButton;
	@Bind(R.id.btn_usedCar)
	Button mUsedCar;
	@Bind(R.id.btn_buyCar)
	Button mBuyCar;
	private FragmentManager fm;
	private UsedCarFragment mUsedCarFragment;
	private MineFragment mMineFragment;
	private SellCarFragment mSellCarFragment;
	private BuyCarFragment mBuyCarFragment;
	private List<Fragment> listFragments;
	private Fragment mCurrentFm;
	private BadgeView mUsedCarBadgeView;
	private BadgeView mBuyCarBadgeView;

	private long mErShouCarCount;// 二手车单后台数量
	private long mBuyCarCount;// 购车订单后台数量
	private ChooseType mChooseType;
	private Object mChoose;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_used_car);
	}

	@Override
	protected void getData() {
		fm = getSupportFragmentManager();
		rgUsedCar.setOnCheckedChangeListener(this);
		listFragments = new ArrayList<Fragment>();
		mUsedCarBadgeView = new BadgeView(context, mUsedCar);
		mBuyCarBadgeView = new BadgeView(context, mBuyCar);
	}

	@Override
	protected void showContent() {
		String action = getIntent().getStringExtra("action");
		if (!TextUtils.isEmpty(action)) {
			if (action.equals(Constant.USED_CAR)) {
				showFragment(0);
			} else if (action.equals(Constant.BUY_CAR)) {
				showFragment(1);
			} else if (action.equals(Constant.SELL_CAR)) {
				showFragment(2);
			} else if (action.equals(Constant.MINE)) {
				showFragment(3);
			}
		} else {
			showFragment(0);
		}
		mUsedCarButton.setOnDoubleClickListener(this);
		mBuyCarButton.setOnDoubleClickListener(this);
	}

	/**
	 * 底部导航栏切换fragment
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Log.i("HY", "选择");
		showFragmentChoosed(checkedId);
	}

	public void showFragment(int index) {
		((RadioButton) rgUsedCar.getChildAt(index)).setChecked(true);
	}

	/**
	 * 切换fragment
	 * 
	 * @param checkedId
	 */
	private void showFragmentChoosed(int checkedId) {
		Log.i("HY", "切换fragment");
		FragmentTransaction ft = fm.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		switch (checkedId) {
		case R.id.rbt_usedCar:
			if (!listFragments.contains(mUsedCarFragment)) {
				if (mUsedCarFragment == null) {
					mUsedCarFragment = new UsedCarFragment();
				}
				ft.add(R.id.base_layout_view, mUsedCarFragment, mUsedCarFragment
						.getClass().getSimpleName());
				listFragments.add(mUsedCarFragment);
			} else if (mErShouCarCount != 0) {
				mUsedCarFragment.onRefresh();
			}
			mCurrentFm = mUsedCarFragment;
			break;
		case R.id.rbt_buyCar:
			if (!listFragments.contains(mBuyCarFragment)) {
				if (mBuyCarFragment == null) {
					mBuyCarFragment = new BuyCarFragment();
				}
				ft.add(R.id.base_layout_view, mBuyCarFragment, mBuyCarFragment
						.getClass().getSimpleName());
				listFragments.add(mBuyCarFragment);
			} else if (mBuyCarCount != 0) {
				mBuyCarFragment.onRefresh();
			}
			mCurrentFm = mBuyCarFragment;
			break;
		case R.id.rbt_sellCar:
			if (!listFragments.contains(mSellCarFragment)) {
				if (mSellCarFragment == null) {
					mSellCarFragment = new SellCarFragment();
				}
				ft.add(R.id.base_layout_view, mSellCarFragment,
						mSellCarFragment.getClass().getSimpleName());
				listFragments.add(mSellCarFragment);
			}
			getNewCount();
			mCurrentFm = mSellCarFragment;
			break;
		case R.id.rbt_mine:
			if (!listFragments.contains(mMineFragment)) {
				if (mMineFragment == null) {
					mMineFragment = new MineFragment();
				}
				ft.add(R.id.base_layout_view, mMineFragment, mMineFragment
						.getClass().getSimpleName());
				listFragments.add(mMineFragment);
			}
			getNewCount();
			mCurrentFm = mMineFragment;
			break;

		default:
			break;
		}

		for (int i = 0; i < listFragments.size(); i++) {
			ft.hide(listFragments.get(i));
		}
		ft.show(mCurrentFm);
		ft.commit();
	}

	/**
	 * 双击bottom 刷新
	 */
	@Override
	public void doubleClick(DoubleClickRadioButton view) {
		switch (view.getId()) {
		case R.id.rbt_usedCar:
			if (mErShouCarCount == 0) {
				mUsedCarFragment.onRefresh();
			}
			break;
		case R.id.rbt_buyCar:
			if (mBuyCarCount == 0) {
				mBuyCarFragment.onRefresh();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 获取新消息数量
	 */
	public void getNewCount() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ErShouCarTimeStamp",
				SPUtil.getUsedCarTime(context));
		params.put("BuyCarTimeStamp",
				SPUtil.getBuyCarTime(context));
		Call<Result<ProductCount>> call = Http.getService().getProductCount(
				Http.getParams(params));
		call.enqueue(new Callback<Result<ProductCount>>() {

			@Override
			public void onResponse(Response<Result<ProductCount>> response,
					Retrofit retrofit) {
				if (isDestroy || response == null) {
					return;
				}
				Result<ProductCount> result = (Result<ProductCount>) response
						.body();
				if (result != null) {
					Log.i("HY", result.toString());
					ProductCount productCount = result.Item;
					mErShouCarCount = productCount.getErShouCarCount();
					mBuyCarCount = productCount.getBuyCarCount();
					showNumber();

				}
			}

			@Override
			public void onFailure(Throwable arg0) {

			}
		});

	}

	private void showNumber() {
		// 二手车未读数量
		if (mErShouCarCount != 0) {
			if (mErShouCarCount < 100) {
				mUsedCarBadgeView.setText(mErShouCarCount + "");
			} else {
				mUsedCarBadgeView.setText("99+");
			}
			mUsedCarBadgeView.show();
		} else {
			mUsedCarBadgeView.hide();
		}
		// 购车订单未读数量
		if (mBuyCarCount != 0) {
			if (mBuyCarCount < 100) {
				mBuyCarBadgeView.setText(mBuyCarCount + "");
			} else {
				mBuyCarBadgeView.setText("99+");
			}
			mBuyCarBadgeView.show();
		} else {
			mBuyCarBadgeView.hide();
		}
	}

	public void choose(ChooseType chooseType, Object choose) {
		mChooseType = chooseType;
		mChoose = choose;
		Log.i("HY", "选择搜索");
		if (mBuyCarFragment != null) {
			if (mChooseType == ChooseType.BRAND_PRICE) {
				mBuyCarFragment.choose(mChoose);
			} else if (mChooseType == ChooseType.CAR_TYPE) {
				mBuyCarFragment.chooseCarType(mChoose);
			}
		}
		this.showFragment(1);
	};

	public void buyCarFragmentLoaded() {
		Log.i("HY", "加载完");
		if (mChooseType == ChooseType.BRAND_PRICE) {
			mBuyCarFragment.choose(mChoose);
		} else if (mChooseType == ChooseType.CAR_TYPE) {
			mBuyCarFragment.chooseCarType(mChoose);
		}
	}
	
	public void searchMoreBrand(Brand brand,Model model,Model car){
		mBuyCarFragment.more(brand,model,car);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
