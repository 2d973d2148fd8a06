/*
 * Lets a user search orders by a typed keyword or by tapping one of the preset filter conditions
 * passed in the launching intent, lists the matches page by page, and runs per-order actions from
 * the buttons on each row. The search state is three fields shared by every path: mKeyWord,
 * mDataBean and mCurrentPage. A keyword search clears the filter, a filter tap clears the keyword,
 * and both reset the page to 1 before requestData runs. requestData fills mData and switches the
 * screen between the filter grid, the result list and the empty notice. Row actions either go to
 * OrderOperatePresenterImp, which answers through onOperateSuccess or onFailed, or start other
 * screens with request code 200, whose OK result reloads page 1.
 */
package com.jallero.weidianhui.product.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.presenter.OrderOperatePresenterImp;
import com.jallero.weidianhui.product.activity.view.IOrderOperateView;
import com.jallero.weidianhui.product.adapter.OrderListAdapter;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.customutils.BaseBottomDialog;
import com.jallero.weidianhui.product.customutils.BottomEditAfsDialog;
import com.jallero.weidianhui.product.customutils.BottomEditDialog;
import com.jallero.weidianhui.product.customutils.BottomReplyDialog;
import com.jallero.weidianhui.product.customutils.BottomSelectDeliverWayDialog;
import com.jallero.weidianhui.product.customutils.DeliverDialog;
import com.jallero.weidianhui.product.fragment.OrderFragment;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderListResponse;
import com.jallero.weidianhui.response.RiderSendResponse;
import com.jallero.weidianhui.response.SearchConditionResponse;
import com.jallero.weidianhui.utils.PrintUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements IOrderOperateView so the presenter built in onCreate can report back. progress and
 * mCompositeSubscription are not declared here and come from BaseActivity.
 */
public class OrderSearchActivity extends BaseActivity implements IOrderOperateView {


    @BindView(R.id.activity_product_list)
    LinearLayout mActivityProductList;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    /**
     * Despite being an EditText, this is both the keyword input and the label of the current
     * search: refreshEditText writes the active keyword or filter name into it after each
     * response.
     */
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.rl_clear)
    RelativeLayout mRlClear;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    /**
     * Result list with a load-more footer; its listener in initResult drives paging through
     * mCurrentPage.
     */
    @BindView(R.id.rv_search_result)
    MyRecyclerView mRvSearchResult;
    @BindView(R.id.ll_result_error)
    LinearLayout mLlResultError;


    /**
     * Keyword sent to orderSearch. When it is null or empty, the search is defined by mDataBean
     * instead, and refreshEditText shows the filter's name.
     */
    private String mKeyWord;
    private SearchConditionResponse mSearchConditionResponse;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Backing list handed to mOrderListAdapter. It is changed in place, cleared on a page-1
     * response and appended to on later pages, so the adapter sees each change after
     * notifyDataSetChanged.
     */
    private List<OrderListResponse.ListBean> mData = new ArrayList<>();
    /**
     * Filter condition sent to orderSearch together with mKeyWord. A keyword search sets it to
     * null, and a filter tap replaces it.
     */
    private SearchConditionResponse.DataBean mDataBean;
    /**
     * 1-based page of the most recent request. Page 1 means a fresh search whose response replaces
     * mData instead of extending it.
     */
    private int mCurrentPage = 1;
    private DataManageWrapper mDataManageWrapper;
    private RxPermissions rxPermissions;
    private BottomSelectDeliverWayDialog deliverWayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper(this);
        rxPermissions = new RxPermissions(this);
        // The launcher may pass a keyword, a filter bean, both or neither. Nothing is requested
        // here: the screen opens on the filter grid, and these values are only read by later
        // requests or by refreshEditText.
        mKeyWord = getIntent().getStringExtra("keyWord");
        mDataBean = (SearchConditionResponse.DataBean) getIntent().getSerializableExtra("dataBean");
        // Created before initView so that every button callback set up there finds a presenter.
        mPresenter = new OrderOperatePresenterImp(this);

        initView();

    }

    @Override
    protected void statusBarSetting() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sgj_theme)
                .init();
    }

    private void initView() {

        // Kept in a field because the camera scan result in onActivityResult writes the scanned
        // number back into this same dialog.
        deliverDialog = new DeliverDialog(this);

        deliverWayDialog = new BottomSelectDeliverWayDialog(this);

        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isConfirm = false;
                // Accepts both the keyboard's search action and IME_NULL, which a hardware Enter
                // key produces. Returning true consumes the event so the editor does not act on it
                // further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    isConfirm = true;
                    String trim = mTvNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        MyToast.show("请输入搜索条件");
                    } else {
                        mKeyWord = trim;
                        mCurrentPage = 1;
                        // Clearing the filter makes this a pure keyword search, and
                        // refreshEditText will then show the keyword.
                        mDataBean = null;
                        requestData();
                    }

                }

                return isConfirm;
            }
        });

        // A tap on a box holding non-numeric text, such as a filter name placed there by
        // refreshEditText, clears it and returns to the filter grid via rl_clear. Empty or
        // digits-only text is left for editing. For example, "12345" stays, while a filter name is
        // cleared.
        mTvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mTvNumber.getText().toString();
                if (TextUtils.isEmpty(s) || isNumeric(s)) {
                    return;
                }
                mRlClear.performClick();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvSearchResult.setLayoutManager(linearLayoutManager);
        initDialog();

        showFilter();
        initResult();
    }

    /**
     * The pattern must match the whole string, so "123" gives true, "12a" gives false, and an
     * empty string also gives true.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }


    private void initResult() {
        mOrderListAdapter = new OrderListAdapter(this, mData);
        // Pull-to-refresh is switched off, so paging here is driven only by load-more, and
        // onRefresh is left empty.
        mRvSearchResult.setPullRefreshEnabled(false);
        mRvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is bumped before the request. jalleroError() steps it back if the request
                // fails, so the same page is retried next time.
                mCurrentPage++;
                requestData();
            }
        });
        // Dispatches on the button label text. The tapped row is stored in mCurrentPosition first,
        // because the reason, reply and edit dialogs report their selection later and read the row
        // from that field.
        mOrderListAdapter.setListener(new OrderListAdapter.onButtonClickListener() {
            @Override
            public void onButtonClick(final int position, final String buttonText) {
                if (TextUtils.isEmpty(buttonText)) {
                    return;
                }
                mCurrentPosition = position;

                if ("取消".equals(buttonText)) {
                    // getCancelList keeps the order of cancel_reason, so the index the dialog
                    // returns can be used directly on getCancel_reason in the mCancelDialog
                    // listener.
                    mCancelDialog.setData(getCancelList(mData.get(position).getCancel_reason()));
                    mCancelDialog.show();
                } else if ("回复用户".equals(buttonText)) {

                    mReplyDialog.setData(mData.get(position).getRemind_reply());
                    mReplyDialog.show();
                } else if ("打印".equals(buttonText)) {
                    PrintUtil.print(OrderSearchActivity.this,mData.get(position).getOrder_id());
                } else if ("拒绝".equals(buttonText)) {
                    // The typed reason is sent through refuseCancel for the row in
                    // mCurrentPosition; see initDialog.
                    mBottomEditDialog.show();
                } else if ("修改订单".equals(buttonText)) {
                    // Same detail screen as a plain row tap, but with canModify set. A RESULT_OK
                    // under request code 200 reloads page 1.
                    Intent intent = new Intent(OrderSearchActivity.this, OrderDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("data", (Serializable) mData.get(position));
                    intent.putExtra("canModify", true);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                } else if ("同意拒收".equals(buttonText)) {

                    // The label itself is passed to orderOperate as the operation name, and only
                    // from the positive button of the confirmation.
                    new SuperDialog.Builder(OrderSearchActivity.this)
                            .setMessage("请确认商品已经退回到店，\n此操作会退款给买家。")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View view) {
                                    progress.show();
                                    mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                                }
                            }).build();

                } else if ("确认收货".equals(buttonText)) {

                    new SuperDialog.Builder(OrderSearchActivity.this)
                            .setMessage("此操作会退款给买家,\n请确认收到商品？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View view) {
                                    progress.show();
                                    mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                                }
                            }).build();


                } else if ("转自配送".equals(buttonText)) {
                    // Orders from these two platform codes only need a confirmation and are
                    // switched with reason id 0. Other orders must first pick a reason from their
                    // own send_reason list.
                    if ("jddj".equals(mData.get(position).getPlatform()) || "mtfood".equals(mData.get(position).getPlatform())) {
                        new SuperDialog.Builder(OrderSearchActivity.this)
                                .setMessage("此操作会将订单转为自配送,是否继续？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPresenter.turnSelfSend(mData.get(mCurrentPosition).getOrder_id(), 0);
                                    }
                                }).build();
                    } else {
                        // The dialog's selected index is used in initDialog to index
                        // getSend_reason of the same row, so this list must keep that order.
                        mSelectSendReasonDialog.setData(OrderFragment.getArrayList(mData.get(position).getSend_reason()));
                        mSelectSendReasonDialog.show();
                    }


                } else if ("发起换货".equals(buttonText)) {

                    // Like the other screens started with request code 200, a RESULT_OK from here
                    // triggers a page-1 reload in onActivityResult.
                    Intent intent = new Intent(OrderSearchActivity.this, OrderChangeProActivity.class);

                    intent.putExtra("order_id", mData.get(position).getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("发起退款".equals(buttonText)) {
                    Intent intent = new Intent(OrderSearchActivity.this, RefundActivity.class);
                    intent.putExtra("refund_order_id", mData.get(position).getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("重新呼叫骑手".equals(buttonText)) {
                    new SuperDialog.Builder(OrderSearchActivity.this)
                            .setMessage("确认重新呼叫骑手？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.callDeliver(mData.get(position).getOrder_id());
                                }
                            }).build();


                } else if ("同意取货失败".equals(buttonText)) {


                    new SuperDialog.Builder(OrderSearchActivity.this)
                            .setMessage("确认同意取货失败？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View view) {
                                    // receiveAudit takes 1 to agree, matching the 0 sent by the
                                    // refuse branch below.
                                    mPresenter.receiveAudit(mData.get(position).getOrder_id(), 1);
                                }
                            }).build();
                } else if ("拒绝取货失败".equals(buttonText)) {

                    new SuperDialog.Builder(OrderSearchActivity.this)
                            .setMessage("确认拒绝取货失败？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.receiveAudit(mData.get(position).getOrder_id(), 0);
                                }
                            }).build();
                } else if ("处理异常".equals(buttonText)) {
                    Intent intent = new Intent(OrderSearchActivity.this, HandlingExceptionsActivity.class);
                    intent.putExtra("order_id", mData.get(position).getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("发货".equals(buttonText) && mData.get(position).getSend_index().equals("riderSend")) {
                    // 骑手配送，先选择配送方式
                    sendRider(position);

                } else if ("发货".equals(buttonText) && mData.get(position).getSource() == 3) {
                    // 第三方订单需要订单号和物流单号,显示快递弹窗

                    deliverDialog.show();
                    // The listener is replaced on every delivery tap, so the shared dialog always
                    // acts on the row captured in this closure. A number scanned in between is
                    // written into the same dialog by onActivityResult.
                    deliverDialog.setPositiveListener(new DeliverDialog.OnClickPositiveListener() {
                        @Override
                        public void onConfirm(String odd, String name) {
                            progress.show();
                            // Type 0 is the courier form with the waybill number and courier name.
                            // sendRider uses type 1 with a rider id instead.
                            mPresenter.deliver(0, mData.get(position).getOrder_id(), odd, name);
                        }

                        @Override
                        public void onToScan() {
                            // Camera permission is asked on each scan request. Only a grant opens
                            // the scanner, whose result comes back under request code 300.
                            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent = new Intent(OrderSearchActivity.this, MipcaActivityCapture.class);
                                        intent.putExtra("mOrderType", 2);
                                        // The scan is started with request code 300.
                                        startActivityForResult(intent, 300);
                                    } else {
                                        MyToast.show("您已拒绝摄像头权限，无法使用扫码功能");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Any other label is sent as-is to orderOperate. This includes a delivery
                    // label whose send_index is not "riderSend" and whose source is not 3, because
                    // the two delivery branches above are checked first and in that order.
                    progress.show();
                    mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                }

            }

            //售后处理
            @Override
            public void onButtonAfsClick(final int position, final String afs_id, final String buttonText) {
                // After-sales actions carry an afs_id next to the order id. Labels not in the
                // switch do nothing beyond recording the row.
                if (TextUtils.isEmpty(buttonText)) {
                    return;
                }
                mCurrentPosition = position;
                switch (buttonText) {
                    case "退款":
                        new SuperDialog.Builder(OrderSearchActivity.this)
                                .setMessage("此操作会退款给买家,请确认？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", 0xff3a3a3a, new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View view) {
                                        progress.show();
                                        // Type 1 is the refund. The return branch below sends type
                                        // 3 at once without confirmation, and the reject dialog
                                        // sends type 4 with a typed reason.
                                        mPresenter.afsHandle(mData.get(position).getOrder_id(), afs_id, 1, "");
                                    }
                                }).build();


                        break;
                    case "退货":
                        progress.show();
                        mPresenter.afsHandle(mData.get(position).getOrder_id(), afs_id, 3, "");
                        break;
                    case "拒绝":
                        // Reuses the order-level reject dialog, so this ends in refuseCancel and
                        // not in afsHandle.
                        mBottomEditDialog.show();
                        break;
                    case "驳回":
                        // Stored because BottomEditAfsDialog's callback only returns the typed
                        // text, and the afs id must come from somewhere.
                        mAfsId = afs_id;
                        mBottomEditAfsDialog.show();
                        break;
                    case "确认收货":

                        new SuperDialog.Builder(OrderSearchActivity.this)
                                .setMessage("此操作会退款给买家,\n请确认收到商品？")
                                .setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View view) {
                                        progress.show();
                                        mPresenter.orderOperate(mData.get(position).getOrder_id(), buttonText);
                                    }
                                }).build();

                        break;
                    case "同意":
                        progress.show();
                        // The after-sales "同意" label is translated into the order operation name
                        // "同意退单" before it is sent.
                        mPresenter.orderOperate(mData.get(position).getOrder_id(), "同意退单");
                        break;
                }

            }


        });
        // A plain row tap opens the detail screen without canModify. Its OK result also reloads
        // page 1 through request code 200.
        mOrderListAdapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OrderSearchActivity.this, OrderDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("data", (Serializable) mData.get(position));
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }

        });
        mRvSearchResult.setAdapter(mOrderListAdapter);
    }


    /**
     * Each of these dialogs is built once in initDialog and reused for every row. Their callbacks
     * find the row through mCurrentPosition.
     */
    private BottomReplyDialog mSelectSendReasonDialog;
    private BottomReplyDialog mReplyDialog;
    private BottomReplyDialog mCancelDialog;
    private BottomEditDialog mBottomEditDialog;
    /**
     * Index into mData of the row whose button was tapped last. It is only valid while mData still
     * holds the same rows.
     */
    private int mCurrentPosition;
    private OrderOperatePresenterImp mPresenter;
    private String mAfsId;
    private BottomEditAfsDialog mBottomEditAfsDialog;
    private DeliverDialog deliverDialog;

    private void initDialog() {
        mSelectSendReasonDialog = new BottomReplyDialog(this);
        mSelectSendReasonDialog.setTitle("请选择转自配送原因");
        mSelectSendReasonDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // A position of -1 means nothing was selected. Any other value indexes the row's
                // send_reason in the order getArrayList built it.
                if (position == -1) {
                    MyToast.show("请选择原因");
                } else {
                    progress.show();
                    mPresenter.turnSelfSend(mData.get(mCurrentPosition).getOrder_id(), mData.get(mCurrentPosition).getSend_reason().get(position).getId());
                }
            }
        });
        mReplyDialog = new BottomReplyDialog(this);
        mReplyDialog.setTitle("请选择回复内容");
        mReplyDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == -1) {
                    MyToast.show("请选择回复内容");
                    return;
                }
                progress.show();
                // The reply text itself is sent, taken from the row's remind_reply list at the
                // selected index.
                mPresenter.replyRemind(mData.get(mCurrentPosition).getOrder_id(), mData.get(mCurrentPosition).getRemind_reply().get(position));
            }
        });

        mCancelDialog = new BottomReplyDialog(this);
        mCancelDialog.setTitle("请选择取消理由");
        mCancelDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == -1) {
                    MyToast.show("请选择原因");
                    return;
                }
                progress.show();
                // Both the id and the name of the chosen reason are sent, taken from the same
                // cancel_reason entry that getCancelList listed.
                mPresenter.cancel(mData.get(mCurrentPosition).getOrder_id(), mData.get(mCurrentPosition).getCancel_reason().get(position).getId(), mData.get(mCurrentPosition).getCancel_reason().get(position).getName());
            }
        });


        mBottomEditDialog = new BottomEditDialog(this);
        // Shared by the order "拒绝" button and the after-sales "拒绝" case. Both send refuseCancel
        // with the typed text.
        mBottomEditDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                progress.show();
                mPresenter.refuseCancel(mData.get(mCurrentPosition).getOrder_id(), result);
            }
        });
        mBottomEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // getCurrentFocus returns null when no view has focus. The catch keeps a dismiss
                // in that state from throwing out of the listener.
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBottomEditAfsDialog = new BottomEditAfsDialog(this);
        mBottomEditAfsDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                progress.show();
                // Type 4 with the typed reason, using the afs id saved when "驳回" was tapped.
                mPresenter.afsHandle(mData.get(mCurrentPosition).getOrder_id(), mAfsId, 4, result);
            }
        });
        mBottomEditAfsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @OnClick(R.id.rl_back)
    public void sureClick() {
        // The keyboard is hidden only when some view holds focus, since the window token comes
        // from that view.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();

    }

    @OnClick(R.id.rl_clear)
    public void clearClick() {
        // Only the box and the visible panel change here. mKeyWord, mDataBean and mCurrentPage
        // keep their values until the next keyword search or filter tap replaces them.
        mTvNumber.setText("");
        showFilter();
    }

    private void requestData() {
        // The blocking progress is shown only for a fresh search. Later pages rely on the list's
        // load-more footer.
        if (mCurrentPage == 1)
            progress.show();
        // Sends the keyword, the filter bean and the page together. One of the first two is
        // normally null, depending on which path started the search.
        Subscription searchSubscription = mDataManageWrapper.orderSearch(mKeyWord, mDataBean, mCurrentPage)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {

                        OrderListResponse orderListResponse = GsonUtil.convertJson2Object(response, OrderListResponse.class);

                        // Old results stay on screen until a page-1 response arrives. Only then
                        // are they cleared, and only then is the progress shown above dismissed.
                        if (mCurrentPage == 1) {
                            mData.clear();
                            progress.dismiss();
                        }
                        // A null list appends nothing. On page 1 this leaves mData empty, and the
                        // empty view is shown.
                        if (orderListResponse.getList() != null) {
                            mData.addAll(orderListResponse.getList());
                        }
                        mOrderListAdapter.notifyDataSetChanged();
                        if (mData.size() == 0) {
                            showEmpty();
                        } else {
                            showResult();
                        }

                        // For example, with a total of 25, load-more stays enabled while mData
                        // holds 20 and is turned off once it holds 25. A total smaller than what
                        // is loaded also ends paging.
                        if (mData.size() >= orderListResponse.getTotal()) {
                            mRvSearchResult.setNoMore(true);
                            mRvSearchResult.setLoadingMoreEnabled(false);
                        } else {
                            mRvSearchResult.setNoMore(false);
                            mRvSearchResult.setLoadingMoreEnabled(true);
                        }

                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                        // A failed later page steps mCurrentPage back and closes the footer, so
                        // the next load-more asks for the same page again. A failed first page
                        // only stops load-more and leaves the current panel as it was.
                        if (mCurrentPage != 1) {
                            mCurrentPage--;
                            mRvSearchResult.loadMoreComplete();
                        } else {
                            mRvSearchResult.setLoadingMoreEnabled(false);

                        }

                    }
                });
        // Kept in mCompositeSubscription along with the activity's other requests.
        mCompositeSubscription.add(searchSubscription);


    }

    //展示筛选视图
    private void showFilter() {
        mLlFilter.setVisibility(View.VISIBLE);
        mRvSearchResult.setVisibility(View.GONE);
        mLlResultError.setVisibility(View.GONE);
        // The grid is rebuilt from the launching intent's "data" extra on each call, so clearing
        // the box always shows the same conditions.
        mSearchConditionResponse = (SearchConditionResponse) getIntent().getSerializableExtra("data");
        // Four conditions per row.
        mRvFilter.setLayoutManager(new GridLayoutManager(this, 4));
        SimpleAdapter<SearchConditionResponse.DataBean> simpleAdapter = new SimpleAdapter<SearchConditionResponse.DataBean>(this, mSearchConditionResponse.getData(), R.layout.item_order_filter) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                holder.findTextView(R.id.tv_filter_name).setText(mSearchConditionResponse.getData().get(position).getSearch_name());

            }
        };
        mRvFilter.setAdapter(simpleAdapter);
        simpleAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Choosing a filter discards the keyword, so refreshEditText will show this
                // filter's search_name.
                mDataBean = mSearchConditionResponse.getData().get(position);
                mCurrentPage = 1;
                mKeyWord = null;
                requestData();
            }
        });

    }

    //展示空视图
    private void showEmpty() {
        refreshEditText();
        mLlFilter.setVisibility(View.GONE);
        mRvSearchResult.setVisibility(View.GONE);
        mLlResultError.setVisibility(View.VISIBLE);
    }

    /**
     * The keyword wins when both are set. Otherwise the filter's name fills the box. Either way
     * the cursor is placed after the last character, e.g. at 5 for "12345".
     */
    private void refreshEditText() {
        if (!TextUtils.isEmpty(mKeyWord)) {
            mTvNumber.setText(mKeyWord);
            mTvNumber.setSelection(mKeyWord.length());
        } else {
            mTvNumber.setText(mDataBean.getSearch_name());
            mTvNumber.setSelection(mDataBean.getSearch_name().length());
        }
    }

    //展示结果视图
    private void showResult() {
        refreshEditText();
        // Scrolls to the top only on a fresh search, so a load-more append does not jump the list
        // back up.
        if (mCurrentPage == 1) {
            mRvSearchResult.scrollToPosition(0);
        }
        mLlFilter.setVisibility(View.GONE);
        mRvSearchResult.setVisibility(View.VISIBLE);
        mLlResultError.setVisibility(View.GONE);
    }

    /**
     * Keeps the same order as cancelReason, so a dialog index maps straight back to the matching
     * bean.
     */
    private List<String> getCancelList(List<OrderListResponse.ListBean.CancelReasonBean> cancelReason) {
        List<String> list = new ArrayList<>();
        for (OrderListResponse.ListBean.CancelReasonBean bean : cancelReason) {
            list.add(bean.getName());
        }
        return list;
    }


    @Override
    public void onOperateSuccess(String text) {
        // All five dialogs are dismissed whichever one started the operation, since any of them
        // may still be open.
        progress.dismiss();

        mReplyDialog.dismiss();
        mCancelDialog.dismiss();
        mBottomEditDialog.dismiss();
        mBottomEditAfsDialog.dismiss();
        mSelectSendReasonDialog.dismiss();
        MyToast.show(text);
        // Reloads from page 1 so the rows and their buttons show the state after the operation,
        // which also resets mCurrentPosition's meaning.
        mCurrentPage = 1;
        requestData();
    }

    @Override
    public void onFailed(String errorText) {
        // Only the progress is closed. Open dialogs and the list are left untouched.
        progress.dismiss();
        MyToast.show(errorText);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes from the detail, exchange, refund and exception screens. Any OK result
        // from them reloads page 1.
        if (resultCode == RESULT_OK && requestCode == 200) {
            mCurrentPage = 1;
            requestData();
        } else if (resultCode == RESULT_OK && requestCode == 300) {
            // Code 300 comes from the scanner started in onToScan. Its "oddNumber" extra fills the
            // delivery dialog, whose confirm listener still holds the row it was opened for.
            deliverDialog.setOddNumber(data.getStringExtra("oddNumber"));
        }
    }

    /**
     * Rider delivery takes two steps: first the available delivery ways are fetched and offered,
     * and then the chosen rider is sent with deliver type 1.
     */
    private void sendRider(final int mPosition) {

        progress.show();

        Subscription subscribe = mDataManageWrapper.sendRider().subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                RiderSendResponse sendResponse = GsonUtil.convertJson2Object(response, RiderSendResponse.class);

                deliverWayDialog.setData(sendResponse.getList());

                deliverWayDialog.show();

                // The selection listener is set on every call, so the dialog always acts on the
                // row passed to this call.
                deliverWayDialog.setOnSelectListener(new BottomSelectDeliverWayDialog.OnSelectListener() {
                    @Override
                    public void onSelect(RiderSendResponse.ListBean listBean) {

                        deliverWayDialog.dismiss();
                        progress.show();

                        // The rider id is turned into a string, e.g. 7 becomes "7", and is passed
                        // where the courier form passes a waybill number. The name is left empty.
                        mPresenter.deliver(1, mData.get(mPosition).getOrder_id(), listBean.getRider_id() + "", "");


                    }
                });


            }

            @Override
            public void jalleroError(String errorStr) {
                // On failure the progress is dismissed and the error is shown. The selection
                // dialog is not shown.
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });


        mCompositeSubscription.add(subscribe);


    }


}
