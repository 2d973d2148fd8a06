/*
 * Two-page chart panel made of a ViewPager of BarChartAdapter pages tied to a TabLayout, plus a
 * title, a title icon and two dot images that mark the selected page. init inflates and binds the
 * views, sets up the adapter and adds two placeholder pages of four zero values each. A view type,
 * read from XML or set later, is handed to the adapter, and the pager is then reset to the page it
 * was on.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.BarChartAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeBarChartView extends FrameLayout {

    @BindView(R.id.tl_home)
    TabLayout mTlHome;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.iv_first_dot)
    ImageView mIvFirstDot;
    @BindView(R.id.iv_second_dot)
    ImageView mIvSecondDot;
    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The adapter shares this list by reference, and setData refills it in place.
     */
    private List<BarChartAdapter.ChartBean> mData = new ArrayList<>();

    private BarChartAdapter mBarChartAdapter;

    /**
     * Stays 0 unless the XML attribute or setViewType gives another value.
     */
    private int mViewType = 0;

    private Context mContext;

    public HomeBarChartView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Only this constructor reads attributes. It and the one-argument constructor inflate and bind.
     * The three-argument constructor leaves the views and adapter null.
     */
    public HomeBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewType);
        if (typedArray != null) {
            // Index 0 is the first attribute in the ViewType styleable; if the attribute is
            // missing the default 0 is used.
            mViewType = typedArray.getInteger(0, 0);
            typedArray.recycle();
        }
        init();
    }

    public HomeBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
        // When there is no adapter, as after the three-argument constructor, the type is only
        // stored.
        if (mBarChartAdapter != null) {
            mBarChartAdapter.setViewType(viewType);
            int current = mVpHome.getCurrentItem();
            // Setting the adapter again makes the pager rebuild its pages for the new type.
            // Because that resets the position, the current page is saved first and restored
            // without animation.
            mVpHome.setAdapter(mBarChartAdapter);
            mVpHome.setCurrentItem(current, false);
        }
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_home_barchart, this, true);
        ButterKnife.bind(this);
        mBarChartAdapter = new BarChartAdapter(mContext, mData);
        // The adapter gets the initial view type here. setViewType later passes changes on to it.
        mBarChartAdapter.setViewType(mViewType);
        mVpHome.setAdapter(mBarChartAdapter);
        mTlHome.setupWithViewPager(mVpHome);
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 change the dots; any later page leaves them as they were.
                if (position == 0) {
                    mIvFirstDot.setImageResource(R.drawable.shape_red_dot);
                    mIvSecondDot.setImageResource(R.drawable.shape_gray_dot);
                } else if (position == 1) {
                    mIvSecondDot.setImageResource(R.drawable.shape_red_dot);
                    mIvFirstDot.setImageResource(R.drawable.shape_gray_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        List<String> salData = new ArrayList<>();
        salData.add("0");
        salData.add("0");
        salData.add("0");
        salData.add("0");
        //初始化数据
        mData.add(new BarChartAdapter.ChartBean("", salData));
        mData.add(new BarChartAdapter.ChartBean("", salData));

        mBarChartAdapter.notifyDataSetChanged();
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setTitleIcon(@DrawableRes int id){
        mIvTitle.setImageResource(id);
    }

    /**
     * Replaces all pages in place. A null list throws from addAll after the old pages have already
     * been cleared.
     */
    public void setData(List<BarChartAdapter.ChartBean> data) {
        mData.clear();
        mData.addAll(data);
        mBarChartAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(){
        mBarChartAdapter.notifyDataSetChanged();
    }


}
