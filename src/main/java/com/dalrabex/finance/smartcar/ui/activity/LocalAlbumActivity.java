/*
 * Loads every image row from MediaStore, newest first, into two parallel lists of file paths and
 * content URIs. It shows them in a three-column grid, reading each cell's tick from
 * GridView.isItemChecked. Tapping a cell only redraws the grid so every checkbox matches that
 * state. The done button copies each checked position into LocalImageHelper's checked list and
 * SellMyCarActivity.listFiles. Either header button then finishes the screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.LocalImageHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册: 列出 MediaStore 中的图片供多选, 完成后把选中的图片记入
 * LocalImageHelper.getCheckedItems() 和 SellMyCarActivity.listFiles, 并 setResultOk(true)
 */
public class LocalAlbumActivity extends BaseActivity {

	private GridView mGridView;
	/**
	 * Kept in step with mUris: index i in both lists is the same image, and a grid position
	 * indexes both.
	 */
	private List<String> mPaths = new ArrayList<>();
	private List<String> mUris = new ArrayList<>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_local_album);
	}

	@Override
	public void findViews() {
		mGridView = (GridView) findViewById(R.id.local_album_list);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the done button records the selection, while back discards it. Both buttons
				// finish the screen.
				if (v.getId() == R.id.tv_header_text_right) {
					choose();
				}
				finish();
			}
		};
		findViewById(R.id.img_header_back).setOnClickListener(listener);
		findViewById(R.id.tv_header_text_right).setOnClickListener(listener);
	}

	@Override
	protected void getData() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// query() can return null, for example when the provider is unavailable. The grid then
		// stays empty.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			// Column 0 is _ID and column 1 is DATA, following the order of the projection above.
			mUris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString());
			mPaths.add(cursor.getString(1));
		}
		cursor.close();
	}

	@Override
	protected void showContent() {
		// Square cells a third of the screen wide. For example, 1080 px gives 360 px, used both
		// for the cell and for Picasso's decode size.
		final int size = mScreenWidth / 3;
		final BaseAdapter adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return mPaths.size();
			}

			@Override
			public Object getItem(int position) {
				return mPaths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.item_local_album, parent, false);
					convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
				}
				ImageView image = (ImageView) convertView.findViewById(R.id.iv_album_item);
				// resize plus centerCrop decodes each photo at cell size instead of full
				// resolution.
				Picasso.with(context).load(new File(mPaths.get(position))).resize(size, size).centerCrop().into(image);
				((CheckBox) convertView.findViewById(R.id.cb_album_item)).setChecked(mGridView.isItemChecked(position));
				return convertView;
			}
		};
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Redraws every visible cell so the tapped one's checkbox shows its new checked
				// state.
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 记下选中的图片
	 */
	private void choose() {
		LocalImageHelper helper = LocalImageHelper.getInstance();
		// Checked images are appended without clearing earlier entries, so choosing twice adds
		// both batches.
		for (int i = 0; i < mPaths.size(); i++) {
			if (mGridView.isItemChecked(i)) {
				LocalImageHelper.LocalFile file = new LocalImageHelper.LocalFile();
				file.setFilepath(mPaths.get(i));
				file.setAbsolutePath(mPaths.get(i));
				file.setOriginalUri(mUris.get(i));
				file.setThumbnailUri(mUris.get(i));
				helper.getCheckedItems().add(file);
				SellMyCarActivity.listFiles.add(file);
				// Set inside the loop, so it becomes true only when at least one image is checked.
				// With nothing checked, it keeps its previous value.
				helper.setResultOk(true);
			}
		}
	}
}
