/*
 * Callers add byte arrays, then print() hands a send task to one worker thread, which connects on
 * demand and drains the list front to back. The list is guarded by the object's monitor. The
 * socket, stream and address are touched only by the worker, so send and close never overlap.
 */
package com.jallero.weidianhui.framwork.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;

/**
 * 打印队列: 保存待打印的数据, 在后台线程通过蓝牙 SPP 连接发送给默认打印机。
 * 连接失败或断开时发出 PrintMsgEvent, 未发送的数据留在队列中, 由接收方决定是否 clear()。
 */
public class PrintQueue {

    /**
     * The standard Serial Port Profile UUID for RFCOMM devices.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static PrintQueue mInstance;

    private final Context mContext;
    private final ArrayList<byte[]> mQueue = new ArrayList<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /** 以下连接状态只在 mExecutor 的线程中使用 */
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;
    private String mAddress;

    private PrintQueue(Context context) {
        // Keeps the application context, so the process-wide instance does not hold on to an
        // activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers cannot create two queues.
     */
    public static synchronized PrintQueue getQueue(Context context) {
        if (mInstance == null) {
            mInstance = new PrintQueue(context);
        }
        return mInstance;
    }

    public synchronized void add(ArrayList<byte[]> bytes) {
        mQueue.addAll(bytes);
    }

    public synchronized void clear() {
        mQueue.clear();
    }

    /**
     * 在后台线程发送队列中的全部数据
     */
    public void print() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    /**
     * 断开与打印机的连接, 下次打印时重新连接(默认打印机可能已更换)
     */
    public void disconnect() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    private synchronized byte[] peek() {
        return mQueue.isEmpty() ? null : mQueue.get(0);
    }

    private synchronized void remove(byte[] data) {
        // Removes the head only if it is still the very array just written. After a clear() and a
        // new add, the head is a different reference and stays.
        if (!mQueue.isEmpty() && mQueue.get(0) == data) {
            mQueue.remove(0);
        }
    }

    private void send() {
        // If nothing is queued, no connection is opened.
        if (peek() == null) {
            return;
        }
        try {
            connect();
        } catch (IOException | SecurityException e) {
            // Resets the connection state so the next print() retries from scratch. Queued data is
            // kept.
            close();
            EventBus.getDefault().post(new PrintMsgEvent(PrinterMsgType.MESSAGE_TOAST, "蓝牙连接失败,请重启打印机再试"));
            return;
        }
        try {
            byte[] data;
            // Peek, write, then remove, so a failed write leaves that chunk at the head. Data
            // added meanwhile is sent in the same loop.
            while ((data = peek()) != null) {
                mOutputStream.write(data);
                remove(data);
            }
            mOutputStream.flush();
        } catch (IOException e) {
            close();
            EventBus.getDefault().post(new PrintMsgEvent(PrinterMsgType.MESSAGE_TOAST, "蓝牙连接断开"));
        }
    }

    private void connect() throws IOException {
        String address = PrintUtil.getDefaultBluethoothDeviceAddress(mContext);
        // Reuses the open socket only while the saved default address is unchanged. A changed
        // printer forces a reconnect.
        if (mSocket != null && address.equals(mAddress)) {
            return;
        }
        close();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || TextUtils.isEmpty(address)) {
            throw new IOException("没有可用的蓝牙打印机");
        }
        // Cancels any scan in progress first, because an active scan slows or breaks an RFCOMM
        // connect.
        adapter.cancelDiscovery();
        mSocket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
        mSocket.connect();
        mOutputStream = mSocket.getOutputStream();
        mAddress = address;
    }

    private void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Fields are cleared even if close() threw, so connect() always starts fresh.
        mSocket = null;
        mOutputStream = null;
        mAddress = null;
    }
}
