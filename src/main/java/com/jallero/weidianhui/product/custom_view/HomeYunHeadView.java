/*
 * Builds a header widget from an inflated layout with a ViewPager fed by HomeYunHeadAdapter, a tab
 * strip linked to that pager, and three dot images that mark the selected page. Every constructor
 * runs init(), which binds the child views, wires the adapter and tabs, and seeds three
 * zero-valued placeholder entries so the pager has pages before real data arrives. Callers later
 * push data through setData, which refills the same list and passes the date type to the adapter.
 * notifyDataSetChanged only redraws from whatever the list holds.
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
import com.jallero.weidianhui.product.adapter.HomeYunHeadAdapter;
import com.jallero.weidianhui.product.interfacepage.HomeViewPagerChangeListener;
import com.jallero.weidianhui.response.HomeHeadDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeYunHeadView extends FrameLayout {

    @BindView(R.id.home_yun_tl_home)
    XTabLayout mTlHome;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.iv_first_dot)
    ImageView mIvFirstDot;
    @BindView(R.id.iv_second_dot)
    ImageView mIvSecondDot;
    @BindView(R.id.iv_third_dot)
    ImageView mIvThirdDot;

    private HomeYunHeadAdapter mBarChartAdapter;
    private Context mContext;
    private HomeViewPagerChangeListener pagerChangeListener;

    /**
     * Handed to the adapter in init() and never reassigned, so setData edits the same list object
     * the adapter was given.
     */
    private List<HomeHeadDataBean> mData = new ArrayList<>();
    /**
     * Starts at 1 and goes into the adapter's constructor; setData overwrites it.
     */
    private int date_type = 1;

    public void setPagerChangeListener(HomeViewPagerChangeListener pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }

    public HomeYunHeadView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeYunHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HomeYunHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.fragmen_home_head, this, true);
        // Must follow inflation, because binding looks up the children by id inside this view;
        // every bound field is null until it runs.
        ButterKnife.bind(this);
        mBarChartAdapter = new HomeYunHeadAdapter(mContext, mData, date_type);
        mVpHome.setAdapter(mBarChartAdapter);
        // Comes after setAdapter so the tab strip is linked to a pager that already has its
        // adapter.
        mTlHome.setupWithViewPager(mVpHome);
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 to 2 have a dot, so selecting any other page leaves the dots
                // unchanged. Example: moving to page 1 paints the second dot red and the other two
                // gray.
                if (position == 0){
                    mIvFirstDot.setImageResource(R.drawable.shape_red_dot);
                    mIvSecondDot.setImageResource(R.drawable.shape_gray_dot);
                    mIvThirdDot.setImageResource(R.drawable.shape_gray_dot);
                }else if (position == 1){
                    mIvSecondDot.setImageResource(R.drawable.shape_red_dot);
                    mIvFirstDot.setImageResource(R.drawable.shape_gray_dot);
                    mIvThirdDot.setImageResource(R.drawable.shape_gray_dot);
                }else if (position == 2){
                    mIvSecondDot.setImageResource(R.drawable.shape_gray_dot);
                    mIvFirstDot.setImageResource(R.drawable.shape_gray_dot);
                    mIvThirdDot.setImageResource(R.drawable.shape_red_dot);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The same bean instance is added three times, so the pager starts with three pages that
        // all show zeros until setData replaces them.
        HomeHeadDataBean homeHeadDataBean = new HomeHeadDataBean("0", "0", "0", "", "", "");
        mData.add(homeHeadDataBean);
        mData.add(homeHeadDataBean);
        mData.add(homeHeadDataBean);
        mBarChartAdapter.notifyDataSetChanged();
    }


    /**
     * Replaces the contents of mData with data, so the page count follows data.size(). An empty
     * list leaves no pages, and a null list makes addAll throw NullPointerException. The adapter
     * gets the new date type before the redraw so the pages render with it.
     */
    public void setData(List<HomeHeadDataBean> data, int date_type) {
        this.date_type = date_type;
        mData.clear();
        mData.addAll(data);
        mBarChartAdapter.setDate_type(date_type);
        mBarChartAdapter.notifyDataSetChanged();
    }


    public void notifyDataSetChanged() {
        mBarChartAdapter.notifyDataSetChanged();
    }
}
