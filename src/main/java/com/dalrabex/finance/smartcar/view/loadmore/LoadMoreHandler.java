/*
 * Single callback that passes the requesting LoadMoreContainer to the code that loads more data.
 */
package com.dalrabex.finance.smartcar.view.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);

}
