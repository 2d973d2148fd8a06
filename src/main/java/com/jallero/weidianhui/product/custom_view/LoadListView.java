/*
 * List that asks a listener for the next page when the user stops scrolling at the bottom, showing
 * a footer while the load runs. onScroll records the last visible position and the item count.
 * onScrollStateChanged compares them when scrolling goes idle and fires onLoad at most once until
 * loadComplete clears isLoading. setNoMore, setHasMore and setError change hasMore and the footer
 * text to stop or resume paging.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.MyToast;

public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private View footer;
    private boolean isLoading;
    private IloadListener iLoadListener;
    private int lastVisibieItem, totalItemCount;
    private TextView mTvLoadMore;
    //默认有更多
    private  boolean hasMore = true;

    public LoadListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        footer = LayoutInflater.from(context)
                .inflate(R.layout.footer_layout, null);
        // Disabled so the footer is not clickable; its inner footer_layout stays hidden until a
        // stop at the bottom.
        footer.setEnabled(false);
        footer.findViewById(R.id.footer_layout).setVisibility(View.GONE);
        mTvLoadMore = (TextView) footer.findViewById(R.id.tv_load_more);
        addFooterView(footer);
        this.setOnScrollListener(this);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The item count includes the footer. While the list fits on screen both fields stay 0 and
        // so compare equal. The footer is shown even when no load starts.
        if (totalItemCount == lastVisibieItem
                && scrollState == SCROLL_STATE_IDLE) {
            if (!isLoading && hasMore) {
                if (iLoadListener != null) {
                    isLoading = true;
                    iLoadListener.onLoad();
                }
            }
            footer.findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: first 10, visible 8, total 18 gives lastVisibieItem 18, equal to the total,
        // meaning the end is reached.
        if (totalItemCount > visibleItemCount) {
            lastVisibieItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }

    public interface IloadListener {
        void onLoad();
    }

    public void setOnLoadMoreListener(IloadListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

    /**
     * 加载完后，footer隐藏
     */
    public void loadComplete() {
        isLoading = false;
        footer.findViewById(R.id.footer_layout).setVisibility(View.GONE);

    }
    public void setNoMore() {
        // Acts only while a load is running, so it must be called before loadComplete clears
        // isLoading.
        if (isLoading) {
            mTvLoadMore.setVisibility(GONE);
            hasMore=false;
            mTvLoadMore.setText("没有更多了");
            MyToast.show("最后一页加载完毕，下面没有啦！");
        }
    }
    public void setHasMore() {
        mTvLoadMore.setVisibility(VISIBLE);
        hasMore=true;
        mTvLoadMore.setText("正在加载...");
    }

    /**
     * 发生错误，重试
     */
    public void setError() {
        // isLoading is left as it is, so loadComplete is still needed before another load can
        // fire.
        hasMore = true;
        mTvLoadMore.setVisibility(GONE);

    }
}
