/*
 * Shows a full-width dropdown list of malls with a mark on the selected row, and keeps track of
 * that selection. The constructor inflates the layout and binds the list view, then initView
 * builds the adapter over mData, which refreshData later refills in place. Tapping a row makes it
 * the selection and closes the popup; tapping the content view itself also closes it. Callers read
 * the selected mall through getCurrentSelectedData.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BasePopupWindow;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.response.MallListResponse;

import java.util.ArrayList;
import java.util.List;

public class MallSelectPop extends BasePopupWindow {

    @BindView(R.id.rv_mall_select)
    RecyclerView mRvMallSelect;
    private final View contentView;
    private final Context mContext;
    private SimpleAdapter<MallListResponse.ListBean> mAdapter;
    private List<MallListResponse.ListBean> mData;
    /**
     * An index into mData, starting at the first item. refreshData keeps it while it is still in
     * range, and otherwise moves it back to the first item.
     */
    private int mCurrentSelectedPosition = 0;

    public MallSelectPop(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_mall_select, null);
        setContentView(contentView);
        mContext = context;
        // Binding must follow inflation, since it looks up rv_mall_select inside contentView, and
        // must come before initView, which uses that field.
        ButterKnife.bind(this,contentView);
        initSetting();
        initView();
    }

    public void refreshData(List<MallListResponse.ListBean> data) {
        mData.clear();
        mData.addAll(data);
        // For example, with index 2 selected and a new list of two items, 2 >= 2 resets the
        // selection to index 0; an empty list also resets it to 0.
        if (mCurrentSelectedPosition >= mData.size()) {
            mCurrentSelectedPosition = 0;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mRvMallSelect.setLayoutManager(new LinearLayoutManager(mContext));
        mData = new ArrayList<>();
        mAdapter = new SimpleAdapter<MallListResponse.ListBean>(mContext, mData, R.layout.item_mall_select) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                // Only the selected row shows the mark; the others use INVISIBLE, so every row
                // keeps the same layout space.
                holder.findViewById(R.id.iv_mall_selected).setVisibility(mCurrentSelectedPosition == position ? View.VISIBLE : View.INVISIBLE);
                holder.findTextView(R.id.tv_mall_name).setText(mData.get(position).getName());
            }
        };
        mRvMallSelect.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on the row that is already selected skips the redraw and only closes the
                // popup.
                if(mCurrentSelectedPosition != position){
                    mCurrentSelectedPosition = position;
                    mAdapter.notifyDataSetChanged();
                }
                dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public MallListResponse.ListBean getCurrentSelectedData(){
        // Returns a new empty bean when there are no rows, so this never returns null; otherwise
        // it returns the bean at the kept index.
        return mData==null||mData.size()==0?new MallListResponse.ListBean():mData.get(mCurrentSelectedPosition);
    }

    private void initSetting() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.filterPopAnimation);
    }


    @Override
    public View getContentView() {
        return contentView;
    }
}
