/*
 * Paged goods sales ranking: a total count plus rows that implement the getColumn2 to getColumn4
 * methods of ListAnalysisActivity.AnalysisData, mapping goods name, sales count and sales fee to
 * those columns.
 */
package com.jallero.weidianhui.response;

import com.jallero.weidianhui.product.activity.ListAnalysisActivity;

import java.util.List;

public class GoodsAnalysisResponse {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements ListAnalysisActivity.AnalysisData {
        private String goods_name;
        private int sales_number;
        private String sales_fee;

        @Override
        public String getColumn2() {
            return goods_name;
        }

        @Override
        public String getColumn3() {
            // Concatenating with "" turns the int count into text, so 12 becomes "12".
            return "" + sales_number;
        }

        @Override
        public String getColumn4() {
            return sales_fee;
        }
    }
}
