/*
 * Holds a business-analysis result as two nested groups: order counts split into valid and
 * invalid, and a board of turnover, pay and income figures. A caller reaches a figure by walking
 * getters, for example getTurnover_board().getPay().getService_cost(), and each step returns null
 * if that group was never set. Counts are ints, while the money-like figures are Strings, so any
 * arithmetic or comparison needs parsing first. Several values are paired with a front_
 * counterpart in the same bean.
 */
package com.jallero.weidianhui.response;

public class BusinessAnalysisResponse {
    /**
     * Null until setOrders_data runs, so callers of getOrders_data must check for null before
     * reading valid or invalid.
     */
    private OrdersDataBean orders_data;

    /**
     * Reads turnover_board, which is declared further down; Java lets methods use fields declared
     * later in the class, so moving the field does not change behaviour.
     */
    public TurnoverBoardBean getTurnover_board() {
        return turnover_board;
    }

    public void setTurnover_board(TurnoverBoardBean turnover_board) {
        this.turnover_board = turnover_board;
    }

    public OrdersDataBean getOrders_data() {
        return orders_data;
    }

    public void setOrders_data(OrdersDataBean orders_data) {
        this.orders_data = orders_data;
    }

    /**
     * Splits order figures into a valid group and an invalid group, and either nested bean may be
     * null independently of the other.
     */
    public static class OrdersDataBean {
        private ValidBean valid;
        private InvalidBean invalid;

        public ValidBean getValid() {
            return valid;
        }

        public void setValid(ValidBean valid) {
            this.valid = valid;
        }

        public InvalidBean getInvalid() {
            return invalid;
        }

        public void setInvalid(InvalidBean invalid) {
            this.invalid = invalid;
        }

        public static class ValidBean {
            /**
             * An int that was never set reads as 0, so a zero here cannot be told apart from an
             * absent value.
             */
            private int valid;
            private int front_valid;
            /**
             * Kept as text, unlike the two counts above; parse it before any calculation, since
             * comparing strings orders "9.5" after "10.0".
             */
            private String avg_price;

            public int getValid() {
                return valid;
            }

            public void setValid(int valid) {
                this.valid = valid;
            }

            public int getFront_valid() {
                return front_valid;
            }

            public void setFront_valid(int front_valid) {
                this.front_valid = front_valid;
            }

            public String getAvg_price() {
                return avg_price;
            }

            public void setAvg_price(String avg_price) {
                this.avg_price = avg_price;
            }
        }

        public static class InvalidBean {
            /**
             * Mirrors ValidBean: two int counts that default to 0 and one text figure, loss, that
             * defaults to null.
             */
            private int invalid;
            private int front_invalid;
            private String loss;

            public int getInvalid() {
                return invalid;
            }

            public void setInvalid(int invalid) {
                this.invalid = invalid;
            }

            public int getFront_invalid() {
                return front_invalid;
            }

            public void setFront_invalid(int front_invalid) {
                this.front_invalid = front_invalid;
            }

            public String getLoss() {
                return loss;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }
        }
    }

    private TurnoverBoardBean turnover_board;

    /**
     * Groups three money sections; each getter returns null for a section that was never set, and
     * every value inside a section is a String.
     */
    public static class TurnoverBoardBean {
        private TurnoverBean turnover;
        private PayBean pay;
        private IncomeBean income;

        public TurnoverBean getTurnover() {
            return turnover;
        }

        public void setTurnover(TurnoverBean turnover) {
            this.turnover = turnover;
        }

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public IncomeBean getIncome() {
            return income;
        }

        public void setIncome(IncomeBean income) {
            this.income = income;
        }

        /**
         * Five text figures: turnover with its front_ counterpart, plus goods_sell, pack_income
         * and send_income, which this class neither adds up nor checks against turnover.
         */
        public static class TurnoverBean {
            private String turnover;
            private String front_turnover;
            private String goods_sell;
            private String pack_income;
            private String send_income;

            public String getTurnover() {
                return turnover;
            }

            public void setTurnover(String turnover) {
                this.turnover = turnover;
            }

            public String getFront_turnover() {
                return front_turnover;
            }

            public void setFront_turnover(String front_turnover) {
                this.front_turnover = front_turnover;
            }

            public String getGoods_sell() {
                return goods_sell;
            }

            public void setGoods_sell(String goods_sell) {
                this.goods_sell = goods_sell;
            }

            public String getPack_income() {
                return pack_income;
            }

            public void setPack_income(String pack_income) {
                this.pack_income = pack_income;
            }

            public String getSend_income() {
                return send_income;
            }

            public void setSend_income(String send_income) {
                this.send_income = send_income;
            }
        }

        /**
         * pay and front_pay form a pair; act_subsidy and service_cost are stored alongside with no
         * link to them in this code.
         */
        public static class PayBean {
            private String pay;
            private String front_pay;
            private String act_subsidy;
            private String service_cost;

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getFront_pay() {
                return front_pay;
            }

            public void setFront_pay(String front_pay) {
                this.front_pay = front_pay;
            }

            public String getAct_subsidy() {
                return act_subsidy;
            }

            public void setAct_subsidy(String act_subsidy) {
                this.act_subsidy = act_subsidy;
            }

            public String getService_cost() {
                return service_cost;
            }

            public void setService_cost(String service_cost) {
                this.service_cost = service_cost;
            }
        }

        /**
         * Smallest section: one income value and its front_ counterpart, both text.
         */
        public static class IncomeBean {
            private String income;
            private String front_income;

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getFront_income() {
                return front_income;
            }

            public void setFront_income(String front_income) {
                this.front_income = front_income;
            }
        }
    }
}
