/*
 * Callbacks for showing each load-more state of a container: loading, finished with empty and
 * hasMore flags, waiting, or failed with a code and message.
 */
package com.dalrabex.finance.smartcar.view.loadmore;

public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
