/*
 * Holds six home sales metrics, each its own nested bean with the same three text fields: current,
 * mom and lift. Because the six classes share no common type, code that formats them cannot take
 * one parameter type for all of them and has to read each bean through its own getters. Each
 * metric getter returns null until its setter runs, and each text field inside is null until set.
 */
package com.jallero.weidianhui.response;

public class HomeSaleResponse {
    private TotalSalesBean total_sales;

    public TotalSalesBean getTotal_sales() {
        return total_sales;
    }

    public void setTotal_sales(TotalSalesBean total_sales) {
        this.total_sales = total_sales;
    }

    /**
     * Returns package_sales, declared further down next to its class; like the other metric fields
     * it is used before its declaration, which Java allows inside methods.
     */
    public PackageSalesBean getPackage_sales() {
        return package_sales;
    }

    public void setPackage_sales(PackageSalesBean package_sales) {
        this.package_sales = package_sales;
    }

    public ExpectSalesBean getExpect_sales() {
        return expect_sales;
    }

    public void setExpect_sales(ExpectSalesBean expect_sales) {
        this.expect_sales = expect_sales;
    }

    public ValidOrdersBean getValid_orders() {
        return valid_orders;
    }

    public void setValid_orders(ValidOrdersBean valid_orders) {
        this.valid_orders = valid_orders;
    }

    public TotalOrdersBean getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(TotalOrdersBean total_orders) {
        this.total_orders = total_orders;
    }

    public AvgPriceBean getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(AvgPriceBean avg_price) {
        this.avg_price = avg_price;
    }

    /**
     * Stores current, mom and lift exactly as given; nothing here parses them or derives one from
     * the others.
     */
    public static class TotalSalesBean {
        private String current;
        private String mom;
        private String lift;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getLift() {
            return lift;
        }

        public void setLift(String lift) {
            this.lift = lift;
        }
    }

    /**
     * Each remaining metric field sits directly above its own class; moving the fields does not
     * change behaviour.
     */
    private PackageSalesBean package_sales;

    /**
     * Same three fields as TotalSalesBean, yet a distinct type, so a TotalSalesBean cannot be
     * assigned where a PackageSalesBean is expected.
     */
    public static class PackageSalesBean {
        private String current;
        private String mom;
        private String lift;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getLift() {
            return lift;
        }

        public void setLift(String lift) {
            this.lift = lift;
        }
    }

    private ExpectSalesBean expect_sales;

    /**
     * Identical in layout to the other metric beans; a change to this class does not carry over to
     * its siblings.
     */
    public static class ExpectSalesBean {
        private String current;
        private String mom;
        private String lift;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getLift() {
            return lift;
        }

        public void setLift(String lift) {
            this.lift = lift;
        }
    }

    private ValidOrdersBean valid_orders;

    /**
     * Holds an order figure as text, unlike the int order counts in DailyKnotsResponse and
     * BusinessAnalysisResponse; parse it before arithmetic.
     */
    public static class ValidOrdersBean {
        private String current;
        private String mom;
        private String lift;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getLift() {
            return lift;
        }

        public void setLift(String lift) {
            this.lift = lift;
        }
    }

    private TotalOrdersBean total_orders;

    /**
     * Also text, so even a whole count like "40" must be parsed before comparing it with
     * valid_orders.
     */
    public static class TotalOrdersBean {
        private String current;
        private String mom;
        private String lift;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getLift() {
            return lift;
        }

        public void setLift(String lift) {
            this.lift = lift;
        }
    }

    private AvgPriceBean avg_price;

    /**
     * Last of the six metric beans; avg_price is stored as text like the rest, with no link in
     * this class to the sales or order figures.
     */
    public static class AvgPriceBean {
        private String current;
        private String mom;
        private String lift;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getMom() {
            return mom;
        }

        public void setMom(String mom) {
            this.mom = mom;
        }

        public String getLift() {
            return lift;
        }

        public void setLift(String lift) {
            this.lift = lift;
        }
    }
}
