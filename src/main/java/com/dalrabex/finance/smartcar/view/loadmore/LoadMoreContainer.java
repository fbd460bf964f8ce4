/*
 * Declares the contract for a list container that loads more data: callers set auto-loading, a
 * loading view and handlers, then report each load's outcome through loadMoreFinish or
 * loadMoreError.
 */
package com.dalrabex.finance.smartcar.view.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {
    void setAutoLoadMore(boolean autoLoad);

    void setShowLoadingForFirstPage(boolean showLoading);

    void setLoadMoreView(View view);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setOnScrollListener(AbsListView.OnScrollListener l);

    void loadMoreFinish(boolean loadSuc, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

}
