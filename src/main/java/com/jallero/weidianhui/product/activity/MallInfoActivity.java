/*
 * Shows a per-platform summary of malls: a header with the total mall count and a list giving each
 * platform's logo, name, open count and closed count. onCreate binds the views and builds the list
 * around the shared mData list. It then starts one network request whose JSON reply refills mData
 * and refreshes the adapter. The header count is read in onResume from the "mall_number" entry in
 * storeHelper, which MallListActivity writes from its server total, so it updates when the user
 * comes back from that screen. Tapping the mall row opens MallListActivity.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.response.MallInfoResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MallInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_mall_number)
    TextView mTvMallNumber;
    @BindView(R.id.ll_mall)
    LinearLayout mLlMall;
    @BindView(R.id.rv_mall_info)
    RecyclerView mRvMallInfo;
    private SimpleAdapter<MallInfoResponse.DataBean> mSimpleAdapter;
    private List<MallInfoResponse.DataBean> mData;
    private DataManageWrapper mDataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_info);
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper();
        // initView must run before requestData, because the reply callback fills mData and
        // notifies mSimpleAdapter, and both are created there.
        initView();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MessageFormat applies locale number formatting, so a count of 1234 shows as "1,234" in
        // an English locale rather than "1234".
        mTvMallNumber.setText(MessageFormat.format("{0}", storeHelper.getInteger("mall_number")));
    }

    private void requestData() {
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        progress.show();
        Subscription subscribe = mDataManageWrapper.getMallInfo().subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                MallInfoResponse mallInfoResponse = GsonUtil.convertJson2Object(response, com.jallero.weidianhui.response.MallInfoResponse.class);
                // mData is cleared and refilled in place rather than replaced, because the adapter
                // was built around this same list object; assigning a new list would leave the
                // adapter showing the old rows.
                mData.clear();
                mData.addAll(mallInfoResponse.getData());
                mSimpleAdapter.notifyDataSetChanged();
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
            }
        });
        // Registered with the base activity's composite subscription instead of being kept in a
        // field here.
        mCompositeSubscription.add(subscribe);
    }

    private void initView() {
        initToolBar(mToolbar);
        mData = new ArrayList<>();
        mRvMallInfo.setLayoutManager(new LinearLayoutManager(this));
        mSimpleAdapter = new SimpleAdapter<com.jallero.weidianhui.response.MallInfoResponse.DataBean>(this, mData, R.layout.item_mall_info) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                // Both branches are needed because holders are recycled: a holder first used for
                // row 0 would otherwise keep its top spacer when reused for a later row.
                if (position == 0) {
                    holder.findViewById(R.id.space_top).setVisibility(View.VISIBLE);
                } else {
                    holder.findViewById(R.id.space_top).setVisibility(View.GONE);
                }
                MallInfoResponse.DataBean dataBean = mData.get(position);
                Glide.with(getContext()).load(dataBean.getChannel_logo()).into(holder.findImageView(R.id.iv_mall_icon));
                holder.findTextView(R.id.tv_platform_name).setText(dataBean.getPlatform_name());
                // Open and closed counts go through the same locale-aware MessageFormat as the
                // header, so large values get grouping separators.
                holder.findTextView(R.id.tv_mall_open_number).setText(MessageFormat.format("{0}", dataBean.getOpen()));
                holder.findTextView(R.id.tv_mall_close_number).setText(MessageFormat.format("{0}", dataBean.getClose()));
            }
        };
        mRvMallInfo.setAdapter(mSimpleAdapter);
    }

    @OnClick(R.id.ll_mall)
    public void onClick() {
        Intent intent = new Intent(this, MallListActivity.class);
        startActivity(intent);
    }
}
