/*
 * Asks for a new price or a new stock count for one product and passes the parsed number to a
 * listener. A caller sets the product and the mode through setData and then shows the dialog.
 * onCreate and show both read those two fields to fill the name, the field label and the hint, and
 * to clear the input. On confirm the mode decides whether the text is parsed as a double or an
 * int, and bad input only shows a toast. The dialog stays open after a successful confirm.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ProductManagerResponse;

 public class EditProDialog extends Dialog {
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_price)
    TextView tvProPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    private ProductManagerResponse.ListBean mListBean;
    private int type;

    /**
     * Mode values for setData; any other value leaves the labels as laid out and makes confirm do
     * nothing.
     */
    public static final int TYPE_EDIT_PRICE=2;
    public static final int TYPE_EDIT_NUMBER=3;
    private OnClickPositiveListener positiveListener;
    public EditProDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ButterKnife.bind(this);
        // mListBean must already be set through setData at this point, or this call fails on null.
        tvProName.setText(mListBean.getGoods_name());
        if (type==TYPE_EDIT_PRICE){
            tvProPrice.setText("价格");
            etPrice.setHint("请输入商品价格");
            etPrice.setText("");
        }else if (type==TYPE_EDIT_NUMBER){
            tvProPrice.setText("库存");
            etPrice.setHint("请输入商品库存");
            etPrice.setText("");
        }
    }

    public void setData(ProductManagerResponse.ListBean listBean, int type) {
        this.mListBean = listBean;
        this.type=type;

    }

    /**
     * On the first show, super.show runs onCreate, which binds and fills the views, so the block
     * below repeats that work. On later shows onCreate does not run again, and this block is what
     * refreshes the labels for the latest setData and clears the input.
     */
    @Override
    public void show() {
        super.show();
        if (tvProName!=null){
            tvProName.setText(mListBean.getGoods_name());
            if (type==TYPE_EDIT_PRICE){
                tvProPrice.setText("价格");
                etPrice.setHint("请输入商品价格");
                etPrice.setText("");
            }else if (type==TYPE_EDIT_NUMBER){
                tvProPrice.setText("库存");
                etPrice.setHint("请输入商品库存");
                etPrice.setText("");
            }
        }
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                this.dismiss();
                break;
            case R.id.bt_confirm:
                switch (type){
                    case TYPE_EDIT_PRICE:
                        String editPrice=etPrice.getText().toString().trim();
                        if(TextUtils.isEmpty(editPrice)){
                            MyToast.show("请输入正确的商品价格");
                        }else {
                            try {
                                // For example "12.5" gives 12.5, while "abc" throws and reaches
                                // the toast; the catch also covers any exception thrown by the
                                // listener call.
                                double price = Double.parseDouble(editPrice);
                                positiveListener.onClickPrice(mListBean, price);
                            }catch (Exception e){
                                MyToast.show("请输入正确的商品价格");
                            }
                        }

                        break;
                    case TYPE_EDIT_NUMBER:
                        String editStorage=etPrice.getText().toString().trim();
                        if(TextUtils.isEmpty(editStorage)){
                            MyToast.show("请输入正确的商品库存");
                        }else {
                            try {
                                // Integer.parseInt accepts only whole numbers within int range, so
                                // "10" gives 10, while "10.5" or "99999999999" lands in the catch
                                // and shows the toast.
                                int storage = Integer.parseInt(editStorage);
                                positiveListener.onClickNum(mListBean, storage);
                            }catch (Exception e){
                                MyToast.show("请输入正确的商品库存");
                            }
                        }

                        break;
                }

                break;
            default:
                break;
        }
    }

    public void setPositiveListener(OnClickPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface OnClickPositiveListener {
        void onClickNum(ProductManagerResponse.ListBean bean, int number);

        void onClickPrice(ProductManagerResponse.ListBean bean, double price);
    }
}
