/*
 * Holds home page figures as four sections, each a separate nested bean reached through
 * getSection_one to getSection_four, and any section may be null if it was never set. Most figures
 * come in pairs, a current value and a yes_-prefixed counterpart in the same bean. Counts and
 * ranks are ints that read 0 when unset, while money and efficiency figures are Strings that read
 * null. Gson's SerializedName annotation lets one field map to a name Java cannot use.
 */
package com.jallero.weidianhui.response;

import com.google.gson.annotations.SerializedName;

public class HomePageInfoResponse {
    /**
     * Declared before the three other section fields, which sit next to their own nested classes
     * further down; Java does not depend on where in the class a field is declared.
     */
    private OperateArrBean section_one;

    public OperateArrBean getSection_one() {
        return section_one;
    }

    public void setSection_one(OperateArrBean section_one) {
        this.section_one = section_one;
    }

    /**
     * Three pairs: all_bill and yes_all_bill are int counts, while one_price, finish_price and
     * their yes_ counterparts are text, so comparing a price with its pair needs parsing first.
     */
    public static class OperateArrBean {
        private int all_bill;
        private int yes_all_bill;
        private String one_price;
        private String yes_one_price;
        private String finish_price;
        private String yes_finish_price;

        public String getFinish_price() {
            return finish_price;
        }

        public void setFinish_price(String finish_price) {
            this.finish_price = finish_price;
        }

        public String getYes_finish_price() {
            return yes_finish_price;
        }

        public void setYes_finish_price(String yes_finish_price) {
            this.yes_finish_price = yes_finish_price;
        }

        public int getAll_bill() {
            return all_bill;
        }

        public void setAll_bill(int all_bill) {
            this.all_bill = all_bill;
        }

        public int getYes_all_bill() {
            return yes_all_bill;
        }

        public void setYes_all_bill(int yes_all_bill) {
            this.yes_all_bill = yes_all_bill;
        }

        public String getOne_price() {
            return one_price;
        }

        public void setOne_price(String one_price) {
            this.one_price = one_price;
        }

        public String getYes_one_price() {
            return yes_one_price;
        }

        public void setYes_one_price(String yes_one_price) {
            this.yes_one_price = yes_one_price;
        }
    }

    /**
     * Second section: counts only, with no yes_ pairs, unlike the other three sections.
     */
    private BillCountBean section_two;

    public BillCountBean getSection_two() {
        return section_two;
    }

    public void setSection_two(BillCountBean section_two) {
        this.section_two = section_two;
    }

    /**
     * Five int counts; each reads 0 when unset, so a zero cannot be told apart from a count that
     * was never filled in.
     */
    public static class BillCountBean {
        private int ready;
        private int unreceive;
        private int hangup;
        private int reminder;
        /**
         * return is a Java keyword and cannot name a field, so the field is called returnX and
         * Gson maps the serialized name "return" onto it. Without the annotation Gson would look
         * for a key named returnX instead and this count would stay 0; the field itself can be
         * renamed without affecting the mapping.
         */
        @SerializedName("return")
        private int returnX;

        public int getReady() {
            return ready;
        }

        public void setReady(int ready) {
            this.ready = ready;
        }

        public int getUnreceive() {
            return unreceive;
        }

        public void setUnreceive(int unreceive) {
            this.unreceive = unreceive;
        }

        public int getHangup() {
            return hangup;
        }

        public void setHangup(int hangup) {
            this.hangup = hangup;
        }

        public int getReminder() {
            return reminder;
        }

        public void setReminder(int reminder) {
            this.reminder = reminder;
        }

        /**
         * Named after the field, not the serialized name, so callers use getReturnX.
         */
        public int getReturnX() {
            return returnX;
        }

        public void setReturnX(int returnX) {
            this.returnX = returnX;
        }
    }

    /**
     * Third section; its shape matches section four, but the two are distinct classes with
     * differently named fields.
     */
    private AmountRankBean section_three;

    public AmountRankBean getSection_three() {
        return section_three;
    }

    public void setSection_three(AmountRankBean section_three) {
        this.section_three = section_three;
    }

    /**
     * Holds a low, high, own and average revenue figure as text plus an int rank, and the same
     * five again with a yes_ prefix. Nothing here checks that min_revenue is at most max_revenue
     * or that this_rank is positive; values are stored as set.
     */
    public static class AmountRankBean {
        private String min_revenue;
        private String max_revenue;
        private String this_revenue;
        private String aver_revenue;
        private int this_rank;
        private String yes_min_revenue;
        private String yes_max_revenue;
        private String yes_this_revenue;
        private String yes_aver_revenue;
        /**
         * Pairs with this_rank above; both are ints, so they can be compared directly without the
         * parsing the revenue strings need.
         */
        private int yes_this_rank;

        public String getMin_revenue() {
            return min_revenue;
        }

        public void setMin_revenue(String min_revenue) {
            this.min_revenue = min_revenue;
        }

        public String getMax_revenue() {
            return max_revenue;
        }

        public void setMax_revenue(String max_revenue) {
            this.max_revenue = max_revenue;
        }

        public String getThis_revenue() {
            return this_revenue;
        }

        public void setThis_revenue(String this_revenue) {
            this.this_revenue = this_revenue;
        }

        public String getAver_revenue() {
            return aver_revenue;
        }

        public void setAver_revenue(String aver_revenue) {
            this.aver_revenue = aver_revenue;
        }

        public int getThis_rank() {
            return this_rank;
        }

        public void setThis_rank(int this_rank) {
            this.this_rank = this_rank;
        }

        public String getYes_min_revenue() {
            return yes_min_revenue;
        }

        public void setYes_min_revenue(String yes_min_revenue) {
            this.yes_min_revenue = yes_min_revenue;
        }

        public String getYes_max_revenue() {
            return yes_max_revenue;
        }

        public void setYes_max_revenue(String yes_max_revenue) {
            this.yes_max_revenue = yes_max_revenue;
        }

        public String getYes_this_revenue() {
            return yes_this_revenue;
        }

        public void setYes_this_revenue(String yes_this_revenue) {
            this.yes_this_revenue = yes_this_revenue;
        }

        public String getYes_aver_revenue() {
            return yes_aver_revenue;
        }

        public void setYes_aver_revenue(String yes_aver_revenue) {
            this.yes_aver_revenue = yes_aver_revenue;
        }

        public int getYes_this_rank() {
            return yes_this_rank;
        }

        public void setYes_this_rank(int yes_this_rank) {
            this.yes_this_rank = yes_this_rank;
        }
    }

    private AmountEfficBean section_four;

    public AmountEfficBean getSection_four() {
        return section_four;
    }

    public void setSection_four(AmountEfficBean section_four) {
        this.section_four = section_four;
    }

    /**
     * Same layout as AmountRankBean with effic in place of revenue, but the ranks are named
     * effic_rank and yes_effic_rank; code that handles both sections needs separate getters for
     * each.
     */
    public static class AmountEfficBean {
        private String min_effic;
        private String max_effic;
        private String this_effic;
        private String aver_effic;
        /**
         * Unlike the efficiency strings around it, this int can be compared with yes_effic_rank as
         * it is.
         */
        private int effic_rank;
        private String yes_min_effic;
        private String yes_max_effic;
        private String yes_this_effic;
        private String yes_aver_effic;
        private int yes_effic_rank;

        public String getMin_effic() {
            return min_effic;
        }

        public void setMin_effic(String min_effic) {
            this.min_effic = min_effic;
        }

        public String getMax_effic() {
            return max_effic;
        }

        public void setMax_effic(String max_effic) {
            this.max_effic = max_effic;
        }

        public String getThis_effic() {
            return this_effic;
        }

        public void setThis_effic(String this_effic) {
            this.this_effic = this_effic;
        }

        public String getAver_effic() {
            return aver_effic;
        }

        public void setAver_effic(String aver_effic) {
            this.aver_effic = aver_effic;
        }

        public int getEffic_rank() {
            return effic_rank;
        }

        public void setEffic_rank(int effic_rank) {
            this.effic_rank = effic_rank;
        }

        public String getYes_min_effic() {
            return yes_min_effic;
        }

        public void setYes_min_effic(String yes_min_effic) {
            this.yes_min_effic = yes_min_effic;
        }

        public String getYes_max_effic() {
            return yes_max_effic;
        }

        public void setYes_max_effic(String yes_max_effic) {
            this.yes_max_effic = yes_max_effic;
        }

        public String getYes_this_effic() {
            return yes_this_effic;
        }

        public void setYes_this_effic(String yes_this_effic) {
            this.yes_this_effic = yes_this_effic;
        }

        public String getYes_aver_effic() {
            return yes_aver_effic;
        }

        public void setYes_aver_effic(String yes_aver_effic) {
            this.yes_aver_effic = yes_aver_effic;
        }

        public int getYes_effic_rank() {
            return yes_effic_rank;
        }

        public void setYes_effic_rank(int yes_effic_rank) {
            this.yes_effic_rank = yes_effic_rank;
        }
    }
}
