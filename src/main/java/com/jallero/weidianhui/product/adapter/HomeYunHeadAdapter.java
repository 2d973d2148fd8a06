/*
 * Builds the home header pager of up to three pages: sales overview, goods movement and store
 * movement. Each page inflates the same header layout and fills three labels and three values from
 * the `HomeHeadDataBean` at its index. Only the sales page shows the "before" line, prefixed with
 * a period word picked by `date_type`. View references are held in shared fields and are
 * overwritten by each `instantiateItem`, so `initData` has to run straight after the lookups.
 * Because `getItemPosition` returns `POSITION_NONE`, `notifyDataSetChanged` rebuilds every page
 * with the current data and period.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.HomeHeadDataBean;

import java.util.List;

public class HomeYunHeadAdapter extends PagerAdapter {
    /**
     * These point at the views of the page built most recently, not of any page in particular.
     */
    private TextView homePageDataView1, homePageData1, homePageBeforeData1, homePageDataView2, homePageData2,
            homePageBeforeData2, homePageDataView3, homePageData3, homePageBeforeData3;
    private Context mContext;
    private String[] mTitles = {"销售概况", "商品动销", "门店动销"};
    private List<HomeHeadDataBean> mData;
    /**
     * Period code: 1 yesterday, 2 the day before, 3 last 7 days, 4 last 30 days; any other value
     * leaves the prefix empty.
     */
    private int date_type = 1;  //数据周期

    public HomeYunHeadAdapter(Context context, List<HomeHeadDataBean> dataList, int date_type) {
        this.mData = dataList;
        this.mContext = context;
        this.date_type = date_type;
    }

    /**
     * Affects only pages built after the call; call `notifyDataSetChanged` to rebuild the pages
     * already shown.
     */
    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are a fixed array indexed by position 0, 1 or 2.
        return mTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for every page, and its views are then copied into the shared
        // fields.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_home_head, container, false);
        homePageDataView1 = (TextView) view.findViewById(R.id.home_page_data_view1);
        homePageData1 = (TextView) view.findViewById(R.id.home_page_data1);
        homePageBeforeData1 = (TextView) view.findViewById(R.id.home_page_before_data1);
        homePageDataView2 = (TextView) view.findViewById(R.id.home_page_data_view2);
        homePageData2 = (TextView) view.findViewById(R.id.home_page_data2);
        homePageBeforeData2 = (TextView) view.findViewById(R.id.home_page_before_data2);
        homePageDataView3 = (TextView) view.findViewById(R.id.home_page_data_view3);
        homePageData3 = (TextView) view.findViewById(R.id.home_page_data3);
        homePageBeforeData3 = (TextView) view.findViewById(R.id.home_page_before_data3);
        // Relies on the fields just assigned above, so it must come after the lookups and before
        // the view is returned.
        initData(position); // 初始化数据
        container.addView(view);
        return view;
    }

    private void initData(int position) {
        // Stays empty for pages 1 and 2 and for unknown period codes, so their before texts carry
        // no prefix.
        String dayString = "";
        //0,销售概况　　1，商品动销，　2，门店动销
        switch (position) {
            case 0:
                homePageDataView1.setText("总营业额");
                homePageDataView2.setText("有效订单");
                homePageDataView3.setText("客单价");
                // Only the sales page shows the comparison line; the other two pages hide it.
                homePageBeforeData1.setVisibility(View.VISIBLE);
                homePageBeforeData2.setVisibility(View.VISIBLE);
                homePageBeforeData3.setVisibility(View.VISIBLE);
                switch (date_type) {    // 判断select文本
                    case 1:
                        dayString = "昨天 ";
                        break;
                    case 2:
                        dayString = "前天 ";
                        break;
                    case 3:
                        dayString = "近7天 ";
                        break;
                    case 4:
                        dayString = "近30天 ";
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                homePageDataView1.setText("总商品数");
                homePageDataView2.setText("上架商品数");
                homePageDataView3.setText("动销商品数");
                homePageBeforeData1.setVisibility(View.GONE);
                homePageBeforeData2.setVisibility(View.GONE);
                homePageBeforeData3.setVisibility(View.GONE);
                break;
            case 2:
                homePageDataView1.setText("总门店数");
                homePageDataView2.setText("上架门店数");
                homePageDataView3.setText("动销门店数");
                homePageBeforeData1.setVisibility(View.GONE);
                homePageBeforeData2.setVisibility(View.GONE);
                homePageBeforeData3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Before texts are set on every page, even where they are hidden; e.g. period 3 with data4
        // "1200" gives "近7天 1200 元".
        homePageBeforeData1.setText(dayString + mData.get(position).getData4() + " 元");
        homePageBeforeData2.setText(dayString + mData.get(position).getData5() + " 单");
        homePageBeforeData3.setText(dayString + mData.get(position).getData6() + " 元");

        // The three main values come from data1 to data3 of the bean at this page's index.
        homePageData1.setText(mData.get(position).getData1());
        homePageData2.setText(mData.get(position).getData2());
        homePageData3.setText(mData.get(position).getData3());
    }


    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its place, so each notify destroys and recreates all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
