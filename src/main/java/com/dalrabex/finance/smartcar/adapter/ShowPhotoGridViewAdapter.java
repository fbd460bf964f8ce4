/*
 * Shows a thumbnail grid over local photo files, plus one extra cell at the end. A photo cell
 * opens a full-screen browser at its own index. The last cell asks the host fragment to show its
 * add-picture dialog. The file list is kept by reference and read again on each click.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.ui.fragment.FullScDlgForBroswer;
import com.dalrabex.finance.smartcar.ui.fragment.SellCarUpLoadPhotoFragment;
import com.dalrabex.finance.smartcar.util.LocalImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 卖车上传照片的缩略图表格：点缩略图全屏预览，最后一格是“添加照片”
 */
public class ShowPhotoGridViewAdapter extends BaseAdapter {
	private Context mContext;
	private List<LocalImageHelper.LocalFile> mList;
	private int mItemLayout;
	private FragmentManager mFragmentManager;
	private SellCarUpLoadPhotoFragment mHost;

	public ShowPhotoGridViewAdapter(Context context, List<LocalImageHelper.LocalFile> list, int itemLayout,
			FragmentManager fragmentManager, SellCarUpLoadPhotoFragment host) {
		mContext = context;
		mList = list;
		mItemLayout = itemLayout;
		mFragmentManager = fragmentManager;
		mHost = host;
	}

	@Override
	public int getCount() {
		// Reports one more cell than there are photos, so an empty list still shows the add cell;
		// with 3 photos there are 4 cells and the add cell is at position 3.
		return mList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < mList.size() ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mItemLayout, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.img_item_pic);
		if (position == mList.size()) {
			// A recycled cell may still have a Picasso load pending for an old photo, which would
			// replace the add icon when it finished.
			Picasso.with(mContext).cancelRequest(image);
			image.setImageResource(R.drawable.add_photo);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mHost.showAddPicDialog();
				}
			});
		} else {
			// Picasso scales each photo file to 200 by 200 pixels, cropping from the center.
			Picasso.with(mContext).load(new File(mList.get(position).getFilepath())).resize(200, 200).centerCrop().into(image);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> urls = new ArrayList<String>();
					for (LocalImageHelper.LocalFile file : mList) {
						urls.add("file://" + file.getFilepath());
					}
					FullScDlgForBroswer.newInstance(mContext, urls, position).show(mFragmentManager, FullScDlgForBroswer.TAG_NAME);
				}
			});
		}
		return convertView;
	}
}
