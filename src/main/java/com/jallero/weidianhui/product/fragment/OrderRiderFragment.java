/*
 * Shows a rider's orders under five status tabs and pages them from the server into a
 * pull-to-refresh list, with buttons on each row that change an order's status. onCreateView binds
 * the views, creates the data wrapper and presenter, subscribes to push events, and then builds
 * the tabs and the list. Every reload path either resets page to 1 or advances it, then calls
 * initData, which replaces or appends mData and switches load-more on or off. The fields page,
 * mOrderType and mData are shared by all these paths, and the adapter renders mData directly.
 * Request subscriptions go into mCompositeSubscription, which comes from BaseFragment.
 */
package com.jallero.weidianhui.product.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintMsgEvent;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.OrderRiderSearchActivity;
import com.jallero.weidianhui.product.activity.presenter.OrderOperatePresenterImp;
import com.jallero.weidianhui.product.activity.view.IOrderOperateView;
import com.jallero.weidianhui.product.adapter.CustomTabLayoutAdapter;
import com.jallero.weidianhui.product.adapter.OrderRiderListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.rxevent.JPushEvent;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.RiderOrderListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import rx.Subscription;
import rx.functions.Action1;

public class OrderRiderFragment extends BaseFragment implements IOrderOperateView {

    @BindView(R.id.rv_order)
    MyRecyclerView mRvOrder;
    @BindView(R.id.ctl_order_filter)
    CustomTabLayout mOfFilter;//筛选条件的Layout

    private OrderRiderListAdapter orderListAdapter;

    private int mCurrentPosition;

    private boolean isCreated;

    /**
     * -1 means no tab has been clicked yet; initView checks this to decide between restoring a tab
     * and loading directly.
     */
    private int mCurrentSelectPosition = -1;

    private OrderOperatePresenterImp mPresenter;

    /**
     * Tab index maps to the server order type as index + 1 through statusPositionConvert, so
     * reordering titles changes which orders each tab fetches.
     */
    private String[] titles = {"抢订单", "待配送", "配送中", "已取消", "已完成"};//抢订单 待配送 配送中 已取消 已完成

    private List<RiderOrderListResponse.ListBean> mData = new ArrayList<>();

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    private DataManageWrapper manageWrapper;

    /**
     * Starts at 0 and only changes when a tab click runs statusPositionConvert.
     */
    public int mOrderType = 0;

    /**
     * One-based page number, reset to 1 by every refresh path and incremented by load-more.
     */
    private int page = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_order_rider, container, false);
        ButterKnife.bind(this, view);
        manageWrapper = new DataManageWrapper(getActivity());
        mPresenter = new OrderOperatePresenterImp(this);
        // Set only here and never cleared; exposed through isCreated().
        isCreated = true;

        Subscription subscribe = RxBus.getInstance().toObserverable(JPushEvent.class).subscribe(new Action1<JPushEvent>(){
            @Override
            public void call(JPushEvent jPushEvent){
                // Skips push events that arrive while the fragment is not attached, because
                // initData needs getActivity() and the bound views.
                if (!isAdded()) return;
                page = 1;
                initData(false);
            }
        });
        mCompositeSubscription.add(subscribe);

        initTab();
        initView();
        return view;
    }

    private void initView(){
        llSearch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(getActivity(), OrderRiderSearchActivity.class);
                startActivity(intent);
            }
        });
        mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrder.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh(){
                // Pull-down passes true so no progress dialog appears over the list's own refresh
                // header.
                page = 1;
                initData(true);
            }

            @Override
            public void onLoadMore(){
                // The page is advanced before the request; jalleroError rolls it back if the load
                // fails.
                page += 1;
                initData(false);
            }
        });
        mRvOrder.setBackGroundColor(R.color.light_white);
        orderListAdapter = new OrderRiderListAdapter(getActivity(), mData);
        // Row buttons report a status code and an order id, and rows with an empty id are ignored.
        orderListAdapter.setListener(new OrderRiderListAdapter.onButtonClickListener(){
            @Override
            public void onButtonClick(int button_status, String order_id){
                if(!TextUtils.isEmpty(order_id)) {
                    changeOrderStatus(button_status, order_id);
                }
            }
        });

        mRvOrder.setAdapter(orderListAdapter);

        //已选过筛选项则恢复该选项,否则直接加载数据
        if (mCurrentSelectPosition >= 0 && mCurrentSelectPosition <= titles.length) {
            mOfFilter.setCheckedPosition(mCurrentSelectPosition);
        } else {
            initData(false);
        }
    }

    /**
     * matches() needs the whole string to be digits, so "123" gives true and "12a" gives false;
     * the pattern is compiled on each call.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public boolean isCreated() {
        return isCreated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so PrintMsgEvent keeps arriving
        // while the view is destroyed and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Lets the presenter release its own resources before the fragment goes away.
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTab() {
        ArrayList<CustomTabLayoutAdapter.CustomTabBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // One tab bean per title, in the same order as titles.
            list.add(new CustomTabLayoutAdapter.CustomTabBean(titles[i], -1, -1, 0));
        }
        mOfFilter.setData(list);
        mOfFilter.setOnItemClickListener(new CustomTabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position > mOfFilter.getVisibleItemCount() - 1) {//如果点击的是没有显示在列表中的选项,那么先滚动到那个位置
                    mOfFilter.scrollToPosition(list.size() - 1);
                } else if (position < list.size() - mOfFilter.getVisibleItemCount()) {
                    // With 5 tabs and 3 visible, positions 3 and 4 scroll to the end, positions 0
                    // and 1 scroll to the start, and position 2 leaves the scroll as it is.
                    mOfFilter.scrollToPosition(0);
                }
                // The type and page must be updated before initData, which reads both fields to
                // build the request.
                statusPositionConvert(position);
                page = 1;
                // The adapter gets the same position + 1 value as mOrderType, so its buttons match
                // the tab's status.
                if (orderListAdapter != null) orderListAdapter.setStatus(position + 1);
                mCurrentSelectPosition = position;
                initData(false);
            }
        });
        // Checks the first tab by default.
        mOfFilter.setCheckedPosition(0);
    }

    public void setCheckPosition(int position) {
        mOfFilter.setCheckedPosition(position);
    }

    /**
     * Positions 0 to 4 become types 1 to 5; any other position leaves mOrderType unchanged.
     */
    private void statusPositionConvert(int position){
        switch (position){
            case 0:
                mOrderType = 1;
                break;
            case 1:
                mOrderType = 2;
                break;
            case 2:
                mOrderType = 3;
                break;
            case 3:
                mOrderType = 4;
                break;
            case 4:
                mOrderType = 5;
                break;
            default:
                break;
        }
    }

    public void initData(boolean pullRefresh){
        // The dialog is shown only for first-page loads that are not pull-downs, and it is
        // dismissed on success only when page is 1, so the two stay paired.
        if (page == 1 && !pullRefresh) progress.show();
        Subscription subscription = manageWrapper.getRiderOrder(mOrderType, page, "").subscribe(new BaseSubscriber<Object>(getActivity()){
            @Override
            public void jalleroNext(String response){
                // Ends the pull-down indicator whichever way the load started.
                mRvOrder.refreshComplete();
                RiderOrderListResponse orderListResponse = GsonUtil.convertJson2Object(response, RiderOrderListResponse.class);

                // A first-page result replaces the list: it scrolls to the top and clears the old
                // rows before appending.
                if(page == 1){
                    mRvOrder.scrollToPosition(0);
                    mData.clear();
                    progress.dismiss();
                }
                if(orderListResponse.getList().size() != 0){
                    mData.addAll(orderListResponse.getList());
                }
                orderListAdapter.notifyDataSetChanged();

                // count is the server total. With a count of 25, load-more is disabled once 25
                // rows are held and stays on at 20.
                if(mData.size() >= orderListResponse.getCount()){
                    mRvOrder.setNoMore(true);
                    mRvOrder.setLoadingMoreEnabled(false);
                }else{
                    mRvOrder.setNoMore(false);
                    mRvOrder.setLoadingMoreEnabled(true);
                }
                mOfFilter.notifyDataSetChanged();

            }

            @Override
            public void jalleroError(String errorStr){
                MyToast.show(errorStr);
                progress.dismiss();
                // A failed later page steps back, so that page 3 failing leaves page at 2 and the
                // next load-more asks for page 3 again.
                if(page != 1){
                    page -= 1;
                    mRvOrder.loadMoreComplete();
                }else{
                    // A failed first page ends the refresh and disables load-more, since no total
                    // is known.
                    mRvOrder.refreshComplete();
                    mRvOrder.setLoadingMoreEnabled(false);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    public void changeOrderStatus(int button_type, String order_id){
        // Sends the status change, then reloads from page 1 on success so the list shows the
        // changed order.
        progress.show();
        Subscription subscription = manageWrapper.changeRiderOrder(button_type, order_id).subscribe(new BaseSubscriber<Object>(getActivity()){
            @Override
            public void jalleroNext(String response){
                progress.hide();
                page = 1;
                initData(false);
            }

            @Override
            public void jalleroError(String errorStr){
                MyToast.show(errorStr);
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onOperateSuccess(String text){
        progress.dismiss();
        MyToast.show(text);
        page = 1;
        initData(false);
    }

    @Override
    public void onFailed(String errorText){
        progress.dismiss();
        MyToast.show(errorText);
    }

    /**
     * EventBus calls this on the main thread by its method name for each PrintMsgEvent and reloads
     * without the dialog.
     */
    public void onEventMainThread(PrintMsgEvent event){
        page = 1;
        initData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK reloads the first page; other results are ignored.
        if(resultCode == Activity.RESULT_OK){
            switch(requestCode){
                case 200:
                    page = 1;
                    initData(false);
                    break;
            }
        }
    }
}
