/*
 * Lists product variants for editing. Each row shows the current price and stock, with input
 * fields for new values. One price watcher and one stock watcher, supplied by the caller, are
 * shared by every row. Binding detaches them from the row's fields and attaches them again.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.FloatUtils;
import com.jallero.weidianhui.response.ProductManagerResponse;

import java.util.List;

public class ProductEditAdapter extends RecyclerView.Adapter<ProductEditAdapter.ProductEditViewHolder> {
    private List<ProductManagerResponse.ListBean> mData;
    private Context mContext;
    /**
     * Set through setPriceWatcher before rows are bound. Rows bound earlier keep whatever watcher
     * was attached at their bind.
     */
    private TextWatcher mPriceWatcher;
    private TextWatcher mStorageWatcher;

    public ProductEditAdapter(List<ProductManagerResponse.ListBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public ProductEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_edit, parent, false);
        return new ProductEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductEditViewHolder holder, int position) {
        // The gray header shows only above the first row. It is set on every bind because holders
        // are recycled between positions.
        holder.mGrayHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ProductManagerResponse.ListBean listBean = mData.get(position);
        // The price is turned into a string before FloatUtils.format handles it.
        holder.mTvPrice.setText("价格：¥" + FloatUtils.format("" + listBean.getPrice()));
        holder.mTvStorage.setText("库存：" + listBean.getEnable_number());
        // Removing first keeps a recycled holder from holding the same watcher twice, which would
        // fire it twice per edit.
        holder.mEtPrice.removeTextChangedListener(mPriceWatcher);
        holder.mEtStorage.removeTextChangedListener(mStorageWatcher);
        // The same watcher object goes onto every row's field, so it sees each edit without
        // learning which row it came from.
        holder.mEtPrice.addTextChangedListener(mPriceWatcher);
        holder.mEtStorage.addTextChangedListener(mStorageWatcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setPriceWatcher(TextWatcher priceWatcher) {
        mPriceWatcher = priceWatcher;
    }

    public void setStorageWatcher(TextWatcher storageWatcher) {
        mStorageWatcher = storageWatcher;
    }

    class ProductEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gray_header)
        View mGrayHeader;
        @BindView(R.id.tv_size_name)
        TextView mTvSizeName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.et_price)
        EditText mEtPrice;
        @BindView(R.id.tv_storage)
        TextView mTvStorage;
        @BindView(R.id.et_storage)
        EditText mEtStorage;

        public ProductEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
