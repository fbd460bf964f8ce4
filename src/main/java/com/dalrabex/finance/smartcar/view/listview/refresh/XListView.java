/*
 * Extends ListView with a pull-down refresh header and a load-more footer, both built in code.
 * Vertical drags at the top of the list change the header's height. A release past mHeaderHeight
 * sets mPullRefreshing and calls onRefresh, while a footer tap or an idle scroll ending on the
 * last row sets mPullLoading and calls onLoadMore. The two flags block new triggers until the
 * owner calls stopRefresh or stopLoadMore, directly or through the stop methods that wrap them.
 * Scroll events are taken by the view itself and forwarded to any listener set with
 * setOnScrollListener.
 */
package com.dalrabex.finance.smartcar.view.listview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.util.ConversionUtil;

/**
 * 下拉刷新、滑到底部（或点底部）加载更多的ListView。
 * 刷新头是第一个headerView，所以带头部的列表里数据行的position从1开始。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Drag damping: the header grows by the finger's travel divided by this, so a 90 px pull adds
     * 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;
    private float mLastY = -1;

    // 下拉头
    private LinearLayout mHeaderContainer;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mHeaderProgress;
    /**
     * Pixels that ConversionUtil.dp2px gives for 60; it is the open height while refreshing, the
     * threshold a release must pass, and the base for the progress and footer sizes.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * While set, drags leave the header alone and startLoadMore refuses; only stopRefresh clears
     * it.
     */
    private boolean mPullRefreshing;

    // 底部加载更多
    private LinearLayout mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes to the superclass because this class's setOnScrollListener only stores the
        // listener; without this line neither scroll callback below would ever run.
        super.setOnScrollListener(this);
        mHeaderHeight = ConversionUtil.dp2px(context, 60);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(View.GONE);
        content.addView(mHeaderProgress, new LinearLayout.LayoutParams(mHeaderHeight / 2, mHeaderHeight / 2));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        texts.addView(mHeaderHint);
        texts.addView(mHeaderTime);
        content.addView(texts);
        mHeaderContainer = new LinearLayout(context);
        // Bottom gravity anchors the fixed-height content to the container's lower edge, so a
        // partly opened header shows the content's lower part.
        mHeaderContainer.setGravity(Gravity.BOTTOM);
        mHeaderContainer.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        LinearLayout header = new LinearLayout(context);
        header.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header);

        mFooterContent = new LinearLayout(context);
        mFooterContent.setGravity(Gravity.CENTER);
        mFooterContent.setPadding(0, mHeaderHeight / 4, 0, mHeaderHeight / 4);
        mFooterProgress = new ProgressBar(context);
        mFooterProgress.setVisibility(View.GONE);
        mFooterContent.addView(mFooterProgress, new LinearLayout.LayoutParams(mHeaderHeight / 3, mHeaderHeight / 3));
        mFooterHint = new TextView(context);
        mFooterContent.addView(mFooterHint);
        mFooterContent.setVisibility(View.GONE);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部放在所有footer的最前面，只加一次
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            LinearLayout footer = new LinearLayout(getContext());
            footer.addView(mFooterContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The wrapper stays in the list while mFooterContent is GONE, and false makes it
            // unselectable.
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Only collapses the header; mPullRefreshing is untouched, so a running refresh still
            // blocks loads until stopRefresh.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Forgets any load in flight and restores the clickability that stopAndCannotLoadMore
            // removes.
            mPullLoading = false;
            mFooterContent.setClickable(true);
            mFooterHint.setText("查看更多");
            mFooterProgress.setVisibility(View.GONE);
            mFooterContent.setVisibility(View.VISIBLE);
        } else {
            mFooterContent.setVisibility(View.GONE);
        }
    }

    /** 上次刷新时间 */
    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新：" + time);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
            mFooterProgress.setVisibility(View.GONE);
        }
    }

    public void stopRefreshAndLoad() {
        stopRefresh();
        stopLoadMore();
    }

    /** 已是最后一页：停止刷新/加载，底部显示“没有更多了” */
    public void stopAndCannotLoadMore() {
        stopAndCannotLoadMore(true);
    }

    /**
     * @param showFooter false时连底部一起隐藏（只有一页或没有数据时）
     */
    public void stopAndCannotLoadMore(boolean showFooter) {
        stopRefreshAndLoad();
        setPullLoadEnable(false);
        // Disabling has already hidden the footer and made startLoadMore refuse, so this shows it
        // only as a static end marker.
        if (showFooter) {
            mFooterContent.setClickable(false);
            mFooterHint.setText("没有更多了");
            mFooterContent.setVisibility(View.VISIBLE);
        }
    }

    private void startLoadMore() {
        // A refresh and a load never run together, and footer taps during a load are ignored.
        if (mEnablePullLoad && !mPullLoading && !mPullRefreshing) {
            mPullLoading = true;
            mFooterHint.setText("正在加载...");
            mFooterProgress.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    private int getHeaderHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        // An upward drag can push the sum below 0, which is clamped here, while the hint test
        // below uses the unclamped value.
        lp.height = Math.max(height, 0);
        mHeaderContainer.setLayoutParams(lp);
        if (!mPullRefreshing) {
            mHeaderHint.setText(height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // An upward move on a closed header fails this test and only scrolls the list;
                // once the header is open, moves either way resize it.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    // Keeps row 0 at the top so the drag opens the header instead of scrolling.
                    setSelection(0);
                }
                break;
            default:
                // Up, cancel and any other action end the gesture.
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // Example with mHeaderHeight 180: a release at 200 starts a refresh and snaps
                    // the header back to 180; at 150 it collapses to 0.
                    if (getHeaderHeight() > mHeaderHeight) {
                        // 松手时超过头部高度：开始刷新
                        mPullRefreshing = true;
                        setHeaderHeight(mHeaderHeight);
                        mHeaderHint.setText("正在加载...");
                        mHeaderProgress.setVisibility(View.VISIBLE);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在最后一条时自动加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * The owner must answer each call with the matching stop method, or later refreshes or loads
     * stay blocked.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
