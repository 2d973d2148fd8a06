/*
 * Runs the screen that turns Bluetooth on and off, scans for nearby devices and picks one as the
 * default printer. Scans start through BtUtil. The overridden base-class hooks (btStartDiscovery,
 * btFoundDevice, btFinishDiscovery, btBondStatusChange) fill mData, which backs the list adapter
 * and holds one entry per device address. The connect action on a row bonds the device or, if it
 * is already bonded, stores it as the default through PrintUtil. The flags isScanning, isChecked
 * and isBonding carry state from a user action to a later hook, and the three set*Visible methods
 * switch between the help, searching and finished layouts.
 */
package com.jallero.weidianhui.product.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.BluetoothActivity;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.framwork.bluetooth.PrintUtil;
import com.jallero.weidianhui.framwork.bluetooth.util.BtUtil;
import com.jallero.weidianhui.product.adapter.BlueToothAdapter;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.MyToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BlueToothSettingActivity extends BluetoothActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cb_bt_status)
    CheckBox mCbBtStatus;
    @BindView(R.id.tv_start_search)
    TextView mTvStartSearch;
    @BindView(R.id.tv_empty_tips)
    TextView mTvEmptyTips;
    @BindView(R.id.lv_bt_list)
    ListView mLvBtList;
    @BindView(R.id.bt_print_test)
    Button mBtPrintTest;
    @BindView(R.id.activity_blue_tooth_setting)
    RelativeLayout mActivityBlueToothSetting;
    @BindView(R.id.rl_blue_status)
    RelativeLayout mRlBlueStatus;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.rl_help)
    LinearLayout mRlHelp;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    private BluetoothAdapter mBluetoothAdapter;
    private BlueToothAdapter mAdapter;
    /**
     * Address of the saved default printer once this scan has reported it; null until then, and
     * reset before each new scan.
     */
    private String existDevice;
    /**
     * Backing list shared with BlueToothAdapter; it grows during a scan and is cleared before the
     * next one.
     */
    private List<BluetoothDevice> mData = new ArrayList<>();
    /**
     * Request code that links the result of the system enable-Bluetooth dialog back to
     * onActivityResult.
     */
    private static final int OPEN_BLUETOOTH_REQUEST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_setting);
        ButterKnife.bind(this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        initView();
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.leftarrow);
        actionBar.setTitle("");
        // The starting layout follows the adapter state: enabled shows the searching layout;
        // disabled shows help and clears isScanning, so the first tap on the search text starts a
        // scan instead of cancelling one.
        if (mBluetoothAdapter.isEnabled()) {
            mCbBtStatus.setChecked(true);
            setSearchingVisible();
        } else {
            setHelpVisible();
            isScanning = false;
        }
        mAdapter = new BlueToothAdapter(mData, this);
        mLvBtList.setAdapter(mAdapter);
        // The connect control of a row passes its list position to bondDevice.
        mAdapter.setOnConnectClickListener(new BlueToothAdapter.onConnectClickListener() {
            @Override
            public void onClick(int position) {
                bondDevice(position);
            }
        });
        String tips = mTvTips.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
        // The checked box stands for Bluetooth being on: old results and existDevice are wiped so
        // devices from an earlier scan do not linger, then a new scan starts.
        if (mCbBtStatus.isChecked()) {
            mData.clear();
            existDevice = null;
            mAdapter.notifyDataSetChanged();
            searchDeviceOrOpenBluetooth();
        }
    }

    /**
     * True while a scan is thought to be running; it decides whether the search text cancels or
     * restarts. setSearchingVisible sets it, and setSearchCompleteVisible and the Bluetooth-off
     * branch of initView clear it.
     */
    private boolean isScanning = true;


    @OnClick({R.id.cb_bt_status, R.id.tv_start_search, R.id.bt_print_test, R.id.rl_blue_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_blue_status:
                // Tapping the row does the opposite of the box's current state: checked turns
                // Bluetooth off here, unchecked opens the system enable dialog, and the box is
                // updated in onActivityResult.
                if (mCbBtStatus.isChecked()) {
                    mBluetoothAdapter.disable();
                    mBtPrintTest.setEnabled(false);
                    mCbBtStatus.setChecked(false);
                    isChecked = true;
                    setHelpVisible();
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, OPEN_BLUETOOTH_REQUEST);
                }
                break;
            case R.id.cb_bt_status:
                // A CheckBox toggles itself before its click listener runs, so isChecked() already
                // reports the state the user asked for: checked means turn on.
                if (mCbBtStatus.isChecked()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, OPEN_BLUETOOTH_REQUEST);
                } else {
                    // Set before disabling so that the next btFinishDiscovery call is taken up by
                    // this flag and the help layout stays in place of the finished layout.
                    isChecked = true;
                    mBluetoothAdapter.disable();
                    mBtPrintTest.setEnabled(false);
                    setHelpVisible();
                }
                break;
            case R.id.tv_start_search:
                // While scanning, a tap stops discovery and relabels the text; otherwise the list
                // and existDevice are reset and a fresh scan begins.
                if (isScanning) {
                    mBluetoothAdapter.cancelDiscovery();
                    mTvStartSearch.setText("重新搜索");
                } else {
                    mData.clear();
                    existDevice = null;
                    mAdapter.notifyDataSetChanged();
                    searchDeviceOrOpenBluetooth();
                }
                break;
            case R.id.bt_print_test:
                startActivity(new Intent(this, PrintTestActivity.class));
                break;
        }
    }

    private void setEmptyList() {
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mLvBtList.setVisibility(View.INVISIBLE);
        mTvEmptyTips.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索当前周围蓝牙设备或者打开蓝牙
     */
    private void searchDeviceOrOpenBluetooth() {
        // With Bluetooth off, this asks the user to enable it; the scan then starts from
        // onActivityResult when the result is OK.
        if (!BtUtil.isOpen(mBluetoothAdapter)) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, OPEN_BLUETOOTH_REQUEST);
        } else {
            BtUtil.searchDevices(mBluetoothAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home finishes the activity, but the result of the superclass is still returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED: OK starts a scan and checks the
        // box; cancel shows a toast and unchecks it. Any other request or result code is ignored.
        if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == -1) {
            BtUtil.searchDevices(mBluetoothAdapter);
            mCbBtStatus.setChecked(true);
        } else if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == 0) {
            MyToast.show("您已拒绝使用蓝牙");
            mCbBtStatus.setChecked(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Discovery stops when the screen leaves the foreground; onResume starts it again if the
        // box is checked.
        BtUtil.cancelDiscovery(mBluetoothAdapter);
    }


    /**
     * Address of the device last passed to bondDevice; btBondStatusChange matches bonded devices
     * against it.
     */
    private String currentDevice;

    /**
     * Stops discovery, then either saves an already bonded device as the default printer or calls
     * createBond through reflection, whose outcome arrives later in btBondStatusChange. Both paths
     * record currentDevice and disconnect the print queue. Any exception clears isBonding and
     * shows a failure toast.
     */
    private void bondDevice(int position) {
        BluetoothDevice bluetoothDevice = mAdapter.getItem(position);
        // Set before the attempt so that a btFinishDiscovery that follows does not disable the
        // print-test button while pairing is under way.
        isBonding = true;
        if (bluetoothDevice != null) {
            Method createBondMethod;
            try {
                BtUtil.cancelDiscovery(mBluetoothAdapter);
                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), bluetoothDevice.getAddress());
                    PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), bluetoothDevice.getName());
                    init();
                    mBtPrintTest.setEnabled(true);
                } else {
                    createBondMethod = BluetoothDevice.class
                            .getMethod("createBond");
                    createBondMethod.invoke(bluetoothDevice);
                }
                currentDevice = bluetoothDevice.getAddress();
                PrintQueue.getQueue(getApplicationContext()).disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                isBonding = false;
                MyToast.show("蓝牙配对失败,请重试");
            }
        }
    }

    /**
     * Only redraws the list from the current data.
     */
    private void init() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * One-shot flag set when the user turns Bluetooth off; the next btFinishDiscovery consumes it,
     * and a new scan start clears it.
     */
    private boolean isChecked = false;

    @Override
    public void btStartDiscovery(Intent intent) {
        super.btStartDiscovery(intent);
        // A starting scan drops any pending skip, shows the searching layout and keeps the box
        // checked.
        isChecked = false;
        setSearchingVisible();
        mCbBtStatus.setChecked(true);
    }


    @Override
    public void btFinishDiscovery(Intent intent) {
        super.btFinishDiscovery(intent);
        // Example: the user switches Bluetooth off mid-scan, so isChecked is true; this call
        // clears it and leaves the help layout from setHelpVisible in place.
        if (isChecked) {
            isChecked = false;
        } else {
            setSearchCompleteVisible();
            // A default printer is saved but this scan never reported it (existDevice empty). If a
            // bond is in progress, the flag is consumed and the button is kept; otherwise the
            // print-test button is disabled.
            if (PrintUtil.isBondPrinter(this) && TextUtils.isEmpty(existDevice)) {
                if (isBonding) {
                    isBonding = false;
                } else {
                    mBtPrintTest.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        init();
        Debug.e("btStatusChanged");
    }

    @Override
    public void btFoundDevice(Intent intent) {
        super.btFoundDevice(intent);
        BluetoothDevice device = intent
                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // The device class is read only for the log line below.
        BluetoothClass bluetoothClass = device.getBluetoothClass();

        int mOrderType = bluetoothClass.getMajorDeviceClass();
        Debug.e(device.getName() + "---mOrderType:" + mOrderType);
        mLvBtList.setVisibility(View.VISIBLE);
        mTvEmptyTips.setVisibility(View.INVISIBLE);
        // The saved default printer showed up in this scan, so its address is recorded and
        // printing can be tested.
        if (PrintUtil.isBondPrinter(this) && device.getAddress().equals(PrintUtil.getDefaultBluethoothDeviceAddress(this))) {
            existDevice = device.getAddress();
            init();
            mBtPrintTest.setEnabled(true);
        }
        // Discovery may report one device more than once; the address check keeps a single row per
        // device.
        if (!containValue(mData, device)) {
            mData.add(device);
        }
        mAdapter.notifyDataSetChanged();
        Debug.e("btFoundDevice");
    }

    /**
     * Linear search of the list, comparing by address string; it returns false for an empty list.
     */
    private boolean containValue(List<BluetoothDevice> data, BluetoothDevice device) {
        for (BluetoothDevice d : data) {
            if (d.getAddress().equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True from a bond attempt or bond-state change until btFinishDiscovery consumes it or
     * bondDevice fails.
     */
    private boolean isBonding = false;

    @Override
    public void btBondStatusChange(Intent intent) {
        super.btBondStatusChange(intent);
        isBonding = true;
        // Each bonded device is compared with currentDevice. A match saves it as the default
        // printer, shows a toast and enables printing, so an unrelated bond change produces no
        // toast.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().equals(currentDevice)) {
                MyToast.show("配对成功");
                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), device.getAddress());
                PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), device.getName());
                mBtPrintTest.setEnabled(true);
                mAdapter.notifyDataSetChanged();
            }
        }
        init();
        Debug.e("btBondStatusChange");
    }

    @Override
    public void btPairingRequest(Intent intent) {
        super.btPairingRequest(intent);
        Debug.e("btPairingRequest");
    }

    /**
     * Bluetooth-off layout: status icon and prompt, with the search text, empty tip and list
     * hidden and the help panel shown.
     */
    private void setHelpVisible() {
        mIvStatus.setImageResource(R.drawable.icon_ble);
        mTvTips.setText("连接前请打开蓝牙");
        mTvStartSearch.setVisibility(View.GONE);
        mTvEmptyTips.setVisibility(View.GONE);
        mLvBtList.setVisibility(View.GONE);
        mRlHelp.setVisibility(View.VISIBLE);
    }

    /**
     * Scanning layout: list visible, search text and help hidden, and isScanning set.
     */
    private void setSearchingVisible() {
        mIvStatus.setImageResource(R.drawable.icon_ble_search);
        mTvTips.setText("正在搜索打印机...");
        isScanning = true;
        mTvStartSearch.setVisibility(View.GONE);
        mTvEmptyTips.setVisibility(View.GONE);
        mLvBtList.setVisibility(View.VISIBLE);
        mRlHelp.setVisibility(View.GONE);
    }

    /**
     * Finished layout: clears isScanning and shows the search text relabelled for a new search.
     */
    private void setSearchCompleteVisible() {
        isScanning = false;
        mIvStatus.setImageResource(R.drawable.icon_printer);
        mTvTips.setText("已完成打印机搜索");
        mTvStartSearch.setText("重新搜索");
        mTvStartSearch.setVisibility(View.VISIBLE);
        // No devices found: the list gives way to the empty tip, and the print-test button is
        // disabled.
        if (mData.size() == 0) {
            mLvBtList.setVisibility(View.GONE);
            mTvEmptyTips.setVisibility(View.VISIBLE);
            mRlHelp.setVisibility(View.GONE);
            mBtPrintTest.setEnabled(false);
        }
    }
}
