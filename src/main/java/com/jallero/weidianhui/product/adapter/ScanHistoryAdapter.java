/*
 * Binds scan records to ListView rows. The coupon type is fixed when the adapter is built and
 * decides how the name, amount and barcode lines read. getView reuses the recycled row when it is
 * given one and otherwise inflates item_scan_history. The user and time lines are filled the same
 * way for both types.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.ScanHistoryResponse;

import java.util.List;

/**
 * Scan records of ScanHistoryActivity. couponType 2 (coupons) shows the coupon name with its face
 * value and the amount used; 1 (codes) shows the goods with price and number.
 */
public class ScanHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScanHistoryResponse.DataBean> mData;
    /**
     * Only the value 2 picks the coupon layout; every other value, 1 included, gets the goods
     * layout.
     */
    private int mCouponType;

    public ScanHistoryAdapter(Context context, List<ScanHistoryResponse.DataBean> data, int couponType) {
        mContext = context;
        mData = data;
        mCouponType = couponType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scan_history, parent, false);
        }
        ScanHistoryResponse.DataBean bean = mData.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_scan_name);
        TextView amount = (TextView) convertView.findViewById(R.id.tv_scan_amount);
        TextView barcode = (TextView) convertView.findViewById(R.id.tv_scan_barcode);
        if (mCouponType == 2) {
            name.setText(bean.getBarcode_name());
            // For a face value of 50 with 20 used, this line reads "面额：¥50  使用：¥20".
            amount.setText("面额：¥" + bean.getCode_amount() + "  使用：¥" + bean.getCode_use_amount());
            barcode.setText("券码：" + bean.getBarcode());
        } else {
            name.setText(bean.getGoods_name());
            // For a price of 9.9 and a count of 3, this line reads "¥9.9  X3".
            amount.setText("¥" + bean.getSale_price() + "  X" + bean.getGoods_num());
            barcode.setText("条码：" + bean.getBarcode());
        }
        ((TextView) convertView.findViewById(R.id.tv_scan_user)).setText("用户：" + bean.getUserName() + " " + bean.getMobile());
        ((TextView) convertView.findViewById(R.id.tv_scan_time)).setText("时间：" + bean.getCreateTime());
        return convertView;
    }
}
