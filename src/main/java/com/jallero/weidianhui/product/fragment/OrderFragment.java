/*
 * Shows a paged, filterable list of orders and sends each row's button to a confirmation dialog, a
 * reason picker, another screen or a presenter call. onCreateView binds the views, creates the
 * data wrapper, the permission helper and the presenter, and subscribes to push events. It then
 * builds the title, the six status tabs and the list. initData fetches one page for the current
 * mOrderType and page: page 1 replaces mData, and later pages append to it. The list listeners,
 * dialogs and network callbacks share mData, page, mOrderType and mCurrentPosition, so a reason or
 * edit dialog acts on the row clicked last. Each operation reported successful through
 * IOrderOperateView reloads page 1, as does any screen started with request code 200 that returns
 * RESULT_OK.
 */
package com.jallero.weidianhui.product.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintMsgEvent;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.framwork.sortlistview.ShowMallListActivity;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.BlueToothSettingActivity;
import com.jallero.weidianhui.product.activity.HandlingExceptionsActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.MipcaActivityCapture;
import com.jallero.weidianhui.product.activity.OrderChangeProActivity;
import com.jallero.weidianhui.product.activity.OrderDetailActivity;
import com.jallero.weidianhui.product.activity.OrderSearchActivity;
import com.jallero.weidianhui.product.activity.RefundActivity;
import com.jallero.weidianhui.product.activity.presenter.OrderOperatePresenterImp;
import com.jallero.weidianhui.product.activity.view.IOrderOperateView;
import com.jallero.weidianhui.product.adapter.CustomTabLayoutAdapter;
import com.jallero.weidianhui.product.adapter.OrderListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.customutils.BaseBottomDialog;
import com.jallero.weidianhui.product.customutils.BottomEditAfsDialog;
import com.jallero.weidianhui.product.customutils.BottomEditDialog;
import com.jallero.weidianhui.product.customutils.BottomReplyDialog;
import com.jallero.weidianhui.product.customutils.BottomSelectDeliverWayDialog;
import com.jallero.weidianhui.product.customutils.DeliverDialog;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.rxevent.JPushEvent;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderListResponse;
import com.jallero.weidianhui.response.RiderSendResponse;
import com.jallero.weidianhui.response.SearchConditionResponse;
import com.jallero.weidianhui.utils.PrintUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import rx.Subscription;
import rx.functions.Action1;

public class OrderFragment extends BaseFragment implements IOrderOperateView {
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.ctl_order_filter)
    CustomTabLayout mOfFilter;

    @BindView(R.id.arrow_img)
    ImageView mArrowImg;
    @BindView(R.id.comm_title)
    TextView mCommTitle;
    @BindView(R.id.comm_title_layout)
    LinearLayout mCommTitleLayout;
    @BindView(R.id.rv_order)
    MyRecyclerView mRvOrder;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;

    /**
     * Source of the observables for the order list, the search conditions and the rider list; it
     * is created in onCreateView before any request is made.
     */
    private DataManageWrapper manageWrapper;

    private OrderListAdapter orderListAdapter;
    private DeliverDialog deliverDialog;
    private BottomSelectDeliverWayDialog deliverWayDialog;
    private RxPermissions rxPermissions;

    /**
     * Set to true once onCreateView has bound the views, and read through isCreated().
     */
    private boolean isCreated;
    //之前页面的选择order的type
    private int mCurrentSelectPosition = -1;
    /**
     * checkedResId, uncheckedId and titles are parallel arrays indexed by tab position. initTab
     * reads index i from all three, so they must keep the same length, six here.
     */
    private int[] checkedResId = {R.drawable.icon_new_order, R.drawable.icon_waiting, R.drawable.icon_exception,
            R.drawable.icon_reminder, R.drawable.icon_return, R.drawable.ic_refund_checked};
    private int[] uncheckedId = {R.drawable.icon_new_order_unchecked, R.drawable.icon_waiting_unchecked,
            R.drawable.icon_exception_unchecked, R.drawable.icon_reminder_unchecked, R.drawable.icon_return_unchecked,
            R.drawable.ic_refund_unchecked};
    private String[] titles = {"新订单", "待发配送", "异常单", "催单", "退单", "拒单"};
    /**
     * The adapter is given this same list instance, so initData clears and refills it in place and
     * then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<OrderListResponse.ListBean> mData = new ArrayList<>();
    private BottomReplyDialog mSelectSendReasonDialog;
    private BottomReplyDialog mReplyDialog;
    private BottomReplyDialog mCancelDialog;
    private BottomEditDialog mBottomEditDialog;
    private OrderOperatePresenterImp mPresenter;
    /**
     * Row index of the last button click. The reason dialogs and edit dialogs read mData at this
     * index when they are confirmed, so it is an index into mData as the list stands at that
     * moment.
     */
    private int mCurrentPosition;
    private BottomEditAfsDialog mBottomEditAfsDialog;
    /**
     * Afs id saved by the afs reject button, so that the afs edit dialog can pass it to afsHandle
     * with action 4 together with the typed text.
     */
    private String mAfsId;

    public OrderFragment() {
    }

    /**
     * A value of 0 means all orders, and initData then adds the drawer's filter params. The tabs
     * set 1, 4, 5, 6, 7 or 10 through statusPositionConvert.
     */
    public int mOrderType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must happen before initTitle, initTab and initView, because all three use the
        // bound views.
        ButterKnife.bind(this, view);
        manageWrapper = new DataManageWrapper(getActivity());
        rxPermissions = new RxPermissions(getActivity());
        mPresenter = new OrderOperatePresenterImp(this);
        isCreated = true;
        // Each JPushEvent reloads page 1 with pullRefresh false, so the progress dialog shows. The
        // isAdded check skips events that arrive while the fragment is not attached to an
        // activity.
        Subscription subscribe = RxBus.getInstance().toObserverable(JPushEvent.class).subscribe(new Action1<JPushEvent>() {
            @Override
            public void call(JPushEvent jPushEvent) {
                if (isAdded()) {
                    page = 1;
                    initData(false);
                }
            }
        });
        // Kept in the base fragment's composite subscription together with every request
        // subscription in this class.
        mCompositeSubscription.add(subscribe);
        initTitle();
        initTab();
        initView();
        return view;
    }

    /**
     * Page number starting at 1. onLoadMore increments it before fetching, and jalleroError
     * decrements it again when a later page fails.
     */
    private int page = 1;

    /**
     * Creates the two delivery dialogs, wires the list's refresh and load-more callbacks and the
     * row listeners, and then either restores a stored tab or loads data.
     */
    private void initView() {
        deliverDialog = new DeliverDialog(getActivity());
        deliverWayDialog = new BottomSelectDeliverWayDialog(getActivity());
        mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh passes true so initData does not show the progress dialog;
                // refreshComplete in the callback ends the list's own refresh header.
                page = 1;
                initData(true);
            }

            @Override
            public void onLoadMore() {
                page++;
                initData(false);
            }
        });
        mRvOrder.setBackGroundColor(R.color.light_white);

        orderListAdapter = new OrderListAdapter(getActivity(), mData);
        // Row click opens the detail screen with the row's index and its object. The empty Bundle
        // adds no extras. A RESULT_OK on request code 200 reloads page 1.
        orderListAdapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("data", (Serializable) mData.get(position));
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }
        });
        orderListAdapter.setListener(new OrderListAdapter.onButtonClickListener() {
            @Override
            public void onButtonClick(int position, String buttonText) {
                if (!TextUtils.isEmpty(buttonText)) {
                    mCurrentPosition = position;
                    if ("取消".equals(buttonText)) {
                        // The dialog shows names built from cancel_reason in the same order, so
                        // the chosen index maps back to the same list in mCancelDialog's listener
                        // to get the reason's id and name.
                        mCancelDialog.setData(getCancelList(mData.get(position).getCancel_reason()));
                        mCancelDialog.show();
                    } else if ("回复用户".equals(buttonText)) {
                        mReplyDialog.setData(mData.get(position).getRemind_reply());
                        mReplyDialog.show();
                    } else if ("打印".equals(buttonText)) {
                        PrintUtil.print(getActivity(), mData.get(position).getOrder_id());
                    } else if ("拒绝".equals(buttonText)) {
                        mBottomEditDialog.show();
                    } else if ("修改订单".equals(buttonText)) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("data", (Serializable) mData.get(position));
                        intent.putExtra("canModify", true);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 200);
                    } else if ("同意拒收".equals(buttonText)) {
                        // Confirm dialogs of this kind send the label itself, here 同意拒收, to
                        // orderOperate only after the positive button is pressed. The negative
                        // button has no listener.
                        new SuperDialog.Builder(getActivity())
                                .setMessage("请确认商品已经退回到店，\n此操作会退款给买家。")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        progress.show();
                                        mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                                    }
                                }).build();

                    } else if ("确认收货".equals(buttonText)) {
                        new SuperDialog.Builder(getActivity())
                                .setMessage("此操作会退款给买家,\n请确认收到商品？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        progress.show();
                                        mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                                    }
                                }).build();

                    } else if ("转自配送".equals(buttonText)) {
                        // For the platforms jddj and mtfood, a confirm dialog calls turnSelfSend
                        // with reason id 0. Any other platform picks a reason from send_reason,
                        // whose id is passed instead. mCurrentPosition equals position here
                        // because it was set at the top of this method.
                        if ("jddj".equals(mData.get(position).getPlatform()) || "mtfood".equals(mData.get(position).getPlatform())) {
                            new SuperDialog.Builder(getActivity())
                                    .setMessage("此操作会将订单转为自配送,是否继续？")
                                    .setBackgroundColor(Color.WHITE)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.turnSelfSend(mData.get(mCurrentPosition).getOrder_id(), 0);
                                        }
                                    }).build();
                        } else {
                            mSelectSendReasonDialog.setData(getArrayList(mData.get(position).getSend_reason()));
                            mSelectSendReasonDialog.show();
                        }
                    } else if ("发起换货".equals(buttonText)) {
                        // Exchange, refund and exception screens all use request code 200, so
                        // whichever of them returns RESULT_OK reloads the list from page 1.
                        Intent intent = new Intent(getActivity(), OrderChangeProActivity.class);
                        intent.putExtra("order_id", mData.get(position).getOrder_id());
                        startActivityForResult(intent, 200);
                    } else if ("发起退款".equals(buttonText)) {
                        Intent intent = new Intent(getActivity(), RefundActivity.class);
                        intent.putExtra("refund_order_id", mData.get(position).getOrder_id());
                        startActivityForResult(intent, 200);
                    } else if ("重新呼叫骑手".equals(buttonText)) {
                        new SuperDialog.Builder(getActivity())
                                .setMessage("确认重新呼叫骑手？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The rider call does not show the progress dialog, unlike
                                        // most other presenter calls here.
                                        mPresenter.callDeliver(mData.get(position).getOrder_id());
                                    }
                                }).build();
                    } else if ("同意取货失败".equals(buttonText)) {
                        new SuperDialog.Builder(getActivity())
                                .setMessage("确认同意取货失败？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // receiveAudit takes 1 for the agree button and 0 for the
                                        // refuse button of a failed pickup.
                                        mPresenter.receiveAudit(mData.get(position).getOrder_id(), 1);
                                    }
                                }).build();
                    } else if ("拒绝取货失败".equals(buttonText)) {
                        new SuperDialog.Builder(getActivity())
                                .setMessage("确认拒绝取货失败？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.receiveAudit(mData.get(position).getOrder_id(), 0);
                                    }
                                }).build();
                    } else if ("处理异常".equals(buttonText)) {
                        Intent intent = new Intent(getActivity(), HandlingExceptionsActivity.class);
                        intent.putExtra("order_id", mData.get(position).getOrder_id());
                        startActivityForResult(intent, 200);
                    } else if ("发货".equals(buttonText) && mData.get(position).getSend_index().equals("riderSend")) {
                        sendRider(position);
                    } else if ("发货".equals(buttonText) && mData.get(position).getSource() == 3) {
                        deliverDialog.show();
                        // The listener is set after show(). onConfirm delivers with mode 0, the
                        // typed tracking number and the courier name.
                        deliverDialog.setPositiveListener(new DeliverDialog.OnClickPositiveListener() {
                            @Override
                            public void onConfirm(String odd, String name) {
                                progress.show();
                                mPresenter.deliver(0, mData.get(position).getOrder_id(), odd, name);
                            }

                            @Override
                            public void onToScan() {
                                // The scanner needs the camera permission. Its result comes back
                                // on request code 300, and onActivityResult writes the scanned
                                // number into this same deliverDialog.
                                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                                            intent.putExtra("mOrderType", 2);
                                            startActivityForResult(intent, 300);
                                        } else {
                                            MyToast.show("您已拒绝摄像头权限，无法使用扫码功能");
                                        }
                                    }
                                });
                            }
                        });


                    } else {
                        progress.show();
                        mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                    }

                }
            }

            @Override
            public void onButtonAfsClick(int position, String afs_id, String buttonText) {
                if (!TextUtils.isEmpty(buttonText)) {
                    mCurrentPosition = position;
                    switch (buttonText) {
                        case "拒绝":
                            mBottomEditDialog.show();
                            break;
                        case "同意":
                            progress.show();
                            // The label sent here is 同意退单, not the button text 同意.
                            mPresenter.orderOperate(mData.get(position).getOrder_id(), "同意退单");
                            break;
                        case "退货":
                            progress.show();
                            mPresenter.afsHandle(mData.get(position).getOrder_id(), afs_id, 3, "");
                            break;
                        case "退款":
                            new SuperDialog.Builder(getActivity())
                                    .setMessage("此操作会退款给买家,请确认？")
                                    .setBackgroundColor(Color.WHITE)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确认", -12961222, new SuperDialog.OnClickPositiveListener() {
                                        @Override
                                        public void onClick(View v) {
                                            progress.show();
                                            mPresenter.afsHandle(mData.get(position).getOrder_id(), afs_id, 1, "");
                                        }
                                    }).build();
                            break;
                        case "驳回":
                            // The afs id is not stored per row, so it is saved here for the edit
                            // dialog's positive listener to read later.
                            mAfsId = afs_id;
                            mBottomEditAfsDialog.show();
                            break;
                        case "确认收货":
                            new SuperDialog.Builder(getActivity())
                                    .setMessage("此操作会退款给买家,\n请确认收到商品？")
                                    .setBackgroundColor(Color.WHITE)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                        @Override
                                        public void onClick(View v) {
                                            progress.show();
                                            mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                                        }
                                    }).build();

                            break;
                    }
                }
            }
        });
        mRvOrder.setAdapter(orderListAdapter);
        initDialog();
        // A tab index stored before the views existed, from 0 to 5, is applied to the tab strip
        // instead of loading here. With no stored tab, the list for the current mOrderType is
        // fetched directly.
        if (mCurrentSelectPosition >= 0 && mCurrentSelectPosition <= 5) {
            mOfFilter.setCheckedPosition(mCurrentSelectPosition);
        } else {
            initData(false);
        }

    }

    /**
     * Maps send reasons to their display names in order, so an index chosen in the dialog equals
     * the index in getSend_reason(). An empty input gives an empty list.
     */
    public static List<String> getArrayList(List<OrderListResponse.ListBean.SendReasonBean> listBean) {
        List<String> list = new ArrayList<String>();
        for (OrderListResponse.ListBean.SendReasonBean bean : listBean) {
            list.add(bean.getName());
        }
        return list;
    }

    /**
     * Creates the three reason pickers and the two text-entry dialogs once per view. Each of their
     * listeners reads the order through mCurrentPosition when it fires, and a picker position of
     * -1 only shows a toast.
     */
    private void initDialog() {
        mSelectSendReasonDialog = new BottomReplyDialog(getActivity());
        mSelectSendReasonDialog.setTitle("请选择转自配送原因");
        mSelectSendReasonDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == -1) {
                    MyToast.show("请选择原因");
                } else {
                    progress.show();
                    // The chosen index picks the reason's id from the same send_reason list that
                    // getArrayList turned into labels.
                    mPresenter.turnSelfSend(mData.get(mCurrentPosition).getOrder_id(), mData.get(mCurrentPosition).getSend_reason().get(position).getId());
                }
            }
        });
        mReplyDialog = new BottomReplyDialog(getActivity());
        mReplyDialog.setTitle("请选择回复内容");
        mReplyDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Like the other two reason dialogs, -1 is checked before indexing
                // getRemind_reply().
                if (position == -1) {
                    MyToast.show("请选择回复内容");
                } else {
                    progress.show();
                    mPresenter.replyRemind(mData.get(mCurrentPosition).getOrder_id(), mData.get(mCurrentPosition).getRemind_reply().get(position));
                }
            }
        });
        mCancelDialog = new BottomReplyDialog(getActivity());
        mCancelDialog.setTitle("请选择取消理由");
        mCancelDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == -1) {
                    MyToast.show("请选择取消理由");
                } else {
                    progress.show();
                    // The cancel call passes both the id and the name of the chosen reason.
                    mPresenter.cancel(mData.get(mCurrentPosition).getOrder_id(), mData.get(mCurrentPosition).getCancel_reason().get(position).getId(), mData.get(mCurrentPosition).getCancel_reason().get(position).getName());
                }
            }
        });
        mBottomEditDialog = new BottomEditDialog(getActivity());
        mBottomEditAfsDialog = new BottomEditAfsDialog(getActivity());
        mBottomEditDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                progress.show();
                // The typed text is passed as the refusal reason for the order at
                // mCurrentPosition.
                mPresenter.refuseCancel(mData.get(mCurrentPosition).getOrder_id(), result);
            }
        });
        mBottomEditAfsDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                progress.show();
                mPresenter.afsHandle(mData.get(mCurrentPosition).getOrder_id(), mAfsId, 4, result);
            }
        });
        // Hides the soft keyboard after the edit dialog closes. getCurrentFocus can return null,
        // and any exception from this is caught and printed so the dismiss still completes.
        mBottomEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBottomEditAfsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds display names from cancel_reason in order, so a chosen index lines up with
     * getCancel_reason() in mCancelDialog's listener.
     */
    private List<String> getCancelList(List<OrderListResponse.ListBean.CancelReasonBean> cancel_reason) {
        List<String> list = new ArrayList<>();
        for (OrderListResponse.ListBean.CancelReasonBean bean : cancel_reason) {
            list.add(bean.getName());
        }
        return list;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public void initTitle() {
        // storeHelper comes from the base fragment. A user_type of 1 shows a fixed title, and any
        // other value shows the stored mall name.
        if (storeHelper.getInteger("user_type") == 1) {
            mCommTitle.setText("订单列表");
        } else {
            mCommTitle.setText(storeHelper.getString("mall_name"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus so that onEventMainThread receives PrintMsgEvent. onDestroy
        // unregisters, so registration spans the fragment's whole life rather than only its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreateView, so this assumes the view was created at least
        // once before destruction.
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTab() {
        // Builds one tab per title with a badge count of 0. initData replaces the counts from each
        // response's extend block.
        ArrayList<CustomTabLayoutAdapter.CustomTabBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new CustomTabLayoutAdapter.CustomTabBean(titles[i], checkedResId[i], uncheckedId[i], 0));
        }
        mOfFilter.setData(list);
        mOfFilter.setOnItemClickListener(new CustomTabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Scrolls the strip so that edge tabs stay reachable. With six tabs and four
                // visible, clicking index 4 or 5 scrolls to 5 (4 > 3), clicking 0 or 1 scrolls to
                // 0 (1 < 6 - 4), and indexes 2 and 3 do not scroll.
                if (position > mOfFilter.getVisibleItemCount() - 1) {
                    mOfFilter.scrollToPosition(list.size() - 1);
                } else if (position < list.size() - mOfFilter.getVisibleItemCount()) {
                    mOfFilter.scrollToPosition(0);
                }
                statusPositionConvert(position);
                page = 1;
                if (null != orderListAdapter) {
                    // The adapter's status is the tab index plus one, while the all-orders view
                    // uses 0. This differs from mOrderType: tab 1 gives status 2 but order type 4.
                    orderListAdapter.setStatus(position + 1);
                }
                setAllOrderStatus(false);
                mCurrentSelectPosition = position;
                initData(false);
                // The filter entry is shown only in the all-orders view, which
                // setAllOrderStatus(true) turns on.
                mTvFilter.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Maps tab index to the order type used by getOrder, so tab 0 gives 1 and tab 5 gives 10. Any
     * index outside 0 to 5 leaves mOrderType unchanged.
     */
    private void statusPositionConvert(int position) {
        switch (position) {
            case 0:
                mOrderType = 1;
                break;
            case 1:
                mOrderType = 4;
                break;
            case 2:
                mOrderType = 5;
                break;
            case 3:
                mOrderType = 6;
                break;
            case 4:
                mOrderType = 7;
                break;
            case 5:
                mOrderType = 10;
                break;
            default:
                break;
        }

    }

    public void setAllOrderStatus(boolean checked) {
        if (checked) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first, or the icon would not be sized. The checked branch also clears the tab
            // selection and shows the filter entry.
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_order_all_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvAllOrder.setCompoundDrawables(drawable, null, null, null);
            mOfFilter.clearCheck();
            mTvFilter.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_order_all);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvAllOrder.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Reloads page 1 with the progress dialog. When mOrderType is 0, initData picks up whatever
     * params the host activity currently holds.
     */
    public void requestDataAfterFilter() {
        page = 1;
        initData(false);
    }

    public void initData(boolean pullRefresh) {
        // The progress dialog is shown only for a first page that is not a pull refresh; load-more
        // and pull refresh rely on the list's own indicators.
        if (page == 1 && !pullRefresh) {
            progress.show();
        }
        Map<String, Object> map = null;
        // Only the all-orders view sends filter params. This casts the host activity to
        // HomeActivity, so the fragment must be hosted there for this branch.
        if (mOrderType == 0) {
            //如果当前是全部订单
            map = ((HomeActivity) getActivity()).getSelectedParams();
        }
        Subscription subscription = manageWrapper.getOrder(mOrderType, page, map).subscribe(new BaseSubscriber<Object>(getActivity()) {

            @Override
            public void jalleroNext(String response) {
                mRvOrder.refreshComplete();
                OrderListResponse orderListResponse = GsonUtil.convertJson2Object(response, OrderListResponse.class);
                // On page 1 the list scrolls to the top, is cleared and the progress dialog
                // closes. Later pages just append, and an empty page adds nothing.
                if (page == 1) {
                    mRvOrder.scrollToPosition(0);
                    mData.clear();
                    progress.dismiss();
                }
                if (orderListResponse.getList().size() != 0) {
                    mData.addAll(orderListResponse.getList());
                }
                orderListAdapter.notifyDataSetChanged();
                // Loading more stops once the rows held reach the server total. For example, with
                // a total of 25, 20 rows keep load-more enabled and 25 rows turn it off.
                if (mData.size() >= orderListResponse.getTotal()) {
                    mRvOrder.setNoMore(true);
                    mRvOrder.setLoadingMoreEnabled(false);
                } else {
                    mRvOrder.setNoMore(false);
                    mRvOrder.setLoadingMoreEnabled(true);
                }
                // Badge counts are set by tab index in the same order as titles, from new orders
                // at 0 to refused orders at 5.
                mOfFilter.setNumber(orderListResponse.getExtend().getNew_orders(), 0);
                mOfFilter.setNumber(orderListResponse.getExtend().getWait_send_orders(), 1);
                mOfFilter.setNumber(orderListResponse.getExtend().getAbnormal_orders(), 2);
                mOfFilter.setNumber(orderListResponse.getExtend().getRemind_orders(), 3);
                mOfFilter.setNumber(orderListResponse.getExtend().getRefund_orders(), 4);
                mOfFilter.setNumber(orderListResponse.getExtend().getRefuse_orders(), 5);
                mOfFilter.notifyDataSetChanged();
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                progress.dismiss();
                // A failed later page moves page back, so the next load-more asks for the same
                // page again. For example, page 3 fails, page becomes 2, and the next onLoadMore
                // requests 3. A failed first page also disables load-more.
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

    @OnClick({R.id.tv_filter, R.id.comm_title_layout, R.id.search_img})
    public void onClick(View view) {
        // The filter entry opens the host's drawer. The title opens the mall list only when the
        // stored userType is 2, and starts it from the activity, so that result goes to the
        // activity. Search first fetches its conditions.
        switch (view.getId()) {
            case R.id.tv_filter:
                ((HomeActivity) getActivity()).openDrawer();
                break;
            case R.id.comm_title_layout:
                if (storeHelper.getInteger("userType") == 2) {
                    Intent intent = new Intent(getActivity(), ShowMallListActivity.class);
                    intent.putExtra("lastPage", "OrderFragment");
                    getActivity().startActivityForResult(intent, 0);
                }
                break;
            case R.id.search_img:
                getSearchCondition();
                break;
        }
    }

    /**
     * Fetches the search conditions and passes the parsed response to the search screen as the
     * data extra. On error it only closes the progress dialog, and the search screen is not
     * opened.
     */
    private void getSearchCondition() {
        progress.show();
        Subscription subscribe = manageWrapper.getOrderCondition().subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                SearchConditionResponse searchConditionResponse = GsonUtil.convertJson2Object(response, SearchConditionResponse.class);
                Intent intent = new Intent(getActivity(), OrderSearchActivity.class);
                intent.putExtra("data", searchConditionResponse);
                startActivity(intent);
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    @OnClick(R.id.tv_all_order)
    public void onClick() {
        // Does nothing when the all-orders view is already shown. Otherwise it resets the order
        // type, the adapter status and the stored tab to their all-orders values and reloads page
        // 1.
        if (mOrderType != 0) {
            mOrderType = 0;
            setAllOrderStatus(true);
            mCurrentSelectPosition = -1;
            orderListAdapter.setStatus(0);
            page = 1;
            initData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();



    }

    /**
     * EventBus delivers this on the main thread. Only type 2 is handled: the two known Bluetooth
     * messages show a dialog and empty the print queue, any other message is shown as a toast, and
     * every type 2 message is logged.
     */
    public void onEventMainThread(PrintMsgEvent event) {
        if (event.type == 2) {
            if ("蓝牙连接失败,请重启打印机再试".equals(event.msg)) {
                new SuperDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("蓝牙连接失败,请前往设置界面检查设置")
                        .setBackgroundColor(Color.WHITE)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("前往", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the Bluetooth settings screen from the confirm dialog's
                                // positive button.
                                getActivity().startActivity(new Intent(getActivity(), BlueToothSettingActivity.class));
                            }
                        }).build();
                PrintQueue.getQueue(getActivity()).clear();
            } else if (event.msg.equals("蓝牙连接断开")) {
                new SuperDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("蓝牙打印机已断开连接，请检查设备是否正常")
                        .setBackgroundColor(Color.WHITE)
                        .setNegativeButton("确定", null)
                        .build();
                PrintQueue.getQueue(getActivity()).clear();
            } else {
                MyToast.show(event.msg);
            }
            Debug.e(event.msg);
        }
    }


    @Override
    public void onOperateSuccess(String text) {
        progress.dismiss();
        mReplyDialog.dismiss();
        mCancelDialog.dismiss();
        mBottomEditDialog.dismiss();
        mBottomEditAfsDialog.dismiss();
        mSelectSendReasonDialog.dismiss();
        MyToast.show(text);
        page = 1;
        initData(false);
    }

    @Override
    public void onFailed(String errorText) {
        progress.dismiss();
        MyToast.show(errorText);
    }

    /**
     * Before the views exist, mOfFilter is null and the index is only stored for initView.
     * Afterwards, an index equal to the current tab reloads page 1 here, and then the tab is set
     * as checked.
     */
    public void setCheckPosition(int position) {
        if (mOfFilter == null) {
            this.mCurrentSelectPosition = position;
        } else {
            if (mCurrentSelectPosition == position) {
                page = 1;
                initData(false);
            }
            mOfFilter.setCheckedPosition(position);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Code 200 comes from the detail, exchange, refund and
        // exception screens and reloads page 1. Code 300 comes from the scanner, and its oddNumber
        // extra fills the delivery dialog.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 200:
                    page = 1;
                    initData(false);
                    break;
                case 300:
                    deliverDialog.setOddNumber(data.getStringExtra("oddNumber"));
                    break;
            }
        }
    }

    /**
     * Fetches the rider list and shows it in the delivery-way dialog. The listener is set after
     * show(). Picking a rider delivers with mode 1, the rider id as a string and an empty name, in
     * contrast to mode 0 with a tracking number in the source 3 path. The row index is captured
     * when sendRider is called.
     */
    private void sendRider(int mPosition) {
        progress.show();
        Subscription subscribe = manageWrapper.sendRider().subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                RiderSendResponse sendResponse = GsonUtil.convertJson2Object(response, RiderSendResponse.class);
                List<RiderSendResponse.ListBean> mList = new ArrayList<RiderSendResponse.ListBean>();
                deliverWayDialog.setData(sendResponse.getList());
                deliverWayDialog.show();
                deliverWayDialog.setOnSelectListener(new BottomSelectDeliverWayDialog.OnSelectListener() {
                    @Override
                    public void onSelect(RiderSendResponse.ListBean listBean) {
                        deliverWayDialog.dismiss();
                        progress.show();
                        mPresenter.deliver(1, mData.get(mPosition).getOrder_id(), listBean.getRider_id() + "", "");
                    }
                });

            }

            @Override
            public void jalleroError(String errorStr) {
                // On error only the progress dialog is closed, and no message is shown.
                progress.dismiss();

            }
        });
        mCompositeSubscription.add(subscribe);
    }
}
