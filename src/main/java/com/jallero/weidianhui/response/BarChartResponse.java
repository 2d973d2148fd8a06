/*
 * Holds chart data as a list of dated entries, each with per-platform figures: turnover, expected
 * income and valid order count. The outer and middle levels have setters for date and sub-list, so
 * callers can rebuild or relabel entries, while the money figures stay read-only.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class BarChartResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The date is an unparsed String, and entries keep whatever order the list holds.
         */
        private String cal_date;
        private List<SubBean> sub;

        public String getCal_date() {
            return cal_date;
        }

        public void setCal_date(String cal_date) {
            this.cal_date = cal_date;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public static class SubBean {
            private String platform_name;
            private String total_turnover;
            private String expected_income;
            /**
             * Only the order count is numeric; turnover and income are strings and need parsing
             * before any arithmetic.
             */
            private int valid_orders;

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }

            public String getTotal_turnover() {
                return total_turnover;
            }

            public String getExpected_income() {
                return expected_income;
            }

            public int getValid_orders() {
                return valid_orders;
            }
        }
    }
}
