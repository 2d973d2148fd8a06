/*
 * Holds daily sales figures as four summary beans (saletotal, numtotal, oneprice, oneamount) and a
 * paytotal list of title and portion pairs. Each summary bean pairs one value string with a
 * proportion string and an int compareFlg, so the four share a shape and differ only in the name
 * of the value field. Every value is a String except compareFlg.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class SaleDailyResponse {
    /**
     * Any of the four summary beans is null when the object was filled without it, so callers
     * check before reading.
     */
    private SaletotalBean saletotal;
    private NumtotalBean numtotal;
    private OnepriceBean oneprice;
    private OneamountBean oneamount;
    private List<PaytotalBean> paytotal;

    public SaletotalBean getSaletotal() {
        return saletotal;
    }

    public NumtotalBean getNumtotal() {
        return numtotal;
    }

    public OnepriceBean getOneprice() {
        return oneprice;
    }

    public OneamountBean getOneamount() {
        return oneamount;
    }

    public List<PaytotalBean> getPaytotal() {
        return paytotal;
    }

    public static class SaletotalBean {
        private String sale;
        private String proportion;
        /**
         * compareFlg is 0 when absent; other values pass on as received.
         */
        private int compareFlg;

        public String getSale() {
            return sale;
        }

        public String getProportion() {
            return proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }
    }

    /**
     * NumtotalBean keeps num as a String, unlike all_num in SalesAnalysisResponse, which is an
     * int.
     */
    public static class NumtotalBean {
        private String num;
        private String proportion;
        private int compareFlg;

        public String getNum() {
            return num;
        }

        public String getProportion() {
            return proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }
    }

    public static class OnepriceBean {
        private String price;
        private String proportion;
        private int compareFlg;

        public String getPrice() {
            return price;
        }

        public String getProportion() {
            return proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }
    }

    public static class OneamountBean {
        private String amount;
        private String proportion;
        private int compareFlg;

        public String getAmount() {
            return amount;
        }

        public String getProportion() {
            return proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }
    }

    /**
     * PaytotalBean has the same fields as THRollInfoResponse.PaytotalBean but is a separate class,
     * so one cannot stand in for the other.
     */
    public static class PaytotalBean {
        private String title;
        /**
         * portion is a String, so chart or sum code has to parse it.
         */
        private String portion;

        public String getTitle() {
            return title;
        }

        public String getPortion() {
            return portion;
        }
    }
}
