/*
 * Shows a swipeable gallery of picture URLs passed in the Intent, opening at a given index with a
 * "current/total" counter. getData reads the extras keyed by the three constants and builds a
 * UrlPagerAdapter over the URL list. The adapter's item-change listener keeps the counter in step
 * as pages change.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.gallerywidget.BasePagerAdapter;
import com.dalrabex.finance.smartcar.view.gallerywidget.GalleryViewPager;
import com.dalrabex.finance.smartcar.view.gallerywidget.UrlPagerAdapter;

import java.util.ArrayList;

/**
 * 预览图片的Activity
 */
public class PreviewPictureActivity extends BaseActivity {

	@Bind(R.id.img_header_back)
	ImageView mBack;
	@Bind(R.id.tv_header_title)
	TextView mTitle;
	@Bind(R.id.gallery_preview)
	GalleryViewPager mViewPager;
	@Bind(R.id.txt_preview_position)
	TextView mPositionTxt;
	private ArrayList<String> mPictureUrls;

	/**
	 * Intent extra keys a caller must use: a String ArrayList of URLs, an int start index (0 if
	 * absent) and an optional title.
	 */
	public static final String PICTURE_URLS = "pictureUrls";
	public static final String POSITION = "position";
	public static final String TITLE = "title";

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_preview_picture);
	}

	@Override
	protected void getData() {
		mPictureUrls = new ArrayList<String>();
		Intent intent = getIntent();
		int currentItem = intent.getIntExtra(POSITION, 0);
		mPictureUrls.addAll(intent.getStringArrayListExtra(PICTURE_URLS));
		// ArrayList.remove(Object) drops only the first empty string, so any further empty entries
		// stay in the list.
		mPictureUrls.remove("");
		mTitle.setText(intent.getStringExtra(TITLE) == null ? "" : intent
				.getStringExtra(TITLE));
		UrlPagerAdapter adapter = new UrlPagerAdapter(this, mPictureUrls);
		adapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {

			@Override
			public void onItemChange(int currentPosition) {
				// Example: currentPosition 2 with 5 URLs shows "3/5". The size is read each time
				// the listener runs.
				mPositionTxt.setText(currentPosition + 1 + "/"
						+ mPictureUrls.size());
			}
		});
		// Keeps three pages on each side of the visible one built, so nearby images are ready when
		// swiped to. setCurrentItem comes after setAdapter so the start index applies to a pager
		// that has pages.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(currentItem);
	}

	@Override
	protected void showContent() {

	}

	/**
	 * 点击事件处理
	 * @param view
	 */
	@OnClick({ R.id.img_header_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_header_back:
			finish();
			break;
		}
	}
}
