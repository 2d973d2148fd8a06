/*
 * Displays an order's number and code as text and as two barcode images in a full-screen dialog
 * that closes when its root layout is tapped. The constructor only stores the two strings. Views
 * are looked up and filled in onCreate after setContentView, and the window is stretched to the
 * display size there as well.
 */
package com.jallero.weidianhui.product.customutils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.utils.ImageLoadUtil;

/**
 * 条形码详情 账单详情
 */
@SuppressLint("ValidFragment")
public class BarCodeDialog extends Dialog {
    /**
     * Stored for the dp-to-px conversions done in onCreate.
     */
    private Context context;
    private ImageView imgOrderCode;
    private ImageView imgOrderNumber;
    private LinearLayout layout;
    private String orderCode;
    private String orderNumber;
    private TextView tvOrderCode;
    private TextView tvOrderNumber;


    /**
     * Note the argument order: the order number comes before the order code.
     */
    public BarCodeDialog(@NonNull Context context, String orderNumber, String orderCode) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.orderCode = orderCode;
        this.orderNumber = orderNumber;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bar_code_diolog);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = d.getHeight(); //高度设置为屏幕
        p.width = d.getWidth(); //宽度设置为屏幕
        getWindow().setAttributes(p);   //设置生效

        imgOrderCode = (ImageView) findViewById(R.id.img_order_code);
        imgOrderNumber = (ImageView) findViewById(R.id.img_order_number);
        tvOrderCode = (TextView) findViewById(R.id.tv_order_code);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvOrderCode.setText(orderCode);
        tvOrderNumber.setText(orderNumber);
        // Tapping anywhere on the root layout closes the dialog.
        layout = (LinearLayout) findViewById(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The order number is drawn as a 200 x 50 dp barcode and the order code as a larger 300 x
        // 80 dp one. Each size is first converted to pixels for the current screen density.
        ImageLoadUtil.loadBarCodeBitmap(orderNumber,imgOrderNumber, Dp_Px_Changer.dipTopx(context,200),Dp_Px_Changer.dipTopx(context,50));
        ImageLoadUtil.loadBarCodeBitmap(orderCode,imgOrderCode, Dp_Px_Changer.dipTopx(context,300),Dp_Px_Changer.dipTopx(context,80));

           }
}
