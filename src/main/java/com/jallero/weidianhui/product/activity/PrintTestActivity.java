/*
 * Runs a full-screen test page that shows a QR image and sends one test print job to the Bluetooth
 * print service. The print request leaves as an Intent to BtService. Results come back through two
 * channels: PrintMsgEvent on EventBus, handled in onEventMainThread, and PrintFalseEvent on RxBus,
 * handled by the subscription set up in onCreate. Both listeners are registered in onCreate and
 * released in onDestroy.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintMsgEvent;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.framwork.bluetooth.PrinterBean;
import com.jallero.weidianhui.framwork.bluetooth.util.BtService;
import com.jallero.weidianhui.framwork.bluetooth.util.PrintFalseEvent;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.functions.Action1;

public class PrintTestActivity extends AppCompatActivity {

    @BindView(R.id.bt_print_)
    Button mBtPrint;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.textView4)
    TextView mTextView4;

    /**
     * Kept so onDestroy can unsubscribe from RxBus; the anonymous Action1 holds a reference to
     * this activity and would otherwise outlive it.
     */
    private Subscription mPrintFalseSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_print_test);
        ButterKnife.bind(this);
        // Registration lets EventBus call onEventMainThread for posted PrintMsgEvents until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Each PrintFalseEvent posted while this activity is alive only shows a toast pointing the
        // user to the Bluetooth settings; the button and the queue are left as they are.
        mPrintFalseSubscription = RxBus.getInstance().toObserverable(PrintFalseEvent.class).subscribe(new Action1<PrintFalseEvent>() {
            @Override
            public void call(PrintFalseEvent printFalseEvent) {
                MyToast.show("打印失败，请前往设置界面检查蓝牙设置");
            }
        });
        initView();
    }

    private void initView() {
        // The QR image is square, 150dp on each side converted to pixels, so it keeps the same
        // physical size on any screen density.
        int qr_size = Dp_Px_Changer.dipTopx(this, 150.0F);
        ImageLoadUtil.loadQRImage("www.vendor.example", mIvQr, qr_size, qr_size);
    }

    @OnClick(R.id.bt_print_)
    public void onClick() {
        //打印
        Intent intent = new Intent(this,BtService.class);
        // The job is described only by this action string and the "data" extra holding
        // PrinterBean's printString() text; the result arrives later as an event, not as a return
        // value.
        intent.setAction("action_print_test");
        intent.putExtra("data", new PrinterBean().printString());

        startService(intent);
    }
    /**
     * 打印事件监听回调
     */
    public void onEventMainThread(PrintMsgEvent event){
        // Only type 2 events are handled; every other type is ignored and not even logged.
        if (event.type == 2) {
            // The match is on the exact message text, so any change to the sender's wording drops
            // the event through to the plain toast branch.
            if("蓝牙连接失败,请重启打印机再试".equals(event.msg)) {
                new SuperDialog
                        .Builder(PrintTestActivity.this)
                        .setTitle("提示")
                        .setMessage("蓝牙连接失败,请重启打印机再试")
                        .setBackgroundColor(0xffffffff)
                        .setNegativeButton("确定", null).build();
                // After a connection failure or disconnect, the print button is disabled, and
                // nothing here enables it again. Jobs still waiting in the shared PrintQueue are
                // dropped so they are not sent later.
                mBtPrint.setEnabled(false);
                PrintQueue.getQueue(this).clear();

            } else if(event.msg.equals("蓝牙连接断开")){
                new SuperDialog
                        .Builder(PrintTestActivity.this)
                        .setTitle("提示")
                        .setMessage("蓝牙打印机已断开连接，请检查设备是否正常")
                        .setBackgroundColor(0xffffffff)
                        .setNegativeButton("确定", null).build();
                mBtPrint.setEnabled(false);
                PrintQueue.getQueue(this).clear();
            } else {
                MyToast.show(event.msg);
            }
            // Logged after whichever branch ran, including the plain toast case.
            Debug.e(event.msg);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; the subscription is checked for null before
        // unsubscribing.
        EventBus.getDefault().unregister(this);
        if (mPrintFalseSubscription != null) {
            mPrintFalseSubscription.unsubscribe();
        }
    }

}
