/*
 * Builds a two-page header pager for goods and store movement, reusing the home header layout.
 * Each page inflates its own view and writes the views into shared fields. `initData` then sets
 * labels, period texts and values from the `HomeHeadDataBean` at the same index. The period is
 * fixed at construction, and returning `POSITION_NONE` makes `notifyDataSetChanged` recreate both
 * pages.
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

public class HomeYunStoreHeadAdapter extends PagerAdapter {
    /**
     * Shared across pages; they always refer to the view most recently inflated in
     * `instantiateItem`.
     */
    private TextView homePageDataView1, homePageData1, homePageBeforeData1, homePageDataView2, homePageData2,
            homePageBeforeData2, homePageDataView3, homePageData3, homePageBeforeData3;
    private Context mContext;
    private String[] mTitles = {"商品动销", "门店动销"};
    private List<HomeHeadDataBean> mData;
    /**
     * Period code 1 to 4, set only by the constructor, so a new period needs a new adapter.
     */
    private int data_type; // 数据周期

    public HomeYunStoreHeadAdapter(Context context, List<HomeHeadDataBean> dataList, int data_type) {
        this.data_type = data_type;
        this.mData = dataList;
        this.mContext = context;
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
        // Titles are indexed directly by position, 0 for goods and 1 for stores.
        return mTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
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
        // Must follow the lookups above, because `initData` writes through the shared fields.
        initData(position); // 初始化数据
        container.addView(view);
        return view;
    }

    private void initData(int position) {
        // Positions other than 0 and 1 keep the layout's own labels and before-line visibility.
        switch (position) {
            case 0:
                homePageDataView1.setText("总商品数");
                homePageDataView2.setText("上架商品总数");
                homePageDataView3.setText("动销商品数");
                homePageBeforeData1.setVisibility(View.GONE);
                homePageBeforeData2.setVisibility(View.GONE);
                homePageBeforeData3.setVisibility(View.GONE);
                break;
            case 1:
                homePageDataView1.setText("总门店数");
                homePageDataView2.setText("上架门店数");
                homePageDataView3.setText("动销门店数");
                homePageBeforeData1.setVisibility(View.GONE);
                homePageBeforeData2.setVisibility(View.GONE);
                homePageBeforeData3.setVisibility(View.GONE);
                break;
        }

        // The before texts get a period word even though both pages hide those views; codes
        // outside 1 to 4 leave the layout's text unchanged.
        switch (data_type) {
            case 1: // 昨天
                homePageBeforeData1.setText("昨天");
                homePageBeforeData2.setText("昨天");
                homePageBeforeData3.setText("昨天");
                break;
            case 2: // 前天
                homePageBeforeData1.setText("前天");
                homePageBeforeData2.setText("前天");
                homePageBeforeData3.setText("前天");
                break;
            case 3: // 环7天
                homePageBeforeData1.setText("环7天");
                homePageBeforeData2.setText("环7天");
                homePageBeforeData3.setText("环7天");
                break;
            case 4: // 环30天
                homePageBeforeData1.setText("环30天");
                homePageBeforeData2.setText("环30天");
                homePageBeforeData3.setText("环30天");
                break;
        }

        // Values come from data1 to data3 of the bean at this page's index; data4 to data6 are not
        // shown here.
        homePageData1.setText(mData.get(position).getData1());
        homePageData2.setText(mData.get(position).getData2());
        homePageData3.setText(mData.get(position).getData3());
    }


    @Override
    public int getItemPosition(Object object) {
        // Forces each page to be rebuilt on every notify, so new data replaces the old pages.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
