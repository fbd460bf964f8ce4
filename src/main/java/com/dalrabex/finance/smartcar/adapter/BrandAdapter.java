/*
 * Shows brands under first-letter headers and implements SectionIndexer so a letter index can jump
 * into the list. Rendering and both index lookups read the upper-cased letter from getLetter. Rows
 * that share a letter must sit next to each other, or one letter would get several headers.
 */
package com.dalrabex.finance.smartcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.view.listview.indexable.StringMatcher;

import java.util.List;

/**
 * 按首字母分组的品牌列表，供IndexableListView的字母索引定位
 */
public class BrandAdapter extends CommonAdapter<Brand> implements SectionIndexer {
	/**
	 * The lookahead splits between characters without producing a leading empty element, giving 26
	 * one-letter sections from A to Z.
	 */
	private static final String[] SECTIONS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("(?!^)");

	public BrandAdapter(Context mContext, List<Brand> mList) {
		super(mContext, mList, R.layout.item_brand_listview);
	}

	@Override
	protected void convert(ViewHolder holder, int position) {
		Brand brand = getItem(position);
		TextView letter = holder.getView(R.id.txt_item_firstLetter);
		TextView name = holder.getView(R.id.txt_item_brand);
		ImageView icon = holder.getView(R.id.img_brand_icon);
		String first = getLetter(position);
		// 每组第一条显示首字母
		if (position == 0 || !first.equals(getLetter(position - 1))) {
			letter.setVisibility(View.VISIBLE);
			letter.setText(first);
		} else {
			letter.setVisibility(View.GONE);
		}
		name.setText(brand.getsName());
		// Clears a recycled row's old icon first, because loadImage does nothing for an empty URL
		// and the previous brand's picture would otherwise stay.
		icon.setImageDrawable(null);
		loadImage(icon, brand.getsImgUrl());
	}

	private String getLetter(int position) {
		return getItem(position).getsFirstLetter().toUpperCase();
	}

	@Override
	public Object[] getSections() {
		return SECTIONS;
	}

	/** 该字母没有品牌时定位到前面最近的有品牌的字母 */
	@Override
	public int getPositionForSection(int section) {
		// For example, section 2 ('C') with no C brands tries 'B' and then 'A'. When no earlier
		// letter matches through StringMatcher.match, it returns row 0.
		for (int i = section; i >= 0; i--) {
			for (int j = 0; j < getCount(); j++) {
				if (StringMatcher.match(getLetter(j), SECTIONS[i])) {
					return j;
				}
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		for (int i = 0; i < SECTIONS.length; i++) {
			if (StringMatcher.match(getLetter(position), SECTIONS[i])) {
				return i;
			}
		}
		return 0;
	}
}
