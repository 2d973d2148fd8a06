/*
 * Feeds a RecyclerView of orders. Each ListBean in the caller's list becomes one order card, and a
 * null or empty list becomes a single placeholder row whose message is picked from a string array
 * by mStatus. getItemCount decides between empty and filled and records the result in isShowEmpty,
 * which getItemViewType and onBindViewHolder then follow. For each card, OrderStatusHelper derives
 * which action buttons show and what their labels are. Taps go back through onButtonClickListener
 * with the bind-time position and the tapped label, or through onItemClickListener for the whole
 * card. Recycled holders are reset on every bind.
 */
package com.jallero.weidianhui.product.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.activity.AfterSaleAuditActivity;
import com.jallero.weidianhui.product.base_calss.BaseFragmentActivity;
import com.jallero.weidianhui.product.custom_view.InvoiceLayout;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.custom_view.ReturnOderView;
import com.jallero.weidianhui.product.custom_view.ReturnOderView2;
import com.jallero.weidianhui.product.customutils.OrderStatusHelper;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.response.OrderListResponse.ListBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so holders arrive as
 * RecyclerView.ViewHolder. onBindViewHolder casts them according to isShowEmpty.
 */
public class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * It is nonzero on purpose: getItemViewType treats 0 as "no override", and ordinary rows get 0
     * from the superclass.
     */
    private static final int TYPE_EMPTY_VIEW = -1;
    /**
     * Written only by getItemCount. It stays stale after mData changes until getItemCount runs
     * again.
     */
    private boolean isShowEmpty = false;
    private Context mContext;
    /**
     * Read in onBindViewHolder for the stored "user_type", which gates the reply button.
     */
    private StoreHelper mStoreHelper;
    private boolean isExand = false;
    /**
     * The same list object the caller passed in, not a copy. The caller's edits appear on the next
     * notify.
     */
    private List<ListBean> mData;


    /**
     * For example, with an empty list this returns -1. With orders present it falls through to
     * super, which returns 0, so every order card shares one view type.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (isShowEmpty) {
            viewType = TYPE_EMPTY_VIEW;
        }

        return viewType != 0 ? viewType : super.getItemViewType(position);
    }

    /**
     * As a side effect it sets isShowEmpty. A null or size-0 list returns 1 so the placeholder row
     * is drawn, while a list of 3 returns 3.
     */
    @Override
    public int getItemCount() {
        if (mData == null || mData.size() == 0) {
            isShowEmpty = true;
            return 1;
        } else {
            isShowEmpty = false;
            return mData.size();
        }
    }

    /**
     * Resources must contain the OrderNullContent array. Its entries are indexed by mStatus when
     * the list is empty.
     */
    public OrderListAdapter(Context context, List<ListBean> data) {
        mContext = context;
        mData = data;
        mOrderStatusHelper = new OrderStatusHelper(context);
        mStoreHelper = new StoreHelper(mContext);
        mNullContent = mContext.getResources().getStringArray(R.array.OrderNullContent);
    }

    private String[] afsTypeArray = new String[]{"申请中", "退款", "直赔", "退货", "驳回"};

    /**
     * -1 inflates the empty layout and any other type inflates an order card. attachToRoot is
     * false because RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_empty, parent, false);
            holder = new MyEmptyViewHolder(view);
        } else {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.order_list_item, parent, false));
        }
        return holder;
    }

    private String[] mNullContent;
    /**
     * An index into mNullContent. It must lie between 0 and length-1 whenever the list is empty.
     */
    private int mStatus;

    /**
     * Does not notify the adapter, so a new message appears only on the next bind.
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Every card view is reassigned on each call, including visibility, texts and listeners,
     * because holders are recycled across orders. Listeners capture position and listBean as they
     * were at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (isShowEmpty) {
            MyEmptyViewHolder myEmptyViewHolder = (MyEmptyViewHolder) viewHolder;
            // An mStatus outside the array's range throws ArrayIndexOutOfBoundsException here.
            myEmptyViewHolder.mTvNullContent.setText(mNullContent[mStatus]);
        } else {
            final ViewHolder holder = (ViewHolder) viewHolder;
            final ListBean listBean = mData.get(position);
            // Rewrites the shared bean itself, so a hung-up order counts as status 6 for the
            // helper below and for the exception block. The change persists in mData.
            if (listBean.getHang_up() == 1) {
                listBean.setStatus(6);
            }
            // The gray spacer appears only above the first card.
            if (position == 0) {
                holder.mGrayHeader.setVisibility(View.VISIBLE);
            } else {
                holder.mGrayHeader.setVisibility(View.GONE);
            }
            holder.mTvBillNo.setText(listBean.getApp_order_id());
            Glide.with(mContext).load(listBean.getApp_logo()).into(holder.mPlatform);
            Glide.with(mContext).load(listBean.getSend_logo()).into(holder.mZitiTv);
            holder.mTvDeliverTime.setText(listBean.getSend_time());

            // Collapsed first and then refilled, so a recycled holder does not keep another
            // order's expanded invoice.
            holder.invoiceLayout.setIsExpanded(false);
            holder.invoiceLayout.notifiChange(listBean);
            String create_at = listBean.getCreated_at();
            if (TextUtils.isEmpty(create_at)) {
                holder.mTvCreateTime.setVisibility(View.GONE);
            } else {
                holder.mTvCreateTime.setVisibility(View.VISIBLE);
                holder.mTvCreateTime.setText(MessageFormat.format("下单时间：{0}", create_at));
            }

            //订单状态按钮的helper
            OrderStatusHelper.OrderHelper helper = mOrderStatusHelper.getHelper(listBean);

            String complete_at = listBean.getComplete_at();
            // Completion time is shown only when complete_at is non-empty and the status is 4.
            if (TextUtils.isEmpty(complete_at) || listBean.getStatus() != 4) {
                holder.mTvCompleteTime.setVisibility(View.GONE);

            } else {
                holder.mTvCompleteTime.setVisibility(View.VISIBLE);
                holder.mTvCompleteTime.setText(MessageFormat.format("完成时间：{0}", complete_at));
            }
            // Colored with colorPrimary by getNumberColorText. This text replaces the app_order_id
            // set a few lines above.
            String billNo = MessageFormat.format("单号：{0}", listBean.getBill_no());
            holder.mTvBillNo.setText(com.jallero.weidianhui.proto_util.TextUtils.getNumberColorText(billNo,
                    ContextCompat.getColor(mContext, R.color.colorPrimary)));
            holder.mTvOrderNumber.setText(MessageFormat.format("#{0} ", listBean.getDay_sequence()));
            holder.mTvUserName.setText(listBean.getDeliver_name());


            // Reads the mobile from mData at tap time using the bind-time position. ACTION_DIAL
            // only opens the dialer with the number filled in, and any exception from starting it
            // shows a toast.
            holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + mData.get(position).getDeliver_mobile()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        com.jallero.weidianhui.proto_util.MyToast.show("该机型暂不支持拨号功能");
                    }
                }
            });
            // Copies name, mobile and address joined by two spaces as plain text with no label.
            holder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String address =
                            listBean.getDeliver_name() + "  " + listBean.getDeliver_mobile() + "  " + listBean.getDeliver_address();
                    ClipboardManager clipboard = (ClipboardManager) mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, address);
                    clipboard.setPrimaryClip(clipData);
                    MyToast.show("已复制到粘贴板");
                }
            });
            holder.mTvUserName.setText(listBean.getDeliver_name());

            // Reset to collapsed before being fed this order's refund data.
            holder.mRovReturnOrderInfo.setIsExpanded(false);
            holder.mRovReturnOrderInfo.notifyChange(listBean.getRefund_data());

            String remark = listBean.getRemark();
            if (TextUtils.isEmpty(remark)) {
                holder.mTvUserTips.setVisibility(View.GONE);

            } else {
                holder.mTvUserTips.setVisibility(View.VISIBLE);
                holder.mTvUserTips.setText(MessageFormat.format("用户备注 {0}", remark));
            }
            holder.mBillStatus.setText(listBean.getStatus_name());
            holder.mTvUserAddress.setText(listBean.getDeliver_address());
            holder.mTvMallName.setText(MessageFormat.format("所属门店 {0}", listBean.getMall_name()));
            holder.mTvTotalPrice.setText(MessageFormat.format("¥{0}", listBean.getTotal_fee()));
            Debug.d("onBindViewHolder: " + listBean.getBale_fee() + ">>>>>>>>>");
            holder.mTvPackageFee.setText(String.format("¥%s", listBean.getBale_fee()));
            holder.mTvDeliverFee.setText(MessageFormat.format("¥{0}", listBean.getSend_fee()));
            holder.mTvUserFee.setText(MessageFormat.format("¥{0}", listBean.getUser_fee()));
            holder.mTvExpectedIncome.setText(MessageFormat.format("¥{0}", listBean.getMall_fee()));
            final ViewHolder finalHolder = holder;
            int ordernum = listBean.getOrder_number();
            // An order count of 1 shows "新客". Otherwise MessageFormat applies locale grouping to
            // the int, so 1500 becomes "第1,500次下单".
            if (ordernum == 1) {
                holder.mTvOrderTimes.setText("新客");
            } else {
                holder.mTvOrderTimes.setText(MessageFormat.format("第{0}次下单", ordernum));
            }

            // The rider row is hidden when the name is empty. The name text is still set either
            // way.
            holder.mRlRiderInfo.setVisibility(TextUtils.isEmpty(listBean.getRider_name()) ? View.GONE : View.VISIBLE);
            holder.mTvRiderName.setText(MessageFormat.format("骑手信息：{0}", listBean.getRider_name()));
            holder.mIvRiderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + listBean.getRider_tel()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        com.jallero.weidianhui.proto_util.MyToast.show("该机型暂不支持拨号功能");
                    }

                }
            });

            // mProductData is the list the holder's OrderListProductAdapter reads. Clearing it,
            // refilling it and notifying swaps the contents in place, and the card then always
            // starts collapsed.
            finalHolder.mProductData.clear();
            finalHolder.mProductData.addAll(listBean.getGoods());
            finalHolder.mAdapter.notifyDataSetChanged();
            holder.mAdapter.setShow(false);
            finalHolder.mIvArrow.setImageResource(R.drawable.ic_blue_arrow_down);
            finalHolder.mTvOpenStatus.setText("展开");
            holder.mLvProduct.setVisibility(View.GONE);

            holder.mTvProductCount.setText(MessageFormat.format("{0}件商品", listBean.getTotal_goods_number()));

            // Reports the bind-time position. If no item listener is set, the tap is ignored.
            holder.mAllItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {

                        mOnItemClickListener.onItemClick(position);

                    }
                }
            });
            // Toggles on the product adapter's isShow flag and keeps the flag, list visibility,
            // arrow icon and label in step.
            holder.mLlOpenProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.mAdapter.isShow()) {
                        finalHolder.mAdapter.setShow(false);
                        finalHolder.mLvProduct.setVisibility(View.GONE);
                        finalHolder.mIvArrow.setImageResource(R.drawable.ic_blue_arrow_down);
                        finalHolder.mTvOpenStatus.setText("展开");
                    } else {
                        finalHolder.mAdapter.setShow(true);
                        finalHolder.mLvProduct.setVisibility(View.VISIBLE);
                        finalHolder.mIvArrow.setImageResource(R.drawable.ic_blue_arrow_up);
                        finalHolder.mTvOpenStatus.setText("收起");
                    }
                }
            });

            // Shown only when refund_datas is non-null and non-empty. removeAllViews stops a
            // recycled holder from keeping the previous order's refund views.
            holder.llReturnList.setVisibility(listBean.getRefund_datas() != null && listBean.getRefund_datas().size() != 0 ? View.VISIBLE : View.GONE);
            holder.llReturnList.removeAllViews();
            if (listBean.getRefund_datas() != null) {
                for (int i=0;i<listBean.getRefund_datas().size();i++){
                    // Adds one ReturnOderView2 per refund entry. Each forwards its afs_id and
                    // button through onButtonAfsClick with this card's position.
                    ReturnOderView2 oderView2 = new ReturnOderView2(mContext);
                    holder.llReturnList.addView(oderView2);
                    oderView2.setIsExpanded(false);
                    oderView2.notifyChange(listBean.getRefund_datas().get(i));
                    oderView2.setButtonClickListener(new ReturnOderView2.onButtonClickListener() {
                        @Override
                        public void onButtonClick(String afs_id, String button) {
                            if(mListener!=null){
                                mListener.onButtonAfsClick(position,afs_id,button);
                            }
                        }
                    });
                }
            }



            //设置订单状态按钮的情况
            viewStatusCheck(helper.buttonText1, holder.mTvOperate1);
            // Button 1 gets the helper's top icon only when it has a label.
            if (!TextUtils.isEmpty(helper.buttonText1)) {

                holder.mTvOperate1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.
                        getDrawable(mContext, helper.operateIconRes), null, null);
            }

            viewStatusCheck(helper.buttonText2, holder.mTvOperate2);

            // Only the labels "打印", "拒绝" and "详情" set a top icon on button 2.
            if ("打印".equals(helper.buttonText2)) {
                holder.mTvOperate2.setCompoundDrawablesWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(mContext, R.drawable.ic_print), null, null);

            } else if ("拒绝".equals(helper.buttonText2)) {
                holder.mTvOperate2.setCompoundDrawablesWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(mContext, R.drawable.ic_refuse), null, null);

            } else if ("详情".equals(helper.buttonText2)) {
                holder.mTvOperate2.setCompoundDrawablesWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(mContext, R.drawable.ic_order_audit_detail), null, null);
            }

            // Buttons 3 and 4 keep the text from the layout. Only their visibility comes from the
            // helper.
            viewStatusCheck(helper.showHangUp, holder.mTvOperate3);
            viewStatusCheck(helper.showCancel, holder.mTvOperate4);


            // One listener dispatches by the label of the tapped TextView, so receivers must match
            // on those labels. "审核" and "详情" are not reported. Instead they open
            // AfterSaleAuditActivity with the order_id, and that happens only when mListener is
            // set.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        TextView textView = (TextView) v;
                        String text = textView.getText().toString();
                        if (!"审核".equals(text) && !"详情".equals(text)) {
                            mListener.onButtonClick(position, text);

                        } else {
                            // On the home screen this is started from the fragment tagged
                            // "OrderFragment" with request code 200, so the result arrives in that
                            // fragment; any other screen (the search) starts it itself.
                            Intent intent = new Intent(mContext, AfterSaleAuditActivity.class);
                            intent.putExtra("id", listBean.getOrder_id());
                            // In this branch the context must still be an Activity, or the cast
                            // throws ClassCastException.
                            if (!(mContext instanceof BaseFragmentActivity)) {
                                ((Activity) mContext).startActivityForResult(intent, 200);
                                return;
                            }
                            // A fragment tagged "OrderFragment" must be attached, since the lookup
                            // result is used without a null check.
                            BaseFragmentActivity fragmentActivity = (BaseFragmentActivity) mContext;
                            Fragment orderFragment =
                                    fragmentActivity.getSupportFragmentManager().findFragmentByTag("OrderFragment");
                            orderFragment.startActivityForResult(intent, 200);

                        }
                    }
                }
            };
            // All of these buttons share the label-based listener. Each one reports whatever text
            // it currently shows.
            holder.mTvChangePro.setOnClickListener(onClickListener);
            holder.mTvOperate1.setOnClickListener(onClickListener);
            holder.mTvOperate2.setOnClickListener(onClickListener);
            holder.mTvOperate3.setOnClickListener(onClickListener);
            holder.mTvOperate4.setOnClickListener(onClickListener);

            // Shown only when the helper allows editing and is_edit is 0.
            holder.mTvOperateModify.setVisibility(helper.canModify && listBean.getIs_edit() == 0 ? View.VISIBLE :
                    View.GONE);
            holder.mTvOperateModify.setOnClickListener(onClickListener);

            holder.mTvTurnSelfSend.setOnClickListener(onClickListener);
            holder.mTvReturnPro.setOnClickListener(onClickListener);
            holder.tvPickAgain.setOnClickListener(onClickListener);
            holder.tvPickFailAgree.setOnClickListener(onClickListener);
            holder.tvPickFailRefuse.setOnClickListener(onClickListener);
            holder.tvHandlingExceptions.setOnClickListener(onClickListener);

            String apply_reason = listBean.getApply_reason();
            // Hidden only when there is no apply_reason and the status is neither 6 nor 5. For
            // example, status 5 with no reason shows "取消原因:" plus cause_message, while status 3
            // with a reason still shows the block.
            if (TextUtils.isEmpty(apply_reason) && listBean.getStatus() != 6 && listBean.getStatus() != 5) {
                holder.mLlException.setVisibility(View.GONE);//异常订单

            } else {
                holder.mLlException.setVisibility(View.VISIBLE);//异常订单
                if (listBean.getStatus() == 6) {
                    holder.mTvExceptionReason.setText(MessageFormat.format("异常原因:{0}", listBean.getCause_message()));//异常原因

                } else {
                    holder.mTvExceptionReason.setText(MessageFormat.format("取消原因:{0}", listBean.getCause_message()));//取消原因

                }

                // A non-empty apply_reason replaces the whole "原因" line set just above.
                if (!TextUtils.isEmpty(apply_reason)) {
                    holder.mTvExceptionReason.setText(apply_reason);
                }
            }

            // For example, remind_number 2 with remind_time t shows "t第2次催单". A count of 0 hides
            // the row.
            if (listBean.getRemind_number() == 0) {
                holder.mLlReminder.setVisibility(View.GONE);//催单

            } else {
                holder.mLlReminder.setVisibility(View.VISIBLE);//催单
                holder.mTvReminderContent.setText(MessageFormat.format("{0}第{1}次催单",
                        listBean.getRemind_time(), listBean.getRemind_number()));
            }

            // Always sends the fixed label "回复用户", whatever the view displays.
            holder.mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onButtonClick(position, "回复用户");
                    }
                }
            });
            // The reply button shows only for stored user_type 2 when button_list contains 12.
            // getButton_list must be non-null in that case.
            if (mStoreHelper.getInteger("user_type") == 2) {
                if (listBean.getButton_list().contains(12)) {
                    holder.mTvReply.setVisibility(View.VISIBLE);

                } else {
                    holder.mTvReply.setVisibility(View.GONE);

                }
            } else {
                holder.mTvReply.setVisibility(View.GONE);
            }
            OrderDetailResponse.OrderAfsBean order_afs = listBean.getOrder_afs();
            holder.mLlAfterSale.setVisibility(order_afs == null ? View.GONE : View.VISIBLE);//售后

            if (order_afs != null) {
                // An apply_deal of 10 is labeled "退款". Every other value is labeled "退货退款".
                holder.mTvAfsType.setText(MessageFormat.format("售后方式：{0}({1})",
                        order_afs.getApply_deal() == 10 ? "退款" : "退货退款",
                        order_afs.getRefund_time()));
                holder.mTvAfsReason.setText(MessageFormat.format("售后原因：{0}", order_afs.getContent()));
            }
            // The remaining buttons take their visibility directly from the helper's flags for
            // this order.
            holder.mTvTurnSelfSend.setVisibility(helper.showTurnSelfSend ? View.VISIBLE : View.GONE);
            holder.mTvReturnPro.setVisibility(helper.showRefundPro ? View.VISIBLE : View.GONE);
            holder.tvPickAgain.setVisibility(helper.showPickerAgain ? View.VISIBLE : View.GONE);//重新接单
            holder.tvPickFailRefuse.setVisibility(helper.showPickeFailRefuse ? View.VISIBLE : View.GONE);//运单取件失败跳转拒退
            holder.tvPickFailAgree.setVisibility(helper.showPickeFailAgree ? View.VISIBLE : View.GONE);//运单取件失败跳转同意
            holder.tvHandlingExceptions.setVisibility(helper.showHandlingExceptions ? View.VISIBLE : View.GONE);//处理异常
            holder.mTvChangePro.setVisibility(helper.showChangePro ? View.VISIBLE : View.GONE);//商品调包
        }
    }

    private boolean isEmpty(String invoice_title) {
        return TextUtils.isEmpty(invoice_title);
    }

    /**
     * An empty or null text hides the view and leaves its old text in place. Otherwise the view is
     * shown with the new text.
     */
    private void viewStatusCheck(String text, TextView v) {
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            v.setText(text);
        }
    }

    /**
     * Changes only visibility, so the view keeps its layout label.
     */
    private void viewStatusCheck(boolean show, TextView v) {
        if (!show) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the row position as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * When this is null, every button tap is ignored, including the "审核"/"详情" launch.
     */
    private onButtonClickListener mListener;

    public void setListener(onButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * onButtonClick receives the tapped label. onButtonAfsClick receives the afs_id and button
     * string passed up by a ReturnOderView2.
     */
    public interface onButtonClickListener {
        void onButtonClick(int position, String text);
        void onButtonAfsClick(int position,String afs,String btn);

    }

    /**
     * Built in the constructor from the same context. Each bind asks it for that order's button
     * state.
     */
    private final OrderStatusHelper mOrderStatusHelper;

    /**
     * A static nested holder. Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gray_header)
        View mGrayHeader;
        //平台LOGO
        @BindView(R.id.platform)
        ImageView mPlatform;
        //自提标签
        @BindView(R.id.ziti_tv)
        ImageView mZitiTv;
        //订单单号
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        //时间
        @BindView(R.id.tv_deliver_time)
        TextView mTvDeliverTime;
        //订单当前状态
        @BindView(R.id.bill_status)
        TextView mBillStatus;
        //用户备注
        @BindView(R.id.tv_user_tips)
        TextView mTvUserTips;
        //收货人姓名
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;

        //第N次下单
        @BindView(R.id.tv_order_times)
        TextView mTvOrderTimes;
        //收货人地址
        @BindView(R.id.tv_user_address)
        TextView mTvUserAddress;
        //电话图标
        @BindView(R.id.iv_phone)
        ImageView mIvPhone;

        @BindView(R.id.iv_rider_phone)
        ImageView mIvRiderPhone;

        //展开
        @BindView(R.id.tv_open_status)
        TextView mTvOpenStatus;
        //箭头
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        //商品详细
        @BindView(R.id.ll_open_product)
        LinearLayout mLlOpenProduct;
        //售后
        @BindView(R.id.ll_after_sale)
        LinearLayout mLlAfterSale;

        @BindView(R.id.invoicelayout)
        InvoiceLayout invoiceLayout;

        //商品列表
        @BindView(R.id.lv_product)
        MyListView mLvProduct;
        //催单状态
        @BindView(R.id.tv_reminder_content)
        TextView mTvReminderContent;

        /**
         * Visibility is decided in onBindViewHolder from user_type and button_list.
         */
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        //售后原因
        @BindView(R.id.tv_afs_reason)
        TextView mTvAfsReason;
        //售后类型
        @BindView(R.id.tv_afs_type)
        TextView mTvAfsType;
        //催单
        @BindView(R.id.ll_reminder)
        RelativeLayout mLlReminder;
        //异常原因
        @BindView(R.id.tv_exception_reason)
        TextView mTvExceptionReason;
        //完成时间
        @BindView(R.id.tv_complete_time)
        TextView mTvCompleteTime;
        //创建时间
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        //订单编号
        @BindView(R.id.tv_bill_no)
        TextView mTvBillNo;
        //操作按钮
        @BindView(R.id.tv_operate_4)
        TextView mTvOperate4;

        /**
         * Visibility follows helper.showHangUp. Its layout label is what the shared listener
         * dispatches.
         */
        @BindView(R.id.tv_operate_3)
        TextView mTvOperate3;

        @BindView(R.id.tv_operate_2)
        TextView mTvOperate2;

        @BindView(R.id.tv_operate_1)
        TextView mTvOperate1;

        @BindView(R.id.tv_change_pro)
        TextView mTvChangePro;

        @BindView(R.id.tv_return_pro)

        TextView mTvReturnPro;
        @BindView(R.id.moreTake_linear)
        LinearLayout mMoreTakeLinear;
        @BindView(R.id.all_item)
        LinearLayout mAllItem;
        //异常容器
        @BindView(R.id.ll_exception)
        LinearLayout mLlException;
        //订单合计
        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;
        //配送费
        @BindView(R.id.tv_deliver_fee)
        TextView mTvDeliverFee;

        @BindView(R.id.tv_package_fee)
        TextView mTvPackageFee;

        @BindView(R.id.tv_user_fee)
        TextView mTvUserFee;
        //预计收益
        @BindView(R.id.tv_expected_income)
        TextView mTvExpectedIncome;

        @BindView(R.id.tv_mall_name)
        TextView mTvMallName;

        @BindView(R.id.tv_product_count)
        TextView mTvProductCount;

        @BindView(R.id.tv_rider_name)
        TextView mTvRiderName;

        @BindView(R.id.tv_operate_modify)
        TextView mTvOperateModify;

        @BindView(R.id.tv_turn_self_send)
        TextView mTvTurnSelfSend;
        @BindView(R.id.rl_rider_info)
        RelativeLayout mRlRiderInfo;

        @BindView(R.id.rov_return_order_info)
        ReturnOderView mRovReturnOrderInfo;


        @BindView(R.id.tv_pick_fail_agree)
        TextView tvPickFailAgree;
        @BindView(R.id.tv_pick_fail_refuse)
        TextView tvPickFailRefuse;
        @BindView(R.id.tv_pick_again)
        TextView tvPickAgain;
        @BindView(R.id.tv_handling_exceptions)
        TextView tvHandlingExceptions;

        @BindView(R.id.ll_return_list)
        LinearLayout llReturnList;

        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        /**
         * Owned by this holder and shared with mAdapter. Binding mutates this list and never
         * replaces it.
         */
        List<ListBean.GoodsBean> mProductData;
        OrderListProductAdapter mAdapter;

        /**
         * bind must run first, or mLvProduct is still null when the adapter is attached.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mProductData = new ArrayList<>();
            mAdapter = new OrderListProductAdapter(view.getContext(), mProductData);
            mLvProduct.setAdapter(mAdapter);

            // The nested product list takes neither clicks nor focus of its own.
            mLvProduct.setEnabled(false);
            mLvProduct.setFocusable(false);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its adapter.
     */
    class MyEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_null_content)
        TextView mTvNullContent;

        MyEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
