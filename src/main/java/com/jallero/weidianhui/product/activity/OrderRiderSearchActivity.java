/*
 * Searches rider orders by the text typed in mTvNumber and shows the results in a paged list with
 * pull-to-refresh, whose row buttons send order actions. Every route to fresh data goes through
 * initData: the keyboard search key, pull refresh, load-more, a successful row action,
 * onOperateSuccess, a PrintMsgEvent, and an OK result for request 200. The page field is shared
 * state. Callers set it before calling initData, and the reply reads it again, so page 1 replaces
 * mData and any later page appends to it. Each request's Subscription is added to
 * mCompositeSubscription.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintMsgEvent;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.presenter.OrderOperatePresenterImp;
import com.jallero.weidianhui.product.activity.view.IOrderOperateView;
import com.jallero.weidianhui.product.adapter.OrderRiderListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.RiderOrderListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

public class OrderRiderSearchActivity extends BaseActivity implements IOrderOperateView {


    @BindView(R.id.rv_order)
    MyRecyclerView mRvOrder;
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private DataManageWrapper manageWrapper;
    /**
     * The adapter is given this same list object, so results are cleared and added in place and
     * then announced with notifyDataSetChanged, never swapped for a new list.
     */
    private List<RiderOrderListResponse.ListBean> mData = new ArrayList<>();
    private OrderRiderListAdapter orderListAdapter;

    private int mCurrentSelectPosition = -1;
    private OrderOperatePresenterImp mPresenter;
    /**
     * 1-based number of the page being requested; set to 1 for every fresh search or reload.
     */
    private int page = 1;
    private int mCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rider_search);
        ButterKnife.bind(this);
        manageWrapper = new DataManageWrapper(this);
        // The activity itself is passed as the IOrderOperateView, whose callbacks are
        // onOperateSuccess and onFailed below.
        mPresenter = new OrderOperatePresenterImp(this);
        initView();
    }

    private void initView() {

        /*
        * 设置软键盘搜索键的点击事件
        */
        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the id reported when Enter is pressed, so both the search key and
                // Enter start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    //执行搜索操作

                    String key_word = mTvNumber.getText().toString().trim();
                    // Blank or whitespace-only input only shows a toast. The event is still
                    // consumed, and the list and page stay as they were.
                    if (TextUtils.isEmpty(key_word)) {
                        MyToast.show("请输入搜索条件");
                        return true;
                    }
                    // Passing false with page 1 makes initData show the progress dialog, and the
                    // reply replaces the current list.
                    page = 1;
                    initData(false);
                    return true;
                }
                return false;
            }
        });
        mTvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemCode = mTvNumber.getText().toString();

                if (!TextUtils.isEmpty(itemCode)&&!isNumeric(itemCode)) {

                }
            }
        });
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));

        mRvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Passing true skips the progress dialog because the pull-down indicator is
                // already showing.
                page = 1;
                initData(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. jalleroError steps it back, so a failed
                // load-more asks for the same page next time.
                page++;
                initData(false);
            }
        });

        mRvOrder.setBackGroundColor(R.color.light_white);

        // The adapter renders mData directly.
        orderListAdapter = new OrderRiderListAdapter(this, mData);
        orderListAdapter.setShowEmpty(false);
        orderListAdapter.setListener(new OrderRiderListAdapter.onButtonClickListener() {
            @Override
            public void onButtonClick(int button_status, String order_id) {
                // Clicks from rows without an order id are dropped. Otherwise the button status is
                // forwarded as the action type.
                if (!TextUtils.isEmpty(order_id)) {
                    changeOrderStatus(button_status, order_id);
                }
            }
        });

        mRvOrder.setPullRefreshEnabled(true);
        mRvOrder.setAdapter(orderListAdapter);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Matches the whole string against "[0-9]*", so "123" and "" both return true and "12a" or
     * "-1" return false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.rl_clear)
    public void clearClick() {

        // Only empties the field. The shown results and the page number are kept.
        mTvNumber.setText("");
    }

    public void initData(final boolean pullRefresh) {
        // The dialog appears only for a first-page load that is not a pull refresh; load-more and
        // pull refresh rely on the list's own indicators.
        if (this.page == 1 && !pullRefresh) {
            progress.show();
        }
        // The keyword is re-read and trimmed at request time, so text edited after the last search
        // is what gets sent.
        Subscription subscription = manageWrapper.getRiderOrder(0, page, mTvNumber.getText().toString().trim()).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String s) {
                mRvOrder.refreshComplete();
                RiderOrderListResponse orderListResponse = GsonUtil.convertJson2Object(s, RiderOrderListResponse.class);
                // A first-page reply moves back to the top and drops the old rows before adding
                // new ones. It also closes the dialog that initData may have opened.
                if (page == 1) {
                    mRvOrder.scrollToPosition(0);
                    mData.clear();
                    progress.dismiss();
                }

                // An empty page adds nothing, but the notify below still runs, so an empty first
                // page leaves an empty list.
                if (orderListResponse.getList().size() != 0) {
                    mData.addAll(orderListResponse.getList());
                }
                orderListAdapter.notifyDataSetChanged();
                // Load-more stays on only while fewer rows are held than the reported total. For
                // example, with a count of 25 and pages of 10, 10 and 5 rows, the sizes go 10, 20,
                // 25, and only at 25 is it turned off.
                if (mData.size() >= orderListResponse.getCount()) {
                    mRvOrder.setNoMore(true);
                    mRvOrder.setLoadingMoreEnabled(false);
                } else {
                    mRvOrder.setNoMore(false);
                    mRvOrder.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void jalleroError(String e) {
                MyToast.show(e);
                progress.dismiss();
                // A failed later page steps page back and ends the load-more spinner. A failed
                // first page ends the refresh and turns off load-more.
                if (page != 1) {
                    page--;
                    mRvOrder.loadMoreComplete();
                } else {
                    mRvOrder.refreshComplete();
                    mRvOrder.setLoadingMoreEnabled(false);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends the chosen order action. On success it reloads through initData from page 1. On
     * failure it only shows the message.
     */
    public void changeOrderStatus(int button_type, String order_id) {
        // On success the dialog is hidden and then shown again by initData(false) with page 1,
        // until the reloaded first page arrives.
        progress.show();
        Subscription subscription = manageWrapper.changeRiderOrder(button_type, order_id).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String s) {

                progress.hide();

                page = 1;
                initData(false);
            }

            @Override
            public void jalleroError(String e) {
                MyToast.show(e);
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void onOperateSuccess(String text) {
        // Shows the message and reloads from page 1 with the progress dialog.
        progress.dismiss();
        MyToast.show(text);

        page = 1;
        initData(false);
    }

    @Override
    public void onFailed(String errorText) {
        // Failure leaves the list and page untouched.
        progress.dismiss();
        MyToast.show(errorText);
    }

    /**
     * Any PrintMsgEvent reloads from page 1 without the progress dialog.
     */
    public void onEventMainThread(PrintMsgEvent event) {
        page = 1;
        initData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Among OK results, only request code 200
        // triggers a reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200:
                page = 1;
                initData(false);
                break;
        }

    }
}
