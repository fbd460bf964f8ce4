/*
 * Shows a list of image URLs as a full-screen, swipeable gallery inside a DialogFragment.
 * newInstance stores the URLs and the start position as arguments, so they survive the fragment
 * being recreated. onCreateView reads them back, builds the pager over a UrlPagerAdapter and keeps
 * a "current/total" label in step with page changes. Tapping the back image closes the dialog.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.gallerywidget.BasePagerAdapter;
import com.dalrabex.finance.smartcar.view.gallerywidget.GalleryViewPager;
import com.dalrabex.finance.smartcar.view.gallerywidget.UrlPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏浏览图片的对话框, 与 PreviewPictureActivity 相同的分页浏览
 */
public class FullScDlgForBroswer extends DialogFragment {

	public static final String TAG_NAME = "FullScDlgForBroswer";

	public static FullScDlgForBroswer newInstance(Context context, List<String> imageUrls, Integer position) {
		FullScDlgForBroswer dialog = new FullScDlgForBroswer();
		Bundle args = new Bundle();
		// Copied into a new ArrayList because a Bundle stores string lists as ArrayList. A null
		// imageUrls throws here.
		args.putStringArrayList("urls", new ArrayList<String>(imageUrls));
		// position is unboxed here, so a null Integer throws NullPointerException.
		args.putInt("position", position);
		dialog.setArguments(args);
		dialog.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_preview_picture, container, false);
		final List<String> urls = getArguments().getStringArrayList("urls");
		final TextView positionTxt = (TextView) view.findViewById(R.id.txt_preview_position);
		view.findViewById(R.id.img_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		UrlPagerAdapter adapter = new UrlPagerAdapter(getActivity(), urls);
		adapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
			@Override
			public void onItemChange(int currentPosition) {
				// currentPosition is zero-based, so the third of five images shows 3/5.
				positionTxt.setText(currentPosition + 1 + "/" + urls.size());
			}
		});
		GalleryViewPager viewPager = (GalleryViewPager) view.findViewById(R.id.gallery_preview);
		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(getArguments().getInt("position"));
		return view;
	}
}
