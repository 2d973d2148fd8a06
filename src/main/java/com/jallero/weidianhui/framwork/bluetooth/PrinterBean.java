/*
 * Builds a text receipt for a delivery order. Chained setters or the public fields fill in the
 * order data, and the no-argument constructor preloads sample values, including two sample
 * products. printString then joins printer control sequences from GPrinterCommand with the field
 * values into one String. The control sequences are stateful, so each alignment or style switch
 * stays in force for all following text until another switch is appended. The class and its nested
 * Product are Serializable, so a filled instance can travel as a serialized value.
 */
package com.jallero.weidianhui.framwork.bluetooth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 打印机打印模板
 */
public class PrinterBean implements Serializable {

    private static final String LINE_BREAK = "\n";
    /**
     * Each GPrinterCommand byte array is decoded once with the platform default charset into a
     * String, so the commands can be appended among ordinary text in printString.
     */
    private static final String left = new String(GPrinterCommand.left);
    private static final String center = new String(GPrinterCommand.center);
    private static final String bold = new String(GPrinterCommand.bold);
    private static final String bold_cancel = new String(GPrinterCommand.bold_cancel);
    private static final String text_normal_size = new String(GPrinterCommand.text_normal_size);
    private static final String reset = new String(GPrinterCommand.reset);
    private static final String right = new String(GPrinterCommand.right);
    private static final String text_big_height = new String(GPrinterCommand.text_big_height);
    private static final String text_big_size = new String(GPrinterCommand.text_big_size);
    private static final String print = new String(GPrinterCommand.print);
    private static final String under_line = new String(GPrinterCommand.under_line);
    private static final String under_line_cancel = new String(GPrinterCommand.under_line_cancel);
    private static final String defaul_line_space = new String(GPrinterCommand.defaul_line_space);

    /**
     * Every setter stores its argument and returns this, so calls chain, e.g. new
     * PrinterBean().setTitle(a).setShopName(b); a null argument is kept and later printed as the
     * text null.
     */
    public PrinterBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrinterBean setOrderPlatform(String orderPlatform) {
        this.orderPlatform = orderPlatform;
        return this;
    }

    public PrinterBean setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public PrinterBean setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public PrinterBean setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
        return this;
    }

    public PrinterBean setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public PrinterBean setOrderTime(String orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear in
     * printString; passing null makes the loop in printString throw NullPointerException.
     */
    public PrinterBean setProductList(List<Product> mProductList) {
        this.mProductList = mProductList;
        return this;
    }

    public PrinterBean setCanhe(String canhe) {
        this.canhe = canhe;
        return this;
    }

    public PrinterBean setDispatchCost(String dispatchCost) {
        this.dispatchCost = dispatchCost;
        return this;
    }

    public PrinterBean setCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }

    public PrinterBean setAllCost(String allCost) {
        this.allCost = allCost;
        return this;
    }

    public PrinterBean setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
        return this;
    }

    public PrinterBean setDispatchAddress(String dispatchAddress) {
        this.dispatchAddress = dispatchAddress;
        return this;
    }

    public PrinterBean setPersonName(String personName) {
        this.personName = personName;
        return this;
    }

    public PrinterBean setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
        return this;
    }

    public PrinterBean setTips(String tips) {
        this.tips = tips;
        return this;
    }

    /**
     * Starts empty; the constructor then adds the two sample products, so a fresh bean prints two
     * rows.
     */
    public List<Product> mProductList = new ArrayList<>();

    /** 标题*/
    public String title = "示例超市 Example Market";
    /** 订单所属平台*/
    public String orderPlatform = "饿了么订单";
    /** 所在门店*/
    public String shopName = "示例门店";
    /** 门店电话*/
    public String phoneNumber = "55501234";
    /** 门店地址*/
    public String shopAddress = "示例大街1号";
    /** 支付方式*/
    public String payType = "在线支付（已支付）";
    /** 下单时间*/
    public String orderTime = "2017-01-14 15:30";

    /** 订单号 */
    public String cover_bill_num;
    /** 餐盒费*/
    public String canhe = "3.00";
    /** 配送费*/
    public String dispatchCost = "5.00";
    /** 优惠券*/
    public String coupon = "-10.00";
    /** 总计*/
    public String allCost = "89.98";

    /** 配送时间*/
    public String dispatchTime;
    /** 配送地址*/
    public String dispatchAddress;
    /** 收货人*/
    public String personName;
    /** 收货人电话*/
    public String personNumber;
    /** 备注*/
    public String tips;

    /**
     * One receipt row; all values are preformatted strings, so printString prints them exactly as
     * given and does no arithmetic on price, count or total.
     */
    public static class Product implements Serializable {
        /** 商品名称*/
        public String name;
        /** 商品货号*/
        public String productNumber;
        /** 商品单价*/
        public String price;
        /** 商品数量*/
        public String count;
        /** 商品总价*/
        public String total;

        public Product(String name, String productNumber, String price, String count, String total) {
            this.name = name;
            this.productNumber = productNumber;
            this.price = price;
            this.count = count;
            this.total = total;
        }

        /**
         * Sample row whose total 17.00 equals price 1.70 times count 10; the PrinterBean
         * constructor adds two of these.
         */
        public Product() {
            name = "白肉火龙果精品";
            productNumber = "09876545";
            price = "1.70";
            count = "10";
            total = "17.00";
        }
    }

    /**
     * Fills the fields that have no declared default, so every field printString reads is non-null
     * until a setter replaces it.
     */
    public PrinterBean() {
        mProductList.add(new Product());
        mProductList.add(new Product());

        dispatchTime = "2017-01-01 17:12:12";
        dispatchAddress = "示例区 示例大道1号 示例酒店101室";
        personName = "王女士";
        personNumber = "13800000000";
        tips = "少点辣";
        cover_bill_num = "182128182182121211212";
    }

    /**
     * Builds the receipt text for a 58mm paper printer.
     */
    public String printString() {

        //print title
        StringBuilder sb = new StringBuilder();
        // Reset is appended first, so any style left from an earlier stream is cleared before the
        // title's center and bold apply.
        sb.append(reset);          /* reset the default paper format*/
        sb.append(center);         /* center align */
        sb.append(bold);           /* bold on */
        sb.append(title).append(LINE_BREAK);         /* print title   and  \n*/
        // Normal size and bold off follow right after the title line, so only the title is bold;
        // center alignment stays on, which also centers the separator below.
        sb.append(text_normal_size);
        sb.append(bold_cancel);    /* bold off */
        sb.append("--------------------------------").append(LINE_BREAK);        /* print a horizontal line*/
        //print shopName, orderPlatform, store phone, address, payType, orderTime and order number
        sb.append(left);        /* left align */
        // Shop name and platform share one line split by a tab, e.g. 欢迎光临示例门店 then a tab then
        // 饿了么订单 with the defaults.
        sb.append("欢迎光临").append(shopName).append("\t").append(orderPlatform).append(LINE_BREAK);        /* print orderPlatform content */
        sb.append(left).append("电话：").append(phoneNumber).append(LINE_BREAK);        /* print phone number */
        sb.append("地址：").append(shopAddress).append(LINE_BREAK);        /* print shop address */
        sb.append(LINE_BREAK);        /* print  empty line  */
        sb.append(payType).append(LINE_BREAK);        /* print payment type */
        sb.append("【下单时间】").append(orderTime).append(LINE_BREAK);        /* print order time */
        sb.append("订单号：").append(cover_bill_num).append(LINE_BREAK);        /* print order number */
        sb.append(LINE_BREAK);        /* print  empty line  */
        //print: 商品明细
        sb.append(center).append("商品明细").append(LINE_BREAK);        /* center align */
        sb.append("--------------------------------").append(LINE_BREAK);        /* print a horizontal line*/
        sb.append(left).append("货号\t单价\t数量\t金额").append(LINE_BREAK);        /* print product title */
        // Each product takes two lines: a tab-separated row in the column order of the titles
        // above, then the name on its own line; with the sample product the row reads 09876545,
        // 1.70, 10, 17.00 split by tabs, followed by 白肉火龙果精品. An empty list prints only the
        // titles.
        for (Product p : mProductList) {
            sb.append(p.productNumber).append("\t").append(p.price).append("\t").append(p.count).append("\t").append(p.total).append(LINE_BREAK);
            sb.append(p.name).append(LINE_BREAK);
        }
        //优惠券、配送费、总计
        sb.append(LINE_BREAK);        /* print  empty line  */
        sb.append(center).append("其他").append(LINE_BREAK);        /* center align */
        sb.append("--------------------------------").append(LINE_BREAK);        /* print a horizontal line*/
        // Labels are padded with tabs, five after the three-character labels and four after the
        // five-character 使用优惠券, so the longer label gets one tab fewer before its amount.
        sb.append(left).append("餐盒费").append("\t\t\t\t\t").append(canhe).append(LINE_BREAK);        /* print  餐盒费 */
        sb.append(left).append("配送费").append("\t\t\t\t\t").append(dispatchCost).append(LINE_BREAK);        /* print  配送费 */
        sb.append(left).append("使用优惠券").append("\t\t\t\t").append(coupon).append(LINE_BREAK);        /* print  使用优惠券 */
        sb.append(left).append("总计").append("\t\t\t\t\t").append(allCost).append(LINE_BREAK);        /* print  总计 */
        //配送时间 和 配送地址
        sb.append(LINE_BREAK);        /* print  empty line  */
        sb.append(center).append("配送信息").append(LINE_BREAK);        /* center align */
        sb.append("--------------------------------").append(LINE_BREAK);        /* print a horizontal line*/
        // Only the time and the note carry a label; the address stands alone, and personName and
        // personNumber share one line split by a tab.
        sb.append(left).append("配送时间：").append(dispatchTime).append(LINE_BREAK);        /* print  配送时间 */
        sb.append(dispatchAddress).append(LINE_BREAK);        /* print  配送地址 */
        sb.append(personName).append("\t").append(personNumber).append(LINE_BREAK);        /* print  收货人 and phone */
        sb.append("备注：").append(tips).append(LINE_BREAK);        /* print  tips */

        // The String ends with the note line's line break; encoding it and sending it to a printer
        // are left to the caller.
        return sb.toString();
    }


}
