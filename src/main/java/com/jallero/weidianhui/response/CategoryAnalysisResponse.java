/*
 * Holds a category sales list with a total, and lets each row act as
 * ListAnalysisActivity.AnalysisData by exposing three column strings.
 */
package com.jallero.weidianhui.response;

import com.jallero.weidianhui.product.activity.ListAnalysisActivity;

import java.util.List;

public class CategoryAnalysisResponse {
    /**
     * Stored as given; nothing here checks it against the size of list.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Only the first-level category name, the sales number and the sales fee reach the column
     * getters; the second- and third-level names are kept but never exposed through AnalysisData.
     */
    public static class ListBean implements ListAnalysisActivity.AnalysisData {
        private String one_category_name;
        private String two_category_name;
        private String three_category_name;
        private int sales_number;
        private String sales_fee;

        public String getOne_category_name() {
            return one_category_name;
        }

        public void setOne_category_name(String one_category_name) {
            this.one_category_name = one_category_name;
        }

        public String getTwo_category_name() {
            return two_category_name;
        }

        public void setTwo_category_name(String two_category_name) {
            this.two_category_name = two_category_name;
        }

        public String getThree_category_name() {
            return three_category_name;
        }

        public void setThree_category_name(String three_category_name) {
            this.three_category_name = three_category_name;
        }

        public int getSales_number() {
            return sales_number;
        }

        public void setSales_number(int sales_number) {
            this.sales_number = sales_number;
        }

        public String getSales_fee() {
            return sales_fee;
        }

        public void setSales_fee(String sales_fee) {
            this.sales_fee = sales_fee;
        }

        @Override
        public String getColumn2() {
            return one_category_name;
        }

        @Override
        public String getColumn3() {
            // Concatenating with an empty string turns the int into text, e.g. 12 becomes "12",
            // and an unset count gives "0" rather than null.
            return "" + sales_number;
        }

        @Override
        public String getColumn4() {
            // Returned as stored, so this column is null when sales_fee was never set.
            return sales_fee;
        }
    }
}
