/*
 * Fills a CustomTabLayout with six tabs, each built from a title, a checked icon, an unchecked
 * icon and its index. initView creates one bean per title, then configures the layout before
 * handing it the list.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.CustomTabLayoutAdapter.CustomTabBean;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {

    @BindView(R.id.ctl)
    CustomTabLayout mCtlComment;

    /**
     * Both icon arrays are paired by index with titles and hold six entries each; the last two
     * tabs use the same return icons.
     */
    private int[] checkedResId = {R.drawable.icon_new_order, R.drawable.icon_waiting,R.drawable.icon_exception,
             R.drawable.icon_reminder ,R.drawable.icon_return,R.drawable.icon_return};
    private int[] uncheckedId = {R.drawable.icon_new_order_unchecked, R.drawable.icon_waiting_unchecked,R.drawable.icon_exception_unchecked,
           R.drawable.icon_reminder_unchecked,R.drawable.icon_return_unchecked,R.drawable.icon_return_unchecked};
    private String[] titles = {"新订单","待发配送","异常单","催单","退单","拒单"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initView();
    }

        private void initView() {
            ArrayList<CustomTabBean> list = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                list.add(new CustomTabBean(titles[i], checkedResId[i], uncheckedId[i], i));
            }
            // Passes 4 as the visible item count, fewer than the six tabs built.
            mCtlComment.setVisibleItemCount(4);
            mCtlComment.setShowIndicator(false);
            mCtlComment.setData(list);
        }
}
