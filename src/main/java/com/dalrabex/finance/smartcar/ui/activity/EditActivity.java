/*
 * Shows every image listed in SellMyCarActivity.listFiles as a page of a pager and lets the user
 * draw on the current page. initData builds one layout per list entry, each holding one
 * MyHanderWritingView, so the pager index, the page index and the list index line up. onClick
 * moves between a browsing state and a drawing state. iv_tuya enters drawing and locks paging,
 * iv_cancel clears and returns to browsing, and iv_yes saves the drawn bitmap to a new file and
 * replaces the list entry at the same index. tv_comit returns result code 4, while tv_cancel
 * closes without setting a result.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.adapter.MyTuyaPagerAdapter;
import com.dalrabex.finance.smartcar.util.ImageUtils;
import com.dalrabex.finance.smartcar.util.LocalImageHelper;
import com.dalrabex.finance.smartcar.view.MyHanderWritingView;
import com.dalrabex.finance.smartcar.view.MyTuyaViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditActivity extends BaseActivity {

    @Bind(R.id.iv_yes)
    ImageView ivComit;
    @Bind(R.id.tv_comit)
    TextView tvComit;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.vp_tuya)
    MyTuyaViewPager viewPager;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.iv_tuya)
    ImageView ivTuya;

    /**
     * Pages in the same order as SellMyCarActivity.listFiles. Each page is a LinearLayout whose
     * only child is the writing view, which is why getChildAt(0) finds it.
     */
    private List<View> mList;
    /**
     * True while browsing and false while drawing. iv_tuya acts only when it is true, and the
     * cancel and save branches set it back.
     */
    private boolean canTuya = true;
    private MyTuyaPagerAdapter myTuyaPagerAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void getData() {
        initData();
    }

    @Override
    protected void showContent() {

    }

    @OnClick({R.id.iv_cancel, R.id.iv_yes, R.id.tv_cancel, R.id.tv_comit, R.id.iv_tuya})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_comit:
                // The caller receives result code 4 and can read the edited entries from
                // SellMyCarActivity.listFiles.
                setResult(4);
                finish();
                break;
            case R.id.iv_cancel:
                // Acts only in drawing mode, where iv_tuya made this button visible. The strokes
                // are cleared, then the page returns to browsing with drawing off and scrolling
                // unlocked.
                if (ivCancel.getVisibility() == View.VISIBLE) //返回涂鸦前的样子
                {
                    LinearLayout llaLayout = (LinearLayout) mList.get(viewPager.getCurrentItem());
                    MyHanderWritingView myHanderWritingView = (MyHanderWritingView) llaLayout.getChildAt(0);
                    myHanderWritingView.clear();
                    canTuya = true;
                    tvComit.setVisibility(View.VISIBLE);
                    ivCancel.setVisibility(View.INVISIBLE);
                    ivComit.setVisibility(View.INVISIBLE);
                    myHanderWritingView.setCanDraw(false);
                    viewPager.setCanScroll(true);
                    //吧ivComit和ivCancel隐藏然后回到退出涂鸦
                }

                break;
            case R.id.iv_tuya:
                // A second tap while drawing is ignored because canTuya is already false.
                if (canTuya) {
                    canTuya = false;
                    // Locking paging keeps the drawn page as the current item until save or
                    // cancel, which those branches rely on to find the same page.
                    viewPager.setCanScroll(false);
                    //显示确定和取消按钮
                    ivComit.setVisibility(View.VISIBLE);
                    //获得当前的控件
                    LinearLayout llaLayout = (LinearLayout) mList.get(viewPager.getCurrentItem());
                    MyHanderWritingView myHanderWritingView = (MyHanderWritingView) llaLayout.getChildAt(0);
                    //开启画图缓存
                    myHanderWritingView.setDrawingCacheEnabled(true);
                    myHanderWritingView.setClear(false);
                    myHanderWritingView.setCanDraw(true);
                    ivCancel.setVisibility(View.VISIBLE);
                    // Hidden while drawing; the save and cancel branches show it again.
                    tvComit.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_yes:
                if (ivComit.getVisibility() == View.VISIBLE) //保存bitmap
                {
                    // The current item is used as the index into both mList and listFiles. This
                    // holds because initData built the pages in list order and paging stays locked
                    // while drawing.
                    int position = viewPager.getCurrentItem();
                    LinearLayout llaLayout = (LinearLayout) mList.get(viewPager.getCurrentItem());
                    MyHanderWritingView myHanderWritingView = (MyHanderWritingView) llaLayout.getChildAt(0);
                    //缓存bitmap

                    Bitmap bitmap = myHanderWritingView.getModifiedBitmap();
                    // The edited bitmap becomes the view's base image, so the strokes remain after
                    // drawing is turned off.
                    myHanderWritingView.setImgBm(bitmap);
                    String filepath = LocalImageHelper.getInstance().setCameraImgPath();
                    // Writes the bitmap to the new path from LocalImageHelper. The returned file
                    // supplies both the absolute path and the file URI used below.
                    File file = ImageUtils.saveBitmap2file(bitmap, filepath, 40);
                    Uri uri = Uri.fromFile(file);
                    myHanderWritingView.setImageBitmap(bitmap);
                    // The drawing cache enabled on entry to drawing is turned off and released
                    // once the bitmap is saved.
                    myHanderWritingView.setDrawingCacheEnabled(false);
                    myHanderWritingView.destroyDrawingCache();

                    //对原文件进行删除图片操作
                    LocalImageHelper.LocalFile localFile = new LocalImageHelper.LocalFile();
                    localFile.setFilepath(filepath);
                    localFile.setAbsolutePath(file.getAbsolutePath());
                    // The original and thumbnail URIs are both set to the same saved-file URI.
                    localFile.setOriginalUri(uri.toString());
                    localFile.setThumbnailUri(uri.toString());
                    // The old entry deletes itself and is replaced at the same index rather than
                    // appended, so page and list positions stay matched. For example, saving on
                    // page 2 puts the new file at index 2.
                    SellMyCarActivity.listFiles.get(position).deleteSelf();
                    SellMyCarActivity.listFiles.remove(position);
                    SellMyCarActivity.listFiles.add(position, localFile);
                    // Returns to the browsing state, just as the cancel branch does.
                    canTuya = true;
                    tvComit.setVisibility(View.VISIBLE);
                    ivCancel.setVisibility(View.INVISIBLE);
                    ivComit.setVisibility(View.INVISIBLE);
                    //吧ivComit和ivCancel隐藏然后回到退出涂鸦
                    myHanderWritingView.setCanDraw(false);
                    viewPager.setCanScroll(true);
                }
                break;
        }

    }

    @SuppressLint("NewApi")
    private void initData() {
        mList = new ArrayList<View>();
        for (int i = 0; i < SellMyCarActivity.listFiles.size(); i++) {
            LinearLayout llayout = new LinearLayout(context);
            Bitmap bm = BitmapFactory.decodeFile(SellMyCarActivity.listFiles.get(i).getAbsolutePath());
            // Each page is screen-width wide, and its height keeps the image's aspect ratio. For
            // example, a 1080 screen and a 2000×1500 image give 1080 / 2000 × 1500 = 810. The
            // leading 1.0 makes the division floating point before the int cast.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth, (int) ((1.0) * mScreenWidth / bm.getWidth() * bm.getHeight()));
            params.gravity = Gravity.CENTER;
            MyHanderWritingView myHanderWritingView = new MyHanderWritingView(getApplicationContext());
            myHanderWritingView.setImgBm(bm);
            // Adding the view as the layout's first and only child is what the onClick branches
            // depend on when they call getChildAt(0).
            llayout.addView(myHanderWritingView, params);
            mList.add(llayout);
        }
        myTuyaPagerAdapter = new MyTuyaPagerAdapter(mList);
        // Keeps up to three pages on each side of the current one alive, so nearby writing views
        // and their bitmaps are not rebuilt while paging.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(myTuyaPagerAdapter);
    }
}
