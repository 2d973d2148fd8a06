/*
 * Bottom sheet listing strings under a title, with clicks forwarded to a SimpleAdapter listener
 * the caller supplies. initView runs from the base constructor and creates the backing list and
 * adapter, so setData, setTitle and setOnItemListener may be called any time after construction.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

import java.util.ArrayList;
import java.util.List;

public class BottomListSelectDialog extends BaseBottomDialog {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private SimpleAdapter<String> mSimpleAdapter;
    /**
     * Assigned in initView. The field has no initializer, so nothing overwrites that assignment
     * once the base constructor returns.
     */
    List<String> mData;

    public BottomListSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_list;
    }

    @Override
    protected int getPeekHeight() {
        // The sheet first opens 240 dp tall.
        return Dp_Px_Changer.dipTopx(getContext(), 240);
    }

    @Override
    void initView() {
        mData = new ArrayList<>();

        mSimpleAdapter = new SimpleAdapter<String>(getContext(), mData, R.layout.item_bottom_select_list) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, final int position) {
                holder.findTextView(R.id.tv_content).setText(mData.get(position));
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mSimpleAdapter);
    }

    /**
     * The sheet does not dismiss itself on a row click. The caller's listener must do that if
     * needed.
     */
    public void setOnItemListener(SimpleAdapter.OnItemClickListener onItemListener) {
        mSimpleAdapter.setOnItemClickListener(onItemListener);
    }

    /**
     * A null list is ignored and leaves the current rows in place. Otherwise the rows are replaced
     * by a copy of the given list.
     */
    public void setData(List<String> data) {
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
