/*
 * Shows one bar chart per page in a ViewPager. Each page compares four values: lowest, average,
 * this store and highest. instantiateItem inflates a page and initBarChart turns that page's
 * ChartBean into chart data, raising every bar by a margin and highlighting the store's bar in
 * blue. setViewType chooses the label formatter, and getItemPosition makes every page rebuild
 * after notifyDataSetChanged, so new data or a new type is picked up.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.utils.ReveueFormatter;
import com.jn.chart.charts.BarChart;
import com.jn.chart.components.MarkerView;
import com.jn.chart.components.XAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.data.Entry;
import com.jn.chart.formatter.PriceFormatterAdd;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChartAdapter extends PagerAdapter {
//表示销售额
    public static final int TYPE_SALE = 0;
    //表示订单量，营业额
    public static final int TYPE_ORDER_REVEUE = 1;
    /**
     * Titles exist only for positions 0 and 1, so getPageTitle expects at most two pages.
     */
    private String[] mTitles = new String[]{"今天","昨天"};
    /**
     * Bar labels by x index; index 2 is the store's own value, which is highlighted and given blue
     * text below.
     */
    private String[] mBottomString = new String[]{"最低","平均","本店","最高"};
    private List<ChartBean> mData;
    private Context mContext;
    /**
     * One marker instance, made in the constructor and attached to each page whose rank text is
     * shown.
     */
    private MarkerView markerView;
    private int mChildCount=0;
    /**
     * Read only when a page is built, so setViewType must come before instantiateItem or
     * notifyDataSetChanged to affect the labels.
     */
    private int mViewType=TYPE_SALE;


    public BarChartAdapter(Context context,List<ChartBean> data){
        mData = data;

        mContext=context;
        // refreshContent is left empty because the marker text is set once per page in
        // initBarChart. The offsets move the marker 18dp left and 35dp up from the highlighted
        // point.
        markerView = new MarkerView(mContext,R.layout.layout_marker) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
            }

            @Override
            public int getXOffset(float xpos) {
                return -Dp_Px_Changer.dipTopx(BarChartAdapter.this.mContext,18);
            }

            @Override
            public int getYOffset(float ypos) {
                return -Dp_Px_Changer.dipTopx(BarChartAdapter.this.mContext,35);
            }
        };
    }
    public void setViewType(int viewType){
        mViewType = viewType;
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
        return mTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_barchart,container,false);
        BarChart barChart = (BarChart) view.findViewById(R.id.BarChart);
        initBarChart(barChart,position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so charts are always rebuilt from the current data.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mChildCount = getCount();
    }
    private void initBarChart(BarChart barchart, int position) {
        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        // Each bean's data needs at least four entries. Null or empty strings become 0, and text
        // that is not a number makes parseFloat throw.
        for (int i = 0; i <4; i++) {
            xVals.add(mBottomString[i]);
            String value = mData.get(position).data.get(i);
            if(TextUtils.isEmpty(value)){
                value="0";
            }
            yVals.add(new BarEntry(Float.parseFloat(value),i));
        }
        BarDataSet mBarDataSet = new BarDataSet(yVals, "");
        float maxValue = getMaxValue(yVals); //获取最大值
        // isAllZero only looks for values above zero, so negative values count as zero here. With
        // all zeros the axis top is fixed at 100 and the margin below becomes 5.
        if (isAllZero(yVals)) {   // 如果全部是零，将最大值设为100
            maxValue = 100;
            barchart.getAxisLeft().setAxisMaxValue(maxValue);
        }
        // For example, values 0, 40, 80 and 200 give a max of 200 and a margin of 10, so the bars
        // are drawn at 10, 50, 90 and 210. A zero bar still shows a stub, and the same margin is
        // handed to the formatter.
        float addedHeight = (float)(maxValue * 0.05);
        if(mViewType==TYPE_SALE){
            mBarDataSet.setValueFormatter(new PriceFormatterAdd(addedHeight));
        }else{
            mBarDataSet.setValueFormatter(new ReveueFormatter(addedHeight));
        }
        // Changes the entries in place after the max was taken, so the margin is based on the raw
        // values.
        addHeight(yVals, addedHeight); // 在每个数据点都加上一个相同的高度
        mBarDataSet.setColor(Color.parseColor("#c6c6c6"));
        barchart.setExtraTopOffset(Dp_Px_Changer.dipTopx(mContext, 10));
        mBarDataSet.setBarSpacePercent(85f);
        mBarDataSet.setValueTextSize(12f);
        //添加dataset
        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        threebardata.add(mBarDataSet);
        //表示最终数据
        BarData bardata = new BarData(xVals, threebardata);
        bardata.setHighlightEnabled(true);
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.BLACK);
        colors.add(Color.BLACK);
        colors.add(Color.parseColor("#628cf5"));
        colors.add(Color.BLACK);
        // Text colours are set per bar in x order, making the third bar (the store's) blue.
        bardata.setValueTextColors(colors);
        mBarDataSet.setHighLightAlpha(255);
        mBarDataSet.setHighLightColor(Color.parseColor("#628cf5"));
        barchart.setData(bardata);
        // Highlights x index 2 of dataset 0, the store's bar. Because tap and drag highlighting
        // are switched off below, it stays fixed there.
        barchart.highlightValue(2,0);
        barchart.getLegend().setEnabled(false);
        barchart.setAutoScaleMinMaxEnabled(false);
        barchart.setScaleEnabled(false);
        barchart.setHighlightPerTapEnabled(false);
        barchart.setHighlightPerDragEnabled(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getXAxis().setTextSize(12);
        barchart.getXAxis().setDrawAxisLine(false);
        barchart.getAxisRight().setEnabled(false);
        barchart.getAxisLeft().setAxisMinValue(0);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getAxisLeft().setEnabled(false);
        barchart.setExtraBottomOffset(5);
        barchart.setVisibleXRangeMinimum(0.5f);
        barchart.setDescription("");
        barchart.animateXY(1000, 2000);
        barchart.setDrawMarkerViews(true);
        TextView textView = (TextView)markerView.findViewById(R.id.tv_number);
        // The marker appears only when a rank is present and is not "第0名"; without one the page
        // has no marker.
        if(!TextUtils.isEmpty(mData.get(position).number)&&!mData.get(position).number.equals("第0名")){
            textView.setText(mData.get(position).number);
            barchart.setMarkerView(markerView);
        }
    }
    private float getMaxValue(ArrayList<BarEntry> yVals) {
        // Starting at 0 means all-negative input yields 0.
        float maxValue = 0f;
        for (BarEntry entry : yVals) {
            if (entry.getVal() > maxValue) {
                maxValue = entry.getVal();
            }
        }
        return maxValue;
    }
    private void addHeight(ArrayList<BarEntry> yVals, float addedHeight) {
        for (int i=0;i<yVals.size();i++) {
            yVals.get(i).setVal(yVals.get(i).getVal() + addedHeight);
        }
    }
    private boolean isAllZero(ArrayList<BarEntry> yVals) {
        for (int i=0;i<yVals.size();i++) {
            if (yVals.get(i).getVal() > 0) {
                return false;
            }
        }
        return true;
    }
    /**
     * number is the rank text shown in the marker; data holds the four values in the order of
     * mBottomString.
     */
    public static class ChartBean{
        String number;
        List<String> data;

        public ChartBean(String number,List<String> data){
            this.number = number;
            this.data = data;
        }
    }
}
