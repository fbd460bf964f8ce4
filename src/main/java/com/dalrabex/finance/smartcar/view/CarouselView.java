/*
 * Builds an endless image carousel in which each added Banner or AdSupernatant becomes a
 * full-width image page in a ViewPager, with a row of dots below marking the current item. With
 * two or more items the adapter reports Integer.MAX_VALUE pages, maps each position to an item by
 * remainder, and starts the pager near the middle so it can be swiped either way. A Timer then
 * advances one page every five seconds on the UI thread. Taps are routed by the type of the view's
 * tag to the banner or ad listener passed to start or startAd. The inner ViewPager tells an
 * attached ScrollView or ListView to stop intercepting touches during horizontal drags.
 */
package com.dalrabex.finance.smartcar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.AdSupernatant;
import com.dalrabex.finance.smartcar.model.Banner;
import com.dalrabex.finance.smartcar.util.ConversionUtil;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CarouselView extends RelativeLayout {
    private Context mContext;
    private CarouseViewPager mViewPager;
    private CarouselAdapter mCarouselAdapter;
    private List<View> mShowViews;
    private List<View> mTwinViews = new ArrayList<View>();// 仅两张图时的第二份视图
    private LinearLayout mDots;
    private Timer mTimer;
    private IItemClickListener mClickListener;
    private AdItemClickListener mAdClickListener;
    /**
     * mCurrentItem is the item index, which is the page position modulo the item count. mLastItem
     * is the dot that is currently highlighted, so onPageSelected can switch it off.
     */
    private int mLastItem;
    private int mCurrentItem;
    private final float ASPECT_RATIO = 0.34782610f;// 高宽比
    /**
     * This is both the timer's first delay and its period, in milliseconds.
     */
    private final long DURATION = 5000L;
    private int mHeight;
    private int mWidth;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // 初始化
    private void init(Context context) {
        mContext = context;
        // 根据屏幕宽度设置高度
        mWidth = ScreenUtils.getScreenWidth(mContext);
        // For example, a 1080-pixel screen gives a height of (int)(1080 × 0.3478261) = 375.
        mHeight = (int) (mWidth * ASPECT_RATIO);

        // 设置上半部分轮播器
        mViewPager = new CarouseViewPager(mContext);
        mShowViews = new ArrayList<View>();
        mCarouselAdapter = new CarouselAdapter(mShowViews);
        mViewPager.setAdapter(mCarouselAdapter);
        mLastItem = 0;

        // 设置居中
        mViewPager.setCurrentItem(mShowViews.size() > 1 ? (Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % mShowViews.size()) : 0);

        // 下半部分小白点
        mDots = new LinearLayout(mContext);
        setParams();
    }

    // 设置布局的参数
    private void setParams() {
        // 上半部分的布局
        LayoutParams params1 = new LayoutParams(mWidth, mHeight);
        this.addView(mViewPager, params1);

        // 下半部分的布局
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, mHeight / 10);
        // The dots sit in the bottom tenth of the carousel. With a height of 375 the row is 37 px
        // tall because of integer division, and its top margin is (int)(37.5 × 9) = 337.
        params2.topMargin = (int) (mHeight / 10.0f * 9);
        params2.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        this.addView(mDots, params2);

    }

    // 改变轮播区域的宽高（默认宽为屏幕宽）
    public void setDefaultWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Only views created after this call pick up the new size, since newImageView and addItem
        // read mWidth and mHeight.
        mViewPager.setLayoutParams(new LayoutParams(mWidth, mHeight));
        LayoutParams params = (LayoutParams) mDots.getLayoutParams();
        params.height = mHeight / 10;
        params.topMargin = (int) (mHeight / 10.0f * 9);
        mDots.setLayoutParams(params);
    }

    public void addAllImage(List<Banner> banners) {
        for (Banner banner : banners) {
            addImage(newImageView(banner.getsImage()), banner);
        }
    }

    public void addAllAdImage(List<AdSupernatant> ads) {
        for (AdSupernatant ad : ads) {
            addItem(newImageView(ad.getsImg()), ad);
        }
    }

    private ImageView newImageView(String url) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso loads the image asynchronously, resized and center-cropped to the carousel size
        // at the time of the call.
        Picasso.with(mContext).load(url).resize(mWidth, mHeight).centerCrop().into(view);
        return view;
    }

    public void addImage(ImageView view, Banner item) {
        addItem(view, item);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addItem(ImageView view, Object item) {
        RelativeLayout.LayoutParams params = new LayoutParams(mWidth, mHeight);

        view.setTag(item);
        // Each view carries its Banner (or AdSupernatant) in its tag so the shared click listener can recover it.
        view.setOnClickListener(mItemClickListener);
        view.setLayoutParams(params);
        mShowViews.add(view);
        mCarouselAdapter.notifyDataSetChanged();

        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // The dots are rebuilt on every add, which re-highlights the first one, so the indices
        // below are reset to match it.
        initDots();
        if (mShowViews.size() > 1) {
            mLastItem = 0;
            mCurrentItem = 0;
            // This jumps without animation to the page nearest Integer.MAX_VALUE / 2 that maps to
            // item 0. With 3 items, 1073741823 % 3 = 0, so page 1073741823 is used; with 2 items
            // the page is 1073741822.
            mViewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % mShowViews.size(), false);
        }
    }

    public void clear() {
        mShowViews.clear();
        // The twin views are dropped so they are rebuilt from the next set of items.
        mTwinViews.clear();
        mCarouselAdapter.notifyDataSetChanged();
        mLastItem = 0;
        mDots.removeAllViews();
    }

    public void start(IItemClickListener listener) {
        setIItemClickListener(listener);
        startTimer();
    }

    public void startAd(AdItemClickListener listener) {
        mAdClickListener = listener;
        startTimer();
    }

    public int getmCurrentItem() {
        return mCurrentItem;
    }

    public void setIItemClickListener(IItemClickListener listener) {
        mClickListener = listener;
    }

    // 设置下半部分的滚动小白点
    private void initDots() {
        mDots.removeAllViews();
        if (mShowViews.size() > 1) {
            for (int i = 0; i < mShowViews.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The first dot starts highlighted, matching mLastItem reset to 0, and every later
                // dot is spaced 3 dp from the previous one.
                if (i != 0) {
                    imageView.setBackgroundResource(R.drawable.icon_point);
                    params.leftMargin = ConversionUtil.dp2px(mContext, 3);
                } else {
                    imageView.setBackgroundResource(R.drawable.icon_current_point);
                }

                mDots.addView(imageView, params);

            }
        }
    }

    // 点击条目事件
    private OnClickListener mItemClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // The position comes from the pager's current page, not from the clicked view. For
            // example, page 1073741824 with 3 items gives 1073741824 % 3 = 1.
            int position = mViewPager.getCurrentItem() % mShowViews.size();
            // The tag type selects the listener, and any tag that is not an AdSupernatant is cast
            // to Banner.
            if (view.getTag() instanceof AdSupernatant) {
                if (mAdClickListener != null) {
                    mAdClickListener.onClick(view, (AdSupernatant) view.getTag(), position);
                }
            } else if (mClickListener != null) {
                mClickListener.onClick(view, (Banner) view.getTag(), position);
            }
        }
    };

    // viewPager的页面监听事件
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int pos) {
            // One or no view has no dots to move.
            if (mShowViews.size() < 2) return;
            mCurrentItem = pos % mShowViews.size();

            // 取消上个小白点的焦点
            ImageView oldDot = (ImageView) mDots
                    .getChildAt(mLastItem);
            oldDot.setBackgroundResource(R.drawable.icon_point);

            // 重新设置现在的小白点的焦点
            ImageView currentDot = (ImageView) mDots
                    .getChildAt(mCurrentItem);
            currentDot.setBackgroundResource(R.drawable.icon_current_point);

            mLastItem = mCurrentItem;

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    // 停止轮播
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    // 开始轮播
    public void startTimer() {
        // The null check keeps repeated start calls from creating a second timer, and stopTimer
        // nulls the field so a new timer can be started.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread, so the page change is posted
                    // to the view's UI thread.
                    mViewPager.post(new Runnable() {

                        @Override
                        public void run() {
                            // This keeps advancing because the count is Integer.MAX_VALUE; with a
                            // single item the count is 1, so the pager stays on page 0.
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        }
                    });
                }
            }, DURATION, DURATION);
        }
    }

    // viewpager适配器
    class CarouselAdapter extends PagerAdapter {
        private List<View> carouselViews;

        public CarouselAdapter(List<View> infos) {
            carouselViews = infos;
        }

        @Override
        public int getCount() {
            // With zero or one view the real size is returned, so a single image cannot be swiped.
            return carouselViews.size() > 1 ? Integer.MAX_VALUE : carouselViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View object serves every position with the same remainder (of 4 with two
            // views). It is detached from any current parent first, because adding a view that
            // already has a parent throws.
            View v = carouselViews.get(position % carouselViews.size());
            // With two views the pages on both sides of the current one show the same item, so
            // every other pair of positions gets a second view of each item.
            if (carouselViews.size() == 2 && position % 4 > 1) {
                if (mTwinViews.isEmpty()) {
                    for (View shown : carouselViews) {
                        Object item = shown.getTag();
                        ImageView twin = newImageView(item instanceof Banner ? ((Banner) item).getsImage() : ((AdSupernatant) item).getsImg());
                        twin.setTag(item);
                        twin.setOnClickListener(mItemClickListener);
                        twin.setLayoutParams(new LayoutParams(mWidth, mHeight));
                        mTwinViews.add(twin);
                    }
                }
                // Position 2 maps to twin 0 and position 3 to twin 1. Pages p−1 and p+1 are two
                // apart, so they always draw from different sets; the starting page 1073741822 has
                // a remainder of 2 when divided by 4, so it shows twin 0.
                v = mTwinViews.get(position % 2);
            }
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }

            container.addView(v);
            return v;
        }

        /**
         * Views are not removed here; instead, instantiateItem detaches a view from its old parent
         * before reusing it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    public interface IItemClickListener {
        public void onClick(View view, Banner model, int position);
    }

    public interface AdItemClickListener {
        void onClick(View v, AdSupernatant item, int position);
    }

    // 重写viewPager
    private class CarouseViewPager extends ViewPager {

        public CarouseViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
            mGestureDetector = new GestureDetector(context, new HyScrollDetector());
            this.setFadingEdgeLength(0);
        }

        public CarouseViewPager(Context context) {
            super(context);

            mGestureDetector = new GestureDetector(context, new HyScrollDetector());
            this.setFadingEdgeLength(0);

        }

        /**
         * The gesture detector classifies each drag as horizontal or vertical for
         * onInterceptTouchEvent.
         */
        private GestureDetector mGestureDetector;

        class HyScrollDetector extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // Ties count as horizontal, so dx 10, dy 4 or dx 5, dy 5 lock out the parents. dx
                // 2, dy 8 releases the parents and declines the gesture.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    setParentScrollAble(false);// 左右
                    return true;
                } else {
                    setParentScrollAble(true);// 上下
                    return false;
                }
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Because && short-circuits, the detector only sees events that the ViewPager itself
            // wants to intercept, and interception needs both of them to agree.
            return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
        }

        private ScrollView parentScrollView;
        private ListView parentListView;

        /**
         * A flag of true lets the parents intercept again, and false makes them stop while the
         * carousel is being dragged.
         */
        private void setParentScrollAble(boolean flag) {
            if (parentScrollView != null)
                parentScrollView.requestDisallowInterceptTouchEvent(!flag);// 这里的parentScrollView就是我们设置的那个ScrollView
            if (parentListView != null)
                parentListView.requestDisallowInterceptTouchEvent(flag ? false : true);// 这里的parentListView就是我们设置的那个ListView

        }

        /**
         * parentScrollView 最外层的scrollview,用于防止与之冲突
         *
         * @param parentScrollView
         */
        public void setParentScrollView(ScrollView parentScrollView) {
            this.parentScrollView = parentScrollView;
        }

        public void setParentListView(ListView parentListView) {
            this.parentListView = parentListView;
        }

    }

    /**
     * This must be called for the carousel to coordinate with an enclosing ScrollView; otherwise
     * setParentScrollAble has no parent to notify.
     */
    public void setParentScrollView(ScrollView parentScrollView) {
        mViewPager.setParentScrollView(parentScrollView);
    }

    public void setParentListView(ListView parentListView) {
        mViewPager.setParentListView(parentListView);
    }
}
