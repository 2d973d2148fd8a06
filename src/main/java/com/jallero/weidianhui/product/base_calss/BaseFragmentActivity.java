/*
 * Gives extending activities the same setup as BaseActivity: portrait orientation, a tinted status
 * bar, a subscription holder, a progress dialog and a StoreHelper, plus the custom title bar. Here
 * the mode constants are static, and setTitleContent has an overload that decides whether the
 * title is clickable. A title tap runs an OnTitleNameClick supplied by the caller, and the search
 * icon opens OrderSearchActivity. One of the setTitleContent overloads has to run after the layout
 * is set and before the other title methods, which use the views it finds.
 */
package com.jallero.weidianhui.product.base_calss;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.activity.OrderSearchActivity;
import com.jallero.weidianhui.product.activity.SettingActivity;
import com.jallero.weidianhui.product.base_calss.back_off_interface.Check_Product_Or_Sort;
import com.jallero.weidianhui.product.base_calss.back_off_interface.OnTitleNameClick;
import com.jallero.weidianhui.product.custom_view.MyProgressDialog;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.gyf.barlibrary.ImmersionBar;

import rx.subscriptions.CompositeSubscription;

public class BaseFragmentActivity extends AppCompatActivity {


    /**
     * These are static, so callers can write BaseFragmentActivity.SETTING_SHOW without an
     * instance.
     */
    public static final int ALL_HIDE = 0;
    public static final int SETTING_SHOW = 1;


    public static final int SEARCH_SHOW = 2;


    public static final int HINT_SHOW = 3;

    public MyProgressDialog progress;

    /**
     * Subclasses fill it and onDestroy cancels it as a whole; once unsubscribed, it cannot be
     * reused.
     */
    protected CompositeSubscription mCompositeSubscription;

    public StoreHelper storeHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        statusBarSetting();
        mCompositeSubscription = new CompositeSubscription();

        // Portrait is forced for every subclass; a subclass has to change the orientation after
        // super.onCreate to allow rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progress = new MyProgressDialog(this);
        storeHelper = new StoreHelper(this);

    }


    protected void statusBarSetting() {
        ImmersionBar.with(this).fitsSystemWindows(true)  //使用该属性必须指定状态栏颜色
                .keyboardEnable(true)   //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
                .statusBarColor(R.color.sgj_theme)     //状态栏颜色，不写默认透明色
                .init();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cached on each resume, so getContentView returns null until the first onResume.
        mView = this.findViewById(android.R.id.content);

    }

    private View mView;

    public View getContentView() {
        return mView;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }


    /**
     * These title views stay null until one of the setTitleContent overloads looks them up.
     */
    ImageView comm_back;
    TextView comm_title;

    private LinearLayout comm_title_layout;
    private ImageView arrow_img;//title的箭头

    /**
     * 设置Title中的内容
     *
     * @param title 设置中间的Title内容
     */
    public void setTitleContent(String title) {
        // Lookups repeat on every call, so the fields always point at the views of the current
        // layout.
        comm_back = (ImageView) findViewById(R.id.comm_back);
        comm_title = (TextView) findViewById(R.id.comm_title);
        comm_title_layout = (LinearLayout) findViewById(R.id.comm_title_layout);
        title_goods_GPS = (LinearLayout) findViewById(R.id.title_goods_GPS);
        shop_product = (TextView) findViewById(R.id.shop_product);
        product_sort = (TextView) findViewById(R.id.product_sort);
        setting_img = (ImageView) findViewById(R.id.setting_img);
        arrow_img = (ImageView) findViewById(R.id.arrow_img);
        search_img = (ImageView) findViewById(R.id.search_img);
        hint = (TextView) findViewById(R.id.hint);
        comm_back.setVisibility(View.VISIBLE);
        comm_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragmentActivity.this.finish();
            }
        });
        // Leaves a plain, non-clickable title with the arrow hidden and its animation stopped,
        // undoing an earlier setTitleNameOnclick.
        comm_title_layout.setVisibility(View.VISIBLE);
        comm_title_layout.setClickable(false);
        arrow_img.clearAnimation();
        arrow_img.setVisibility(View.GONE);
        comm_title.setText(title);


    }

    /**
     * 设置Title中的内容
     *
     * @param title               设置中间的Title内容
     * @param isTitleClickEnable 是否可点击
     */
    public void setTitleContent(String title, boolean isTitleClickEnable) {
        // Does the same lookups as the one-argument overload, so either one rebinds every title
        // field.
        comm_back = (ImageView) findViewById(R.id.comm_back);
        comm_title = (TextView) findViewById(R.id.comm_title);
        comm_title_layout = (LinearLayout) findViewById(R.id.comm_title_layout);
        title_goods_GPS = (LinearLayout) findViewById(R.id.title_goods_GPS);
        shop_product = (TextView) findViewById(R.id.shop_product);
        product_sort = (TextView) findViewById(R.id.product_sort);
        setting_img = (ImageView) findViewById(R.id.setting_img);
        arrow_img = (ImageView) findViewById(R.id.arrow_img);
        search_img = (ImageView) findViewById(R.id.search_img);
        hint = (TextView) findViewById(R.id.hint);
        comm_back.setVisibility(View.VISIBLE);
        comm_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragmentActivity.this.finish();
            }
        });

        comm_title_layout.setVisibility(View.VISIBLE);

        // Stops any rotation left on the arrow, such as one from BasicAnimation that kept its
        // final angle.
        arrow_img.clearAnimation();

        // True shows the arrow and enables clicks but attaches no listener; setTitleNameOnclick
        // supplies one.
        if (isTitleClickEnable) {
            arrow_img.setVisibility(View.VISIBLE);
            comm_title_layout.setClickable(true);
        } else {
            comm_title_layout.setClickable(false);
            arrow_img.setVisibility(View.GONE);

        }
        comm_title.setText(title);


    }

    /**
     * 同时改变topbar中的箭头状态,位置
     *
     * @param titleClick 点击事件
     */
    public void setTitleNameOnclick(final OnTitleNameClick titleClick) {
        // Works only after setTitleContent; it re-enables the arrow and clicks, then sends each
        // title tap to the caller's TitleClick.
        arrow_img.setVisibility(View.VISIBLE);
        comm_title_layout.setClickable(true);
        comm_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                titleClick.TitleClick();

            }
        });


    }


    /**
     * 设置返回键是否显示
     */
    public void setTitleBackShow(boolean isShow) {
        // Only hides the back button; true leaves it unchanged, and setTitleContent makes it
        // visible again.
        if (!isShow) {
            comm_back.setVisibility(View.GONE);
        }
    }

    ImageView setting_img;
    public ImageView search_img;

    /**
     * @param btn_number 0显示都隐藏  1显示设置  2显示搜索 3头部出现提示语
     */
    public void setTitleMenu(int btn_number, String hintString) {
        // Every known mode sets the settings icon, the search icon and the hint together, so no
        // reset is needed between modes; other numbers change nothing.
        switch (btn_number) {
            case ALL_HIDE:
                setting_img.setVisibility(View.GONE);
                search_img.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);
                break;
            case SETTING_SHOW:
                setting_img.setVisibility(View.VISIBLE);
                search_img.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);

                setting_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BaseFragmentActivity.this, SettingActivity.class));
                    }
                });

                break;
            case SEARCH_SHOW:
                setting_img.setVisibility(View.GONE);
                search_img.setVisibility(View.VISIBLE);
                hint.setVisibility(View.GONE);
                // In search mode the icon opens OrderSearchActivity, and hintString is ignored.
                search_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(BaseFragmentActivity.this, OrderSearchActivity.class));
                    }
                });
                break;

            case HINT_SHOW:
                setting_img.setVisibility(View.GONE);
                search_img.setVisibility(View.GONE);

                // Only this mode reads hintString.
                hint.setText(hintString);

                hint.setVisibility(View.VISIBLE);
                break;
        }

    }

    public TextView hint;

    /**
     * 第一版优品(商品)和 综合(分类排序)控件
     */
    LinearLayout title_goods_GPS;
    TextView shop_product;
    TextView product_sort;


    /**
     * 第一版分类回调接口
     */
    public void TitleProductGPS_Show(final Check_Product_Or_Sort check_product_or_sort) {
        // Replaces the title text with the two-tab switcher; no tab style is set until the first
        // tap.
        title_goods_GPS.setVisibility(View.VISIBLE);
        comm_title.setVisibility(View.GONE);

        product_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped sort tab takes the lucency color and theme text, while the product
                // tab gets the title_two_two drawable and white text; the callback runs after the
                // restyle.
                shop_product.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_two_two));
                shop_product.setTextColor(getResources().getColor(R.color.white));
                product_sort.setBackgroundColor(getResources().getColor(R.color.lucency));
                product_sort.setTextColor(getResources().getColor(R.color.sgj_theme));
                check_product_or_sort.sortIsCheck();

            }
        });


        shop_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the mirror image: the product tab takes lucency with theme text, the
                // sort tab takes title_two_one with white text, and then productIsCheck is called.
                shop_product.setBackgroundColor(getResources().getColor(R.color.lucency));
                shop_product.setTextColor(getResources().getColor(R.color.sgj_theme));
                product_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_two_one));
                product_sort.setTextColor(getResources().getColor(R.color.white));
                check_product_or_sort.productIsCheck();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only its first result is checked; any other code
        // does nothing.
        switch (requestCode) {
            case 100:
                // An empty grantResults array, which an interrupted request produces, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, getResources().getString(R.string.permissionToast), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;

        }
    }


}
