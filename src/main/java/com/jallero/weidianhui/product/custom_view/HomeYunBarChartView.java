/*
 * Chart panel that pairs a ViewPager of YunBarChartAdapter pages with an XTabLayout and starts
 * with one placeholder page of four zero values. Only the two-argument constructor sets the
 * context and runs init, so the views and adapter exist only for instances built that way. setData
 * refills the shared list in place and notifies the adapter.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.YunBarChartAdapter;
import com.jallero.weidianhui.product.interfacepage.HomeViewPagerChangeListener;

import java.util.ArrayList;
import java.util.List;

public class HomeYunBarChartView extends FrameLayout {

    @BindView(R.id.tl_home)
    XTabLayout mTlHome;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;

    private List<YunBarChartAdapter.YunChartBean> mData = new ArrayList<>();
    private HomeViewPagerChangeListener changeListener;

    private YunBarChartAdapter mBarChartAdapter;

    private Context mContext;

    /**
     * init is not run here, so the context, views and adapter stay null.
     */
    public HomeYunBarChartView(Context context) {
        super(context);
    }

    public HomeYunBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HomeYunBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeListener(HomeViewPagerChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_home_yun_barchart, this, true);
        ButterKnife.bind(this);
        mBarChartAdapter = new YunBarChartAdapter(mContext, mData);
        mVpHome.setAdapter(mBarChartAdapter);
        mTlHome.setupWithViewPager(mVpHome);


        List<String> salData = new ArrayList<>();
        salData.add("0");
        salData.add("0");
        salData.add("0");
        salData.add("0");
        //初始化数据
        mData.add(new YunBarChartAdapter.YunChartBean("", salData));

        mBarChartAdapter.notifyDataSetChanged();
    }

    /**
     * An empty list leaves the pager with no pages; a null list throws from addAll after the old
     * pages have already been cleared.
     */
    public void setData(List<YunBarChartAdapter.YunChartBean> data) {
        mData.clear();
        mData.addAll(data);
        mBarChartAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mBarChartAdapter.notifyDataSetChanged();
    }


}
