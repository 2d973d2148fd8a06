/*
 * Builds ViewPager pages, each a bar chart of four values from one YunChartBean: lowest, average,
 * this store and highest. instantiateItem inflates the chart layout and passes it to initBarChart.
 * initBarChart parses the four strings, raises every bar by 2% of the largest value and picks a
 * value formatter by page position. It also highlights the third bar in the primary color and,
 * when the bean has a rank text, shows it in one shared MarkerView. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged rebuilds every page.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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

public class YunBarChartAdapter extends PagerAdapter {

    private int mChildCount = 0;
    /**
     * getPageTitle reads this by position, and it holds a single title, for position 0.
     */
    private String[] mTitles = {"营收排名"};
    /**
     * X-axis labels, in the same order as the four values each bean's data list must hold.
     */
    private String[] mBottomString = {"最低", "平均", "本店", "最高"};
    private List<YunChartBean> mData;

    /**
     * Page positions double as chart types: position 0 uses PriceFormatterAdd, and any other
     * position uses ReveueFormatter.
     */
    public static final int TYPE_SALE = 0;
    public static final int TYPE_ORDER_REVEUE = 1;
    private Context mContext;
    /**
     * One marker instance is shared by all pages. Its text is set each time a page with a rank is
     * built, and every chart given this marker shows the text set last.
     */
    private MarkerView markerView;

    public YunBarChartAdapter(Context context, List<YunChartBean> list) {
        this.mData = list;
        this.mContext = context;
        markerView = new MarkerView(mContext, R.layout.layout_marker) {

            // Empty, so the marker text does not change with the highlighted entry; initBarChart
            // sets it once.
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
            }

            @Override
            public int getXOffset(float xpos) {
                // MarkerView显示位置的控制
                return -Dp_Px_Changer.dipTopx(YunBarChartAdapter.this.mContext,18);
            }

            @Override
            public int getYOffset(float ypos) {
                return -Dp_Px_Changer.dipTopx(YunBarChartAdapter.this.mContext,35);
            }
        };
    }


    public void setViewType(int viewType) {

    }

    @Override
    public int getCount() {
        //child总数
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the inflated view itself, since instantiateItem returns the
        // view it added.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_barchart, container, false);
        BarChart barChart = (BarChart) view.findViewById(R.id.BarChart);
        initBarChart(barChart, position);
        container.addView(view);
        return view;
    }


    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes the ViewPager destroy and re-create all pages, so
        // new bean data is redrawn.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mChildCount = getCount();
    }

    private void initBarChart(BarChart barchart, int position) {

        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        //写入4个参数，最低平均，本店，最高
        for (int i = 0; i < 4; i++) {
            xVals.add(mBottomString[i]);
            // Each bean's data must hold at least four strings or get(i) throws. A null or empty
            // string counts as 0, and non-numeric text makes parseFloat throw
            // NumberFormatException.
            String s = mData.get(position).data.get(i);
            if (TextUtils.isEmpty(s)) {
                s = "0";
            }
            yVals.add(new BarEntry(Float.parseFloat(s), i));
        }

        BarDataSet barDataSet = new BarDataSet(yVals, "");


        // Example: values 0, 50, 80 and 200 give a maximum of 200 and a lift of 4, so the bars
        // become 4, 54, 84 and 204.
        float maxValue = getMaxValue(yVals);
        boolean allZero = isAllZero(yVals);
        // When no value is above zero, the maximum is set to 100 and the left axis is capped
        // there. The lift is then 2, so empty bars still show as short stubs.
        if (allZero) {
            maxValue = 100;
            barchart.getAxisLeft().setAxisMaxValue(maxValue);
        }
        float addedHeight = (float) (maxValue * 0.02);

        if (position == TYPE_SALE) {
            // Both formatters receive the lift amount that addHeight adds to every bar below.
            barDataSet.setValueFormatter(new PriceFormatterAdd(addedHeight));
        } else {
            barDataSet.setValueFormatter(new ReveueFormatter(addedHeight));
        }
        // This must come after getMaxValue and isAllZero, which need the raw values. The entries
        // are changed in place, and barDataSet already holds them, so the chart draws the raised
        // values.
        addHeight(yVals, addedHeight);


        barDataSet.setColor(Color.parseColor("#c6c6c6"));
        barDataSet.setBarSpacePercent(85);
        barDataSet.setValueTextSize(12);
        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        threebardata.add((IBarDataSet) barDataSet);

        BarData bardata = new BarData(xVals, threebardata);
        bardata.setHighlightEnabled(true);

        //设置 数字 颜色
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.BLACK);
        colors.add(Color.BLACK);

        // Value text colors go one per bar in x order. Index 2, the this-store bar, uses the
        // primary color, the same as its highlight.
        colors.add(ContextCompat.getColor(mContext, R.color.colorPrimary));
        colors.add(Color.BLACK);
        bardata.setValueTextColors(colors);
        //设置 选中 后颜色
        barDataSet.setHighLightAlpha(255);
        barDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        barchart.setData(bardata);
        //只能初始化 选中第三个
        barchart.highlightValue(2, 0);
        //设置 是否显示图例
        barchart.getLegend().setEnabled(false);
        //  把 y轴自动缩放 取消
        barchart.setAutoScaleMinMaxEnabled(false);
        //  设置 禁止 缩放
        barchart.setScaleEnabled(false);
        //  设置 点击 不高亮
        barchart.setHighlightPerTapEnabled(false);
        // 设置 拖动 不高亮
        barchart.setHighlightPerDragEnabled(false);
        // 设置最底部的 x轴
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //隐藏x轴的画格
        barchart.getXAxis().setDrawGridLines(false);
        //设置x轴横向名字的 size
        barchart.getXAxis().setTextSize(12);
        //  设置 显示x轴的触须
        barchart.getXAxis().setDrawAxisLine(true);

        //  设置 右轴数值 隐藏
        barchart.getAxisRight().setEnabled(false);
        //  y轴为0
        barchart.getAxisLeft().setAxisMinValue(0f);
        //  左轴的值 为 空白
        barchart.getAxisLeft().setDrawLabels(false);
        //  y轴横向网格线   设置为 false
        barchart.getAxisLeft().setDrawGridLines(false);
        // y轴触须墙
        barchart.getAxisLeft().setEnabled(true);
        //  设置 底部额外偏移
        barchart.setExtraBottomOffset(5f);
        //  设置 放大的倍数
        barchart.setVisibleXRangeMinimum(0.5f);
        // 非渲染文字
        barchart.setDescription("");
        // 动画
        barchart.animateXY(1000, 2000);

        barchart.setDrawMarkerViews(true);

        TextView tv = (TextView) markerView.findViewById(R.id.tv_number);
        // An empty rank or the text "第0名" leaves the chart without a marker. The early return is
        // safe because setting the marker is the last step.
        if (TextUtils.isEmpty(mData.get(position).number) || mData.get(position).number.equals("第0名"))
            return;
        tv.setText(mData.get(position).number);
        barchart.setMarkerView(markerView);
    }

    /**
     * 找到最大值
     *
     * @param yVals
     * @return
     */
    private float getMaxValue(ArrayList<BarEntry> yVals) {
        // The search starts at 0, so negative values never win and an all-negative list yields 0.
        float maxValue = 0f;
        for (BarEntry value : yVals) {
            if (value.getVal() > maxValue) {
                maxValue = value.getVal();
            }
        }
        return maxValue;
    }

    /**
     * 给数据添加高度
     *
     * @param yVals
     * @param addedHeight
     */
    private void addHeight(ArrayList<BarEntry> yVals, float addedHeight) {
        // Every entry is raised by the same amount, which keeps the differences between bars
        // unchanged.
        for (int i = 0; i < yVals.size(); i++) {
            yVals.get(i).setVal(yVals.get(i).getVal() + addedHeight);
        }
    }

    /**
     * 检测是否没有营收
     *
     * @param yVals
     * @return
     */
    private boolean isAllZero(ArrayList<BarEntry> yVals) {
        // Returns true whenever no value is above zero, so negative values count as zero here.
        for (int i = 0; i < yVals.size(); i++) {
            if (yVals.get(i).getVal() > 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * number is the rank text shown in the marker. data holds the four value strings in the order
     * of mBottomString.
     */
    public static class YunChartBean {
        String number;
        List<String> data;

        public YunChartBean(String number, List<String> data) {
            this.number = number;
            this.data = data;
        }
    }
}
