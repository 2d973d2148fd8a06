/*
 * Shows a centered popup list of product size options whose checked flags the user toggles, and on
 * confirmation passes the checked ones on as ProductDetail objects. The constructor keeps the
 * caller's list by reference and builds the window. The adapter and the click handlers all work on
 * that same list, so toggles change the caller's SizeBean objects and persist between show calls.
 * The OK button runs convert over the list and shows a toast when nothing is checked; otherwise it
 * dismisses the window and calls the listener.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.MenuDialogAdapter;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格多选弹窗
 */

public class RightMenuDialog{

    private Context mContext;
    private DrawerLayout mDrawerLayout;

    private List<ProductDetailResponse.SpecBean.SizeBean> mDialogData;
    private PopupWindow mWindow;
    private OnPositiveClickListener mOnPositiveClickListener;
    private MenuDialogAdapter mMenuDialogAdapter;
    private List<ProductDetailResponse.SpecBean.SizeBean> mResultList = new ArrayList<>();

    public RightMenuDialog(Context context, DrawerLayout drawerLayout, List<ProductDetailResponse.SpecBean.SizeBean> dialogData){
        mContext = context;
        mWindow = new PopupWindow(mContext);
        mDialogData = dialogData;
        mResultList.addAll(dialogData);
        mDrawerLayout = drawerLayout;
        initPopupWindow();
    }

    private void initPopupWindow(){
        // The drawer is passed as parent only to supply layout parameters; false keeps the view
        // from being attached to the drawer.
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_menu, mDrawerLayout, false);
        // Replaces the window created in the constructor with one sized 300 by 260 dp; the last
        // argument makes it focusable.
        mWindow = new PopupWindow(dialog, Dp_Px_Changer.dipTopx(mContext,300), Dp_Px_Changer.dipTopx(mContext,260),true);
        mWindow.setContentView(dialog);
        ListView lv_dialog = (ListView)dialog.findViewById(R.id.lv_menu_dialog);
        mMenuDialogAdapter = new MenuDialogAdapter(mContext, mDialogData);
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag on the tapped SizeBean and redraws the list so its check state
                // updates.
                mDialogData.get(position).isChecked = !mDialogData.get(position).isChecked;
                mMenuDialogAdapter.notifyDataSetChanged();
            }
        });
        lv_dialog.setAdapter(mMenuDialogAdapter);
        dialog.findViewById(R.id.bt_menu_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ProductDetail> details = convert(mDialogData);
                // For example, with three sizes and none checked, convert returns an empty list,
                // so the toast shows and the window stays open.
                if(details.size() == 0){
                    MyToast.show("请至少选择一项");
                }else{
                    mWindow.dismiss();
                    if(mOnPositiveClickListener!=null){
                        mOnPositiveClickListener.OnClick(details);
                    }
                }
            }
        });
        dialog.findViewById(R.id.bt_menu_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
    }

    /**
     * 以对话框的形式展示
     */
    public void show() {
        // Redraws the list before showing, since the shared SizeBean flags may have changed since
        // the last display.
        mMenuDialogAdapter.notifyDataSetChanged();
        // Centered over the drawer, with a y offset from -30dp that moves it up from the center.
        mWindow.showAtLocation(mDrawerLayout, Gravity.CENTER, 0, Dp_Px_Changer.dipTopx(mContext,-30));
    }

    public interface OnPositiveClickListener{
        void OnClick(List<ProductDetail> details );             //需要得到多种信息
    }

    /**
     * 给确定按钮添加点击监听器
     * @param onPositiveClickListener
     */
    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener){
        mOnPositiveClickListener = onPositiveClickListener;
    }



    /**
     * Carries what the listener needs from one checked size: its id, its sale price as text and
     * its available sale amount.
     */
    public static class ProductDetail{
        private int postID;
        private String salePrice;
        private int enableSaleAmount;

        public ProductDetail(int postID, String salePrice, int enableSaleAmount) {
            this.postID = postID;
            this.salePrice = salePrice;
            this.enableSaleAmount = enableSaleAmount;
        }
    }

    /**
     * Builds a new list in the same order as the input, with one ProductDetail per checked entry;
     * an empty input or no checked entries gives an empty list.
     */
    private ArrayList<ProductDetail> convert(List<ProductDetailResponse.SpecBean.SizeBean> mDialogData) {
        ArrayList<ProductDetail> productDetails = new ArrayList<>();
        for (ProductDetailResponse.SpecBean.SizeBean sizeBean : mDialogData) {
            if (sizeBean.isChecked) {
                ProductDetail productDetail = new ProductDetail(sizeBean.getPostID(), sizeBean.getSalePrice(), sizeBean.getEnableSaleAmount());
                productDetails.add(productDetail);
            }
        }
        return productDetails;
    }
}
