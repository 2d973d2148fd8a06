/*
 * Provides shared setup and a custom title bar for activities that extend it. onCreate locks
 * portrait orientation, tints the status bar and creates the subscription holder, progress dialog
 * and StoreHelper that subclasses use. onDestroy cancels all subscriptions and releases
 * ImmersionBar. The title-bar methods work on views that setTitleContent looks up. That means
 * setTitleContent has to run after the layout is set and before setTitleNameOnclick,
 * setTitleBackShow, setTitleMenu or TitleProductGPS_Show, which would otherwise hit null fields.
 */
package com.jallero.weidianhui.product.base_calss;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.sortlistview.ShowMallListActivity;
import com.jallero.weidianhui.product.activity.SettingActivity;
import com.jallero.weidianhui.product.base_calss.back_off_interface.Check_Product_Or_Sort;
import com.jallero.weidianhui.product.custom_view.MyProgressDialog;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.gyf.barlibrary.ImmersionBar;

import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {
    /**
     * These are the modes for setTitleMenu; they are instance constants, so a caller needs an
     * instance to name them.
     */
    public final int ALL_HIDE = 0;
    public final int SETTING_SHOW = 1;

    public final int SEARCH_SHOW = 2;

    public final int HINT_SHOW = 3;

    /**
     * Subclasses add their Rx subscriptions here so that onDestroy can cancel all of them at once.
     */
    protected CompositeSubscription mCompositeSubscription;

    public MyProgressDialog progress;
    public TextView hint;
    @SuppressWarnings("unused")
    boolean isTrue = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarSetting();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created here and unsubscribed in onDestroy; an unsubscribed CompositeSubscription also
        // unsubscribes anything added to it later, so it cannot be reused.
        mCompositeSubscription = new CompositeSubscription();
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
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
        ImmersionBar.with(this).destroy();  //必须调用该方法，防止内存泄漏
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Caches the root content view on every resume, so getContentView returns null until the
        // first onResume.
        mView = this.findViewById(android.R.id.content);

    }

    private View mView;

    public View getContentView() {
        return mView;
    }

    protected void initToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow makes the navigation button report android.R.id.home, which
        // onOptionsItemSelected handles; the icon is then replaced with R.drawable.leftarrow and
        // the title is blanked.
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.leftarrow);

        actionBar.setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hides the soft keyboard before finish() so it is not left open while the
                // activity closes.
                try {
                    InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() can be null. The exception is caught so finish() still
                    // runs.
                    m.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
        // The home case breaks instead of returning true, so super still runs for it and for every
        // other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * All of these title-bar views are looked up in setTitleContent and stay null until it runs.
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
        // Every lookup repeats on each call, so calling it again after a layout change rebinds the
        // fields to the new views.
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
                BaseActivity.this.finish();
            }
        });
        // Resets the title to a plain, non-clickable label with the arrow hidden and any arrow
        // animation stopped; setTitleNameOnclick turns the arrow and clicks back on.
        comm_title_layout.setVisibility(View.VISIBLE);
        comm_title_layout.setClickable(false);
        arrow_img.clearAnimation();
        arrow_img.setVisibility(View.GONE);
        comm_title.setText(title);


    }

    public void setTitleNameOnclick() {
        // Has to follow setTitleContent, because that method would hide the arrow and disable
        // clicks again.
        arrow_img.setVisibility(View.VISIBLE);
        comm_title_layout.setClickable(true);
        comm_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, ShowMallListActivity.class));
            }
        });


    }


    /**
     * 设置返回键是否显示
     */
    public void setTitleBackShow(boolean isShow) {
        // Only hides the back button; passing true leaves it unchanged, and setTitleContent makes
        // it visible again.
        if (!isShow) {
            comm_back.setVisibility(View.GONE);
        }
    }

    ImageView setting_img;
    ImageView search_img;

    /**
     * @param btn_number 0显示都隐藏  1显示设置  2显示搜索 3头部出现提示语
     */
    public void setTitleMenu(int btn_number, String hintString) {
        // Each known mode sets the settings icon, the search icon and the hint together, so
        // switching modes needs no reset; any other number changes nothing.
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
                        startActivity(new Intent(BaseActivity.this, SettingActivity.class));
                    }
                });

                break;
            case SEARCH_SHOW:
                setting_img.setVisibility(View.GONE);
                search_img.setVisibility(View.VISIBLE);
                hint.setVisibility(View.GONE);
                search_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;

            case HINT_SHOW:
                setting_img.setVisibility(View.GONE);
                search_img.setVisibility(View.GONE);

                // Only this mode reads hintString; every other mode ignores it.
                hint.setText(hintString);

                hint.setVisibility(View.VISIBLE);
                break;
        }

    }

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
        // Replaces the plain title with the two-tab switcher; neither tab is styled here, so they
        // keep their current look until the first tap.
        title_goods_GPS.setVisibility(View.VISIBLE);
        comm_title.setVisibility(View.GONE);

        product_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the sort tab is tapped, the product tab gets the title_two_two drawable and
                // white text, and the sort tab gets the lucency color and theme text; the callback
                // runs only after the restyle.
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
                // This is the mirror of the sort tab: product gets lucency with theme text, sort
                // gets title_two_one with white text, and then productIsCheck is called.
                shop_product.setBackgroundColor(getResources().getColor(R.color.lucency));
                shop_product.setTextColor(getResources().getColor(R.color.sgj_theme));
                product_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_two_one));
                product_sort.setTextColor(getResources().getColor(R.color.white));
                check_product_or_sort.productIsCheck();
            }
        });
    }


    public StoreHelper storeHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only its first result is checked; any other code
        // does nothing.
        switch (requestCode) {
            case 100:
                // An empty grantResults array, which comes from an interrupted request, counts as
                // a denial and shows the toast.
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
