/*
 * Bundles three sales snapshots, named for now, seven days and a month, each its own nested type
 * with the same three fields. The types are distinct, so a SaleNowBean cannot be passed where a
 * SaleSevenBean is expected even though their shapes match. Nothing is computed here, and each
 * snapshot is null until its setter is called.
 */
package com.jallero.weidianhui.response;

public class StatisticsResponse {
    /**
     * All three are null until set, so a chain such as getSaleNow().getSaletotal() throws
     * NullPointerException when that snapshot was never supplied.
     */
    private SaleNowBean saleNow;
    private SaleSevenBean saleSeven;
    private SaleMonthBean saleMonth;

    public SaleNowBean getSaleNow() {
        return saleNow;
    }

    public void setSaleNow(SaleNowBean saleNow) {
        this.saleNow = saleNow;
    }

    public SaleSevenBean getSaleSeven() {
        return saleSeven;
    }

    public void setSaleSeven(SaleSevenBean saleSeven) {
        this.saleSeven = saleSeven;
    }

    public SaleMonthBean getSaleMonth() {
        return saleMonth;
    }

    public void setSaleMonth(SaleMonthBean saleMonth) {
        this.saleMonth = saleMonth;
    }

    /**
     * A static nested class whose fields repeat in SaleSevenBean and SaleMonthBean. A field added
     * here is not shared with the other two, so each class must be changed on its own.
     */
    public static class SaleNowBean {

        /**
         * The proportion and the total are strings, and this class never works out a percentage
         * from them.
         */
        private String proportion;
        private String saletotal;
        /**
         * This reads 0 when unset, so an unset flag looks the same as one explicitly set to 0.
         */
        private int compareFlg;

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }

        public void setCompareFlg(int compareFlg) {
            this.compareFlg = compareFlg;
        }
    }

    /**
     * Has the same three fields and accessors as SaleNowBean but is kept as a separate type.
     */
    public static class SaleSevenBean {

        private String proportion;
        private String saletotal;
        private int compareFlg;

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }

        public void setCompareFlg(int compareFlg) {
            this.compareFlg = compareFlg;
        }
    }

    /**
     * The third copy of the same shape, again a separate type with its own accessors.
     */
    public static class SaleMonthBean {

        private String proportion;
        private String saletotal;
        private int compareFlg;

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public int getCompareFlg() {
            return compareFlg;
        }

        public void setCompareFlg(int compareFlg) {
            this.compareFlg = compareFlg;
        }
    }
}
