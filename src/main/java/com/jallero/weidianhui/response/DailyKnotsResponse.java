/*
 * Holds a per-channel daily summary and renders it as one receipt string for a GPrinterCommand
 * printer, with printer control codes mixed into the text. printData reads date and list, so both
 * should be set before it is called; each row becomes a block of channel name, total orders, valid
 * orders and sales fee.
 */
package com.jallero.weidianhui.response;

import android.text.TextUtils;

import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;

import java.util.List;

public class DailyKnotsResponse {
    /**
     * The control codes are built once, when the class loads, by turning GPrinterCommand's byte
     * arrays into Strings with the platform's default charset.
     */
    private static final String LINE_BREAK = "\n";
    private static final String LEFT = new String(GPrinterCommand.left);
    private static final String CENTER = new String(GPrinterCommand.center);
    private static final String BOLD = new String(GPrinterCommand.bold);
    private static final String BOLD_CANCEL = new String(GPrinterCommand.bold_cancel);
    private static final String TEXT_NORMAL_SIZE = new String(GPrinterCommand.text_normal_size);
    private static final String TEXT_BIG_SIZE = new String(GPrinterCommand.text_big_size);
    private static final String RESET = new String(GPrinterCommand.reset);
    private static final String RIGHT = new String(GPrinterCommand.right);

    public String printData(String shopName) {
        StringBuilder sb = new StringBuilder();
        // Each alignment code is placed before the text it applies to: the two header lines follow
        // CENTER, and everything from the title line on follows LEFT; shopName is inserted exactly
        // as passed.
        sb.append(RESET)
                .append(CENTER).append("欢迎光临！").append(LINE_BREAK)
                .append(CENTER).append(shopName).append(LINE_BREAK)
                .append("--------------------------------").append(LINE_BREAK)
                .append(LEFT).append("日结单").append(LINE_BREAK)
                .append(LINE_BREAK)
                .append("日期：" + date).append(LINE_BREAK);
        // Iterates list directly, so list must be non-null; an empty list prints only the header
        // and the closing rule.
        for (ListBean listBean : list) {
            // A row whose channel_index is null or empty is labelled "合计"; any other key goes
            // through select, e.g. "mtfood" gives "美团外卖".
            sb.append(TextUtils.isEmpty(listBean.getChannel_index()) ? "合计" : select(listBean.getChannel_index()))
                    .append(LINE_BREAK)
                    .append("总订单量：\t").append(listBean.getTotal_orders() + "笔").append(LINE_BREAK)
                    .append("有效订单：\t").append(listBean.getValid_orders() + "笔").append(LINE_BREAK)
                    .append("营业额：\t").append(listBean.getSales_fee() + "元").append(LINE_BREAK);
        }
        sb.append(LINE_BREAK)
                .append("--------------------------------").append(LINE_BREAK)
                .append(LINE_BREAK)
                .append(LINE_BREAK)
                .append(LINE_BREAK);
        return sb.toString();
    }

    /**
     * Maps four known channel keys to display names and returns any other key unchanged, so "abc"
     * prints as "abc". The caller only passes non-empty keys, which matters because a switch on a
     * null String throws NullPointerException.
     */
    private String select(String channel) {
        String name;
        switch (channel) {
            case "eleme":
                name = "饿了么";
                break;
            case "mtfood":
                name = "美团外卖";
                break;
            case "jddj":
                name = "京东到家";
                break;
            case "wdhshop":
                name = "微商城";
                break;
            default:
                name = channel;
        }
        return name;
    }

    private String date;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String channel_index;
        private int total_orders;
        private int valid_orders;
        private String sales_fee;

        public String getChannel_index() {
            return channel_index;
        }

        public void setChannel_index(String channel_index) {
            this.channel_index = channel_index;
        }

        public int getTotal_orders() {
            return total_orders;
        }

        public void setTotal_orders(int total_orders) {
            this.total_orders = total_orders;
        }

        public int getValid_orders() {
            return valid_orders;
        }

        public void setValid_orders(int valid_orders) {
            this.valid_orders = valid_orders;
        }

        public String getSales_fee() {
            return sales_fee;
        }

        public void setSales_fee(String sales_fee) {
            this.sales_fee = sales_fee;
        }
    }
}
