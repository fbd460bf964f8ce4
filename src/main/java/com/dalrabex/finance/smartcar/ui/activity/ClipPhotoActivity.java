/*
 * Shows a picked photo in a crop layout and returns a compressed copy of the chosen region as a
 * saved PNG. getData decodes the file from the "filePath" extra, passes it through ImageUtils.comp
 * with that file's rotation and places a ClipImageLayout in the root layout. Confirming picks
 * either the original or the clipped bitmap, compresses and saves it, and returns the file path
 * with result code 23. onDestroy recycles both decoded bitmaps.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.util.ImageUtils;
import com.dalrabex.finance.smartcar.util.LocalImageHelper;
import com.dalrabex.finance.smartcar.view.clip.ClipImageLayout;

import java.io.File;

public class ClipPhotoActivity extends BaseActivity {

    ClipImageLayout clipLayout;
    Bitmap bmRes;
    Bitmap bitmap;
    @Bind(R.id.clip_comit)
    ImageView ivComit;
    @Bind(R.id.clip_cancel)
    ImageView ivCancel;
    @Bind(R.id.llayout_all)
    LinearLayout llayoutAll;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_clip);
    }

    @Override
    protected void getData() {
        String filePath = getIntent().getStringExtra("filePath");
        bmRes = BitmapFactory.decodeFile(filePath);
        // bmRes is kept alongside the compressed copy so onDestroy can recycle both.
        bitmap = ImageUtils.comp(this, bmRes, 200, 100, ImageUtils.getBitmapDegree(filePath));
        //减少Bitmap本身的占用的内存
        clipLayout = new ClipImageLayout(context, bitmap, 20, 1f);
        // The crop layout is created in code rather than the XML, so it is added to llayoutAll
        // filling the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clipLayout.setClipVisible(true);
        clipLayout.setClip(true);
        clipLayout.setDraw(false);
        llayoutAll.addView(clipLayout, params);
    }

    @Override
    protected void showContent() {

    }


    @OnClick({R.id.clip_cancel, R.id.clip_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clip_cancel:
                finish();
                break;
            case R.id.clip_comit:
                Bitmap bm;
                // When the zoomed image is no taller than mScreenWidth the original bitmap is
                // returned whole; only a taller one is cropped.
                if (clipLayout.getmZoomImageView().getHeight() <= mScreenWidth) {
                    bm = clipLayout.getOriginalBm();
                } else {
                    bm = clipLayout.clip();
                }

                Bitmap bm2 = ImageUtils.comp(this, bm, 200, 100, 0);
                // The file name comes from the current time in milliseconds, and 70 is passed as
                // the quality.
                File file = ImageUtils.saveBitmap2file(bm2, System.currentTimeMillis()+".png", 70);
                Intent intent = new Intent();
                intent.putExtra("clipFilePath", file.getAbsolutePath());
                setResult(23, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (null != bmRes) {
            bmRes.recycle();
            bmRes = null;
        }
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        // The local image helper's shared state is cleared whenever this screen is destroyed,
        // whether the user confirmed or cancelled.
        LocalImageHelper.getInstance().clear();
        super.onDestroy();
    }
}
