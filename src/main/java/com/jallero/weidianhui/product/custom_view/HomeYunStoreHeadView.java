/*
 * Two-page variant of the home header. It inflates its own layout, binds a tab strip, a pager
 * driven by HomeYunStoreHeadAdapter and two dot images, and recolors the dots as pages are
 * selected. Every constructor calls init(), which wires the adapter and tabs and seeds two
 * placeholder entries with zero values. setData later swaps the list contents and asks the adapter
 * to redraw.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.HomeYunStoreHeadAdapter;
import com.jallero.weidianhui.response.HomeHeadDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeYunStoreHeadView extends FrameLayout {

    @BindView(R.id.home_store_tl_home)
    XTabLayout mTlHome;
    @BindView(R.id.home_store_vp_home)
    ViewPager mVpHome;
    @BindView(R.id.home_store_iv_first_dot)
    ImageView mIvFirstDot;
    @BindView(R.id.home_store_iv_second_dot)
    ImageView mIvSecondDot;

    private HomeYunStoreHeadAdapter mBarChartAdapter;
    private Context mContext;

    private List<HomeHeadDataBean> mData = new ArrayList<>();
    /**
     * Holds the int default of 0 when init() passes it to the adapter, because init() runs inside
     * the constructor.
     */
    private int date_type;

    public HomeYunStoreHeadView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeYunStoreHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HomeYunStoreHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.fragmen_home_store_head, this, true);
        // Binding has to follow inflation; the bound fields stay null until it runs.
        ButterKnife.bind(this);
        mBarChartAdapter = new HomeYunStoreHeadAdapter(mContext, mData, date_type);
        mVpHome.setAdapter(mBarChartAdapter);
        mTlHome.setupWithViewPager(mVpHome);
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 marks the first dot red and position 1 the second; any higher
                // position leaves both dots unchanged.
                if (position == 0){
                    mIvFirstDot.setImageResource(R.drawable.shape_red_dot);
                    mIvSecondDot.setImageResource(R.drawable.shape_gray_dot);
                }else if (position == 1){
                    mIvSecondDot.setImageResource(R.drawable.shape_red_dot);
                    mIvFirstDot.setImageResource(R.drawable.shape_gray_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // One shared bean added twice gives the pager two zero-filled pages before real data is
        // set.
        HomeHeadDataBean homeHeadDataBean = new HomeHeadDataBean("0", "0", "0", "", "", "");
        mData.add(homeHeadDataBean);
        mData.add(homeHeadDataBean);
        mBarChartAdapter.notifyDataSetChanged();
    }


    /**
     * Clears and refills mData in place, so the pager shows data.size() pages afterwards. A null
     * list makes addAll throw NullPointerException.
     */
    public void setData(List<HomeHeadDataBean> data, int date_type) {
        this.date_type = date_type;
        mData.clear();
        mData.addAll(data);
        mBarChartAdapter.notifyDataSetChanged();
    }


    public void notifyDataSetChanged() {
        mBarChartAdapter.notifyDataSetChanged();
    }

}
