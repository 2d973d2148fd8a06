/*
 * Holds a sales total (all_sale as text, all_num as an int) and a total list of createTime and
 * sale string pairs.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class SalesAnalysisResponse {
    private String all_sale;
    private int all_num;
    /**
     * total is null when absent, and all_sale is taken as received, not summed from these entries.
     */
    private List<TotalBean> total;

    public String getAll_sale() {
        return all_sale;
    }

    public int getAll_num() {
        return all_num;
    }

    public List<TotalBean> getTotal() {
        return total;
    }

    public static class TotalBean {
        private String createTime;
        private String sale;

        public String getCreateTime() {
            return createTime;
        }

        public String getSale() {
            return sale;
        }
    }
}
