/*
 * Rows are filled in getView from the device list passed in. The bond state and the saved default
 * address are read on each bind, so notifying the adapter refreshes the labels. Connect clicks
 * only reach code that has called setOnConnectClickListener.
 */
package com.jallero.weidianhui.product.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintUtil;

import java.util.List;

/**
 * Bluetooth devices found by BlueToothSettingActivity: name, address and bond state. The saved
 * default printer is marked and has no connect button; the button of any other row goes to the
 * listener with the row's position.
 */
public class BlueToothAdapter extends BaseAdapter {
    private List<BluetoothDevice> mData;
    private Context mContext;
    /**
     * Null until setOnConnectClickListener is called; clicks before then are ignored.
     */
    private onConnectClickListener mListener;

    public BlueToothAdapter(List<BluetoothDevice> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setOnConnectClickListener(onConnectClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_blue_tooth, parent, false);
        }
        BluetoothDevice device = mData.get(position);
        // A device with a null or empty name falls back to a fixed label instead of showing a
        // blank row.
        String name = device.getName();
        ((TextView) convertView.findViewById(R.id.tv_bt_name)).setText(TextUtils.isEmpty(name) ? "未知设备" : name);
        ((TextView) convertView.findViewById(R.id.tv_bt_address)).setText(device.getAddress());
        boolean isBonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
        // The default is a bonded device whose address equals the saved default address; an
        // unbonded device at that address is not marked.
        boolean isDefault = isBonded && device.getAddress().equals(PrintUtil.getDefaultBluethoothDeviceAddress(mContext));
        // Checks run in order: default, then bonded, then bonding. A bonded default therefore
        // shows only the default label, while a bonded device at another address gets the paired
        // label.
        String state;
        if (isDefault) {
            state = "当前打印机";
        } else if (isBonded) {
            state = "已配对";
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            state = "配对中";
        } else {
            state = "未配对";
        }
        ((TextView) convertView.findViewById(R.id.tv_bt_state)).setText(state);
        View connect = convertView.findViewById(R.id.tv_bt_connect);
        // Hidden for the default printer and shown for every other row; it is set on each bind
        // because rows are recycled.
        connect.setVisibility(isDefault ? View.GONE : View.VISIBLE);
        // A new listener is attached on each bind and captures this call's final position, so a
        // recycled row reports the position it now shows.
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the position, not the device; callers use getItem to get the device.
     */
    public interface onConnectClickListener {
        void onClick(int position);
    }
}
