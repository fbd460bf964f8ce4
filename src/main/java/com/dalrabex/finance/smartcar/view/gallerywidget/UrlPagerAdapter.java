/*
 * Loads the address at each position into a new full-size ImageView through Picasso and adds that
 * view to the pager.
 */
package com.dalrabex.finance.smartcar.view.gallerywidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 按网址加载图片的浏览Adapter
 */
public class UrlPagerAdapter extends BasePagerAdapter {

    public UrlPagerAdapter(Context context, List<String> resources) {
        super(context, resources);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // Picasso loads asynchronously, so the view is returned at once and filled when the image
        // arrives.
        Picasso.with(mContext).load(mResources.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }
}
