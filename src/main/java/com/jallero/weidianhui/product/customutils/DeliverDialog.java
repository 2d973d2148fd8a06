/*
 * Collects a courier choice and a tracking number and passes both to a listener. The constructor
 * fills a fixed list of courier id/name pairs and builds a dropdown popup over that list before
 * any dialog view exists. onCreate then inflates the dialog and binds its views. Picking a popup
 * row stores the row's id in the shared id field and shows its name in the company label, and
 * confirm reads both back. The scan button only forwards to the listener, and setOddNumber lets a
 * caller fill the number field.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.DeliverListAdapter;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.CompanyBean;

import java.util.ArrayList;
import java.util.List;

 public class DeliverDialog  extends Dialog {
    private Context context;
    public DeliverDialog(Context context) {
        super(context);
        this.context=context;
        // The list's initializer runs before this constructor body even though it is declared
        // further down, so the list already exists here. It must be filled before initPop, because
        // the adapter there is given this same list. The first entry's id matches the default of
        // id, and its name matches the label set in onCreate.
        list.add(new CompanyBean("UNKNOWN", "其他快递"));
        list.add(new CompanyBean("EMS", "EMS"));
        list.add(new CompanyBean("STO", "申通快递"));
        list.add(new CompanyBean("YUNDA", "韵达快递"));
        list.add(new CompanyBean("BEST", "百世快递"));
        list.add(new CompanyBean("SF", "顺丰快递"));
        list.add(new CompanyBean("DANNIAO", "丹鸟快递"));
        list.add(new CompanyBean("CAINIAO", "菜鸟快递"));
        list.add(new CompanyBean("ZTO", "中通快递"));
        initPop(context);
    }
    private PopupWindow pop;
    @BindView(R.id.et_odd_number)
    EditText tvOddNumber;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    private List<CompanyBean> list=new ArrayList<>();
    private OnClickPositiveListener positiveListener;
    /**
     * Courier id sent on confirm: it starts as the first list entry's id and only a popup
     * selection replaces it.
     */
    private String id="UNKNOWN";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deliver);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // the popup callback and setOddNumber both depend on these fields.
        ButterKnife.bind(this);
        tvCompany.setText("其他快递");
        setCanceledOnTouchOutside(false);

    }

    /**
     * Writes straight into the bound field, so it only works after onCreate has run, that is after
     * the first show; before that the field is still null.
     */
    public void setOddNumber(String OddNumber){
        tvOddNumber.setText(OddNumber);
    }


    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.tv_company, R.id.img_button, R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_company:
                MyToast.show("弹窗");
                showAsDropDown(pop, tvCompany,0,0);
                break;
            case R.id.img_button:
                if (positiveListener != null) {
                    positiveListener.onToScan();
                }
                break;
            case R.id.bt_cancel:
                this.dismiss();
                break;
            case R.id.bt_confirm:
                if(TextUtils.isEmpty(tvCompany.getText().toString())){
                    MyToast.show("请选择物流公司");
                }else if(TextUtils.isEmpty(tvOddNumber.getText().toString())){
                    MyToast.show("请填写物流单号");
                }else {
                    // Sends the stored courier id rather than the label text, together with the
                    // number as typed, then closes the dialog.
                    positiveListener.onConfirm(id,tvOddNumber.getText().toString());
                    this.dismiss();
                }
                break;
            default:
                break;

        }
    }

    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void initPop( Context context) {
        View contentView = View.inflate(context, R.layout.pop_deliver_com, null);
        // Width is 150 dp converted to pixels and height wraps the rows; the final true makes the
        // popup focusable, so it takes touches while open and outside touches dismiss it.
        pop = new PopupWindow(contentView,Dp_Px_Changer.dipTopx(context,150), ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        pop.setOutsideTouchable(true);
        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(context));

        DeliverListAdapter listAdapter = new DeliverListAdapter(context,list);
        listView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new DeliverListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(CompanyBean companyBean) {
                // Runs only while the popup is open, and the popup opens from the bound company
                // label, so tvCompany is bound by then.
                id = companyBean.getId();
                tvCompany.setText(companyBean.getName());
                pop.dismiss();
            }
        });

    }

    public void setPositiveListener(OnClickPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface OnClickPositiveListener {
        void onToScan();

        void onConfirm(String id, String oddNumber);
    }
}
