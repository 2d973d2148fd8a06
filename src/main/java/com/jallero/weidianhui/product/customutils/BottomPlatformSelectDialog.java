/*
 * Shows a bottom sheet that lists platform identifiers and displays each one as a readable label,
 * with a close button that dismisses the sheet. It extends BaseBottomDialog and supplies the
 * layout, the peek height and initView. initView creates mData and the adapter, so
 * setOnItemListener and setData only work after initView has run. setData copies new identifiers
 * into the same list the adapter reads and then refreshes the list.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

import java.util.ArrayList;
import java.util.List;

public class BottomPlatformSelectDialog extends BaseBottomDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    List<String> mData;
    private SimpleAdapter<String> mSimpleAdapter;

    public BottomPlatformSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    protected int getPeekHeight() {
        // 240 dp is converted to pixels for the current screen density, so the sheet opens to the
        // same physical height on every device.
        return Dp_Px_Changer.dipTopx(getContext(), 240);
    }

    @Override
    void initView() {
        mData = new ArrayList<>();
        // The adapter keeps a reference to mData itself. setData therefore has to change this list
        // in place; replacing it with a new list would leave the adapter showing the old entries.
        mSimpleAdapter = new SimpleAdapter<String>(getContext(), mData, R.layout.item_bottom_list) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                holder.findTextView(R.id.tv_item_content).setText(getChannel(mData.get(position)));
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mSimpleAdapter);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps "wdhshop" to "微电汇" and "wdhsaas" to "微电汇saas". Any other identifier yields an empty
     * label. A null id throws NullPointerException, because Java cannot switch on a null String.
     */
    private String getChannel(String id) {
        String channel = "";
        switch (id) {
            case "wdhshop":
                channel = "微电汇";
                break;
            case "wdhsaas":
                channel = "微电汇saas";
                break;
        }
        return channel;
    }

    public void setOnItemListener(SimpleAdapter.OnItemClickListener onItemListener) {
        mSimpleAdapter.setOnItemClickListener(onItemListener);
    }

    public void setData(List<String> data) {
        // A null list is ignored and the current items stay. An empty list clears the sheet.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            mSimpleAdapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
