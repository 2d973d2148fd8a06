/*
 * Holds an order-print response, a status code plus a list of orders, and turns each order into
 * one printer command string for a receipt printer. DataBean carries the order, its goods and
 * per-section font settings. printString walks those fields from top to bottom and mixes ticket
 * text with control sequences built once from GPrinterCommand byte arrays. It calls two static
 * helpers that use the gprinter EscCommand builder to embed a Code 128 barcode and a QR code.
 * GoodsBean supplies the item, refund and exchange rows, and PrintContentsBean the name/value
 * lines under the item count. The finished ticket is repeated in the returned string according to
 * page_num.
 */
package com.jallero.weidianhui.response;

import android.text.TextUtils;

import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;
import com.gprinter.command.EscCommand;

import java.util.List;

/**
 * Top-level response holding a status code and the orders; each DataBean in data builds its own
 * ticket independently of the others.
 */
public class PrintDataResponse {

    /**
     * Status code kept as received; nothing in this class inspects it.
     */
    private int code;
    /**
     * Orders to print; getData hands back this same list reference, so changes made through it are
     * seen by this response.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order as received, plus the layout switches and font-size codes that printString reads
     * while building its ticket text.
     */
    public static class DataBean {

        private static final String LINE_BREAK = "\n";
        /**
         * Each control sequence is turned into a String once, when the class loads, through new
         * String(byte[]) with the platform default charset. This lets it be concatenated with
         * ticket text, but the original bytes only come back if the finished string is encoded
         * with a charset that maps those characters to the same bytes.
         */
        private static final String LEFT = new String(GPrinterCommand.left);
        private static final String CENTER = new String(GPrinterCommand.center);
        private static final String BOLD = new String(GPrinterCommand.bold);
        private static final String BOLD_CANCEL = new String(GPrinterCommand.bold_cancel);
        private static final String TEXT_NORMAL_SIZE = new String(GPrinterCommand.text_normal_size);
        private static final String TEXT_BIG_SIZE = new String(GPrinterCommand.text_big_size);
        /**
         * printString appends this first, before any ticket text.
         */
        private static final String RESET = new String(GPrinterCommand.reset);
        /**
         * Appended after the item count line, so it applies to the print_contents lines that
         * follow.
         */
        private static final String RIGHT = new String(GPrinterCommand.right);

        private String app_order_id;
        private String order_id;
        /**
         * Printed twice, in the heading line as '#N' with the channel name and again at the foot
         * of the ticket in the size chosen by getFontSize.
         */
        private int day_sequence;
        private String created_at;
        private String print_time;
        private int status;
        private String status_name;
        private String total_fee;
        private String user_fee;
        private String points_fee;
        private String balance_fee;
        private String bale_fee;
        private String send_fee;
        private String mall_fee;
        private String service_fee;
        /**
         * Printed as given after the item-count label; it is not computed from the goods list.
         */
        private String total_goods_number;
        private String mall_act_fee;
        private String app_act_fee;
        private String discount_fee;
        private String remark;
        private String mall_name;
        private String mall_code;
        private String hot_call;
        private String send_time;
        /**
         * A value of 1 labels send_time as the expected delivery time; any other value, including
         * the default 0, labels it as the expected pick-up time.
         */
        private int send_type;
        private String qr_code;
        private String channel_name;
        private String deliver_name;
        private String deliver_mobile;
        private String deliver_address;
        private List<GoodsBean> goods;
        private String cs_total_fee;
        private String cs_send_fee;
        private String cs_discount_fee;
        private String cs_user_fee;
        private String bs_total_fee;
        private String bs_mall_act_fee;
        private String bs_service_fee;
        private String bs_mall_fee;
        // 0:无1:部分2:全部
        private int is_refund;
        private int type;
        //票据标题
        private String title;
        private int cs_pagers;
        private int cs_word_size;
        private int cs_status;
        private int cs_barcode;
        private int cs_goods_code;
        private int cs_goods_category;
        private int cs_qr_code;
        //二维码地址
        private String cs_qr_code_path;
        //热线
        private String cs_hotline;
        // 条码内容 1：订单号 其他：订单编号
        private int id_code = 1;
        // 打印联数 默认1
        private int page_num = 1;
        // 底部排号字号 1：正常字号 其他：大号字体
        private int font_size = 1;
        // 商品编码 1：货号 其他：条形码值
        private int sku_upc = 1;
        // 商品分类 0：关闭 1：开启
        private int goods_cate = 0;
        // 订单描述
        private String desc_config;
        /**
         * When non-empty, printString encodes this text as a QR code below the delivery block.
         */
        private String double_link;
        private List<String> service_phone;
        private String web_name;

        // 小票打印标题-字号大小
        private int ticket_font_size;
        // 订单编码-字号大小
        private int order_code_font_size;
        // 期望时间-字号大小
        private int send_time_font_size;
        // 备注-字号大小
        private int order_remark_font_size;
        // 商品分类-字号大小
        private int goods_category_font_size;
        // 商品名称-字号大小
        private int goods_name_font_size;
        // 商品编码/条形码-字号大小
        private int goods_code_font_size;
        // 下单信息-字号大小
        private int deliver_font_size;
        private PrintConfigBean print_config;
        /**
         * Name/value lines printed under the item count. printString iterates this list with no
         * null check, so it must be set before printing; an empty list prints nothing there.
         */
        private List<PrintContentsBean> print_contents;

        public List<PrintContentsBean> getPrint_contents() {
            return print_contents;
        }

        public void setPrint_contents(List<PrintContentsBean> print_contents) {
            this.print_contents = print_contents;
        }

        public int getId_code() {
            return id_code;
        }

        public void setId_code(int id_code) {
            this.id_code = id_code;
        }

        public int getPage_num() {
            return page_num;
        }

        public void setPage_num(int page_num) {
            this.page_num = page_num;
        }

        public int getFont_size() {
            return font_size;
        }

        public void setFont_size(int font_size) {
            this.font_size = font_size;
        }

        public int getSku_upc() {
            return sku_upc;
        }

        public void setSku_upc(int sku_upc) {
            this.sku_upc = sku_upc;
        }

        public int getGoods_cate() {
            return goods_cate;
        }

        public void setGoods_cate(int goods_cate) {
            this.goods_cate = goods_cate;
        }


        public String getDouble_link() {
            return double_link;
        }

        public void setDouble_link(String double_link) {
            this.double_link = double_link;
        }


        public String getHot_call() {
            return hot_call;
        }

        public void setHot_call(String hot_call) {
            this.hot_call = hot_call;
        }

        /**
         * Second order identifier. It is chosen for the barcode when id_code is not 1, and it gets
         * its own 订单编号 line whenever it is non-empty.
         */
        private String order_code;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public PrintConfigBean getPrint_config() {
            return print_config;
        }

        public void setPrint_config(PrintConfigBean print_config) {
            this.print_config = print_config;
        }

        public String getDesc_config() {
            return desc_config;
        }

        public void setDesc_config(String desc_config) {
            this.desc_config = desc_config;
        }

        public int getTicket_font_size() {
            return ticket_font_size;
        }

        public void setTicket_font_size(int ticket_font_size) {
            this.ticket_font_size = ticket_font_size;
        }

        public int getOrder_code_font_size() {
            return order_code_font_size;
        }

        public void setOrder_code_font_size(int order_code_font_size) {
            this.order_code_font_size = order_code_font_size;
        }

        public int getSend_time_font_size() {
            return send_time_font_size;
        }

        public void setSend_time_font_size(int send_time_font_size) {
            this.send_time_font_size = send_time_font_size;
        }

        public int getOrder_remark_font_size() {
            return order_remark_font_size;
        }

        public void setOrder_remark_font_size(int order_remark_font_size) {
            this.order_remark_font_size = order_remark_font_size;
        }

        public int getGoods_category_font_size() {
            return goods_category_font_size;
        }

        public void setGoods_category_font_size(int goods_category_font_size) {
            this.goods_category_font_size = goods_category_font_size;
        }

        public int getGoods_name_font_size() {
            return goods_name_font_size;
        }

        public void setGoods_name_font_size(int goods_name_font_size) {
            this.goods_name_font_size = goods_name_font_size;
        }

        public int getGoods_code_font_size() {
            return goods_code_font_size;
        }

        public void setGoods_code_font_size(int goods_code_font_size) {
            this.goods_code_font_size = goods_code_font_size;
        }

        public int getDeliver_font_size() {
            return deliver_font_size;
        }

        public void setDeliver_font_size(int deliver_font_size) {
            this.deliver_font_size = deliver_font_size;
        }

        /**
         * Picks the size for the closing '#N' number: font_size 1 gives the normal size, and any
         * other value, such as 0 or 2, gives the big size.
         */
        public String getFontSize() {
            return getFont_size() == 1 ? TEXT_NORMAL_SIZE : TEXT_BIG_SIZE;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public List<String> getService_phone() {
            return service_phone;
        }

        public void setService_phone(List<String> service_phone) {
            this.service_phone = service_phone;
        }

        /**
         * 字体样式
         *
         * @param font_size_style
         * @return
         */
        public String textFontSizeStyle(int font_size_style) {

            // Starting from the normal size means a style code outside 1 to 3, such as the 0 that
            // every *_font_size field holds until it is set, still yields a valid sequence.
            String font_size = TEXT_NORMAL_SIZE;

            // Style 2 returns the bold sequence, not a size. For this reason callers close each
            // styled section with both BOLD_CANCEL and TEXT_NORMAL_SIZE, which clears whichever
            // one was applied.
            switch (font_size_style) {
                case 1: // 默认
                    font_size = TEXT_NORMAL_SIZE;
                    break;
                case 2: // 加粗
                    font_size = BOLD;
                    break;
                case 3: // 大/2倍
                    font_size = TEXT_BIG_SIZE;
                    break;
            }
            return font_size;
        }

        // 小票打印内容
        public String printString() {

            // Builds the whole ticket in one builder, section by section: refund banner, heading,
            // barcode and order lines, times, remark, items, totals, delivery block, QR code,
            // footer and then the extra copies.
            StringBuilder sb = new StringBuilder();

            // RESET goes out before any text, then the ticket title style, which also covers the
            // refund banner below.
            sb.append(RESET).append(textFontSizeStyle(ticket_font_size));

            // is_refund 2 prints the full-refund banner and 1 prints the partial one; any other
            // value prints no banner. The two line breaks leave a blank line before the heading.
            if (is_refund == 1 || is_refund == 2) {
                sb.append(CENTER).append(is_refund == 2 ? "退单" : "部分退单").append(LINE_BREAK).append(LINE_BREAK);
            }

            // Title and store name each get a line only when non-empty, and the title style is
            // re-sent before each. The sequence test string always contains day_sequence's digits,
            // so the '#N…订单' line prints for every order, with channel_name inserted only when it
            // is non-empty. Bold and size are cleared before the separator.
            sb.append(textFontSizeStyle(ticket_font_size)).
                    append(!TextUtils.isEmpty(title) ? title + LINE_BREAK : "")
                    .append(textFontSizeStyle(ticket_font_size))
                    .append(!TextUtils.isEmpty(mall_name) ? mall_name + LINE_BREAK : "")
                    .append(textFontSizeStyle(ticket_font_size))
                    .append(!TextUtils.isEmpty(day_sequence + channel_name) ? "#" + day_sequence + (TextUtils.isEmpty(channel_name) ? "" : channel_name) + "订单" + LINE_BREAK : "")
                    .append(BOLD_CANCEL) // 取消加粗
                    .append(TEXT_NORMAL_SIZE)    // 正常字号
                    .append("--------------------------------")
                    .append(LINE_BREAK);

            // id_code 1 puts order_id in the barcode, and any other value puts order_code there.
            // For example, id_code 2 with an empty order_code prints no barcode even when order_id
            // is set. The emptiness check also keeps getBarCodeImageByte from dividing by a zero
            // length.
            String barcodeText = getId_code() == 1 ? order_id : order_code;
            if (!TextUtils.isEmpty(barcodeText)) {
                // The barcode bytes are turned back into a String with the default charset so they
                // can sit in the text stream next to the other sequences.
                sb.append(CENTER).append(new String(getBarCodeImageByte(barcodeText)));
            }

            // The order id and order code lines are each optional and left-aligned in the
            // order-code size. The creation-time line depends on order_id being non-empty, not on
            // created_at. The chain ends by switching to the send-time size for the block that
            // follows.
            sb.append(textFontSizeStyle(order_code_font_size)) // 订单编码字号
                    .append(LEFT)
                    .append(!TextUtils.isEmpty(order_id) ? "订单号：" + order_id + LINE_BREAK : "")
                    .append(LEFT).append(!TextUtils.isEmpty(order_code) ? "订单编号：" + order_code + LINE_BREAK : "")
                    .append(BOLD_CANCEL)  // 默认字号
                    .append(TEXT_NORMAL_SIZE)    // 正常字号
                    .append(!TextUtils.isEmpty(order_id) ? "下单时间：" + created_at + LINE_BREAK : "")
                    .append(textFontSizeStyle(send_time_font_size)); // 获取配置字号

            // The time line appears only when send_time is non-empty; send_type then picks the
            // delivery or pick-up label.
            if (!TextUtils.isEmpty(send_time)) {
                sb.append(send_type == 1 ? "期望送达时间：" : "期望自提时间：").append(send_time).append(LINE_BREAK);
            }

            // Bold and size are cleared so the separator always prints at normal size, whatever
            // style send_time_font_size selected.
            sb.append(BOLD_CANCEL)  // 默认字号
                    .append(TEXT_NORMAL_SIZE)    // 正常字号
                    .append("--------------------------------")
                    .append(LINE_BREAK);

            // The remark is printed in its configured size, and size and bold are reset before the
            // line break so the closing separator is normal size. With no remark the whole block,
            // separator included, is left out.
            if (!TextUtils.isEmpty(remark)) {
                sb.append(textFontSizeStyle(order_remark_font_size)).append("备注：").append(remark).append(BOLD_CANCEL)  // 默认字号
                        .append(TEXT_NORMAL_SIZE)    // 正常字号
                        .append(LINE_BREAK).append("--------------------------------")
                        .append(LINE_BREAK);
            }

            // Column header in bold. Bold is cancelled right after it so the first item starts
            // unstyled.
            sb.append(BOLD_CANCEL)  // 默认字号
                    .append(TEXT_NORMAL_SIZE)    // 正常字号
                    .append(LEFT)
                    .append(BOLD).append("品名/货号     单价X数量     小计").append(LINE_BREAK).append(BOLD_CANCEL); // 加粗

            // goods is iterated with no null check, so it must be set before printing; an empty
            // list prints only the header row.
            for (GoodsBean product : goods) {

                // 是否开启商品分类
                if (getGoods_cate() == 1) {
                    // With goods_cate 1 each item is preceded by its category name on its own line
                    // in the category size; any other value leaves categories out.
                    sb.append(textFontSizeStyle(goods_category_font_size)).append(product.cate_name).append(LINE_BREAK).append(BOLD_CANCEL);
                }

                // The item name goes on its own line, and the styles are reset before the code row
                // starts.
                sb.append(textFontSizeStyle(goods_name_font_size)).append(product.name).append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE); // 默认字号


                // sku_upc 1 prints the item number and any other value the barcode value. The
                // chosen string must be non-null because its length drives the padding below.
                sb.append(LINE_BREAK).append(textFontSizeStyle(goods_code_font_size)).append(getSku_upc() == 1 ? product.getSku() : product.getUpc());
                // 补空格
                for (int i = 0; i < 14 - (getSku_upc() == 1 ? product.getSku().length() : product.getUpc().length()); i++) {
                    // Pads the code column to 14 characters, so code 'A1234' (5 characters) gets 9
                    // spaces. When a field is longer than its column the loop runs zero times and
                    // the row just grows; nothing is cut off.
                    sb.append(" ");
                }

                // Right-aligns the unit price in 6 columns: '12.50' gets one leading space and '8'
                // gets five.
                for (int i = 0; i < 6 - product.getPrice().length(); i++) {
                    sb.append(" ");
                }
                // Unit price, 'X' and quantity together form the middle of the row, for example
                // '12.50X3'.
                sb.append(product.getPrice());
                sb.append("X");
                sb.append(product.getNumber());
                // Left-aligns the quantity in 4 columns: 3 becomes '3' plus three spaces, and 120
                // becomes '120' plus one.
                for (int i = 0; i < 4 - ("" + product.getNumber()).length(); i++) {
                    sb.append(" ");
                }
                // Right-aligns the subtotal in 7 columns: '37.50' gets two leading spaces. When no
                // field overflows, a row is 14 + 6 + 1 + 4 + 7 = 32 characters.
                for (int i = 0; i < 7 - product.getTotal_price().length(); i++) {
                    sb.append(" ");
                }
                // Ends the item row and resets bold and size, so a style chosen for the code row
                // does not carry into the next item.
                sb.append(product.getTotal_price()).append(LINE_BREAK).append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE); // 默认字号

                // 退货
                if (product.getRefund_number() != 0) {
                    // A nonzero refund count adds an indented '退N' line. The 16 spaces put it in
                    // the right half of a 32-character row, and the code-size style is applied
                    // after the indent.
                    sb.append("                ").append(textFontSizeStyle(goods_code_font_size));
                    sb.append("退").append(product.getRefund_number()).append(LINE_BREAK).append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE); // 默认字号
                }

                // 换商品
                if (product.getE_number() != 0) {
                    // A nonzero exchange count adds a block for the replacement item that mirrors
                    // the original row: a count line, an optional category, the name prefixed with
                    // 换, then the code, price and quantity row, all read from the e_ fields.
                    sb.append("                ").append(textFontSizeStyle(goods_code_font_size));
                    sb.append("换  ").append(product.getE_number()).append(LINE_BREAK).append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE); // 默认字号

                    // 是否开启商品分类
                    if (getGoods_cate() == 1) {
                        // The replacement's category follows the same goods_cate switch as the
                        // original item's.
                        sb.append(textFontSizeStyle(goods_category_font_size)).append(product.getE_cate_name()).append(LINE_BREAK).append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE); // 默认字号
                    }

                    sb.append(textFontSizeStyle(goods_name_font_size)).append("换").append(product.getE_name()).append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE); // 默认字号

                    // The same sku_upc rule picks the replacement's item number or barcode value,
                    // and the chosen value must be non-null for the padding that follows.
                    sb.append(LINE_BREAK).append(textFontSizeStyle(goods_code_font_size)).append(getSku_upc() == 1 ? product.getE_sku() : product.getE_upc());

                    // 补空格
                    for (int i = 0; i < 14 - (getSku_upc() == 1 ? product.getE_sku().length() : product.getE_upc().length()); i++) {
                        // Same 14-column padding as the original item's code column.
                        sb.append(" ");
                    }

                    // Same 6-column right alignment as the original unit price.
                    for (int i = 0; i < 6 - product.getE_price().length(); i++) {
                        sb.append(" ");
                    }
                    sb.append(product.getE_price());
                    sb.append("X");
                    sb.append(product.getE_number());
                    for (int i = 0; i < 4 - ("" + product.getE_number()).length(); i++) {
                        sb.append(" ");
                    }
                    // The subtotal column is filled with 7 blanks instead of an amount, so the
                    // replacement row keeps the 32-character width; e_total_price is not printed
                    // here.
                    for (int i = 0; i < 7; i++) {
                        sb.append(" ");
                    }

                    // Resets bold and size before the line break, so the next item or the
                    // separator starts unstyled.
                    sb.append(BOLD_CANCEL).append(TEXT_NORMAL_SIZE).append(LINE_BREAK); // 默认字号
                }
            }
            // The item count is printed on the left, then a tab and the right-alignment sequence
            // that governs the print_contents lines below.
            sb.append("--------------------------------").
                    append(LINE_BREAK).
                    append(LEFT).
                    append("总件数：").
                    append(total_goods_number).
                    append("	").
                    append(RIGHT);
            // Each entry prints as 'name:value'. An empty name drops the colon as well, an empty
            // value prints nothing after it, and an entry with both empty still adds a blank line.
            for (PrintContentsBean contentsBean : print_contents) {
                sb.
                        append(TextUtils.isEmpty(contentsBean.getName()) ? "" : contentsBean.getName() + ":").
                        append(TextUtils.isEmpty(contentsBean.getValue()) ? "" : contentsBean.getValue()).
                        append(LINE_BREAK);
            }
            // Address, then name and mobile separated by a tab, all in deliver_font_size. These
            // fields are appended with no emptiness check, so a null one prints as the text
            // 'null', which is StringBuilder's behaviour.
            sb.append(("--------------------------------")).
                    append(LINE_BREAK).
                    append(LEFT).
                    append(textFontSizeStyle(deliver_font_size)).
                    append(deliver_address).
                    append(LINE_BREAK).
                    append(deliver_name).
                    append("	").
                    append(deliver_mobile).
                    append(LINE_BREAK).
                    append(TEXT_NORMAL_SIZE).
                    append(BOLD_CANCEL).
                    append(("--------------------------------")).
                    append(LINE_BREAK);

            // 二维码
            if (!TextUtils.isEmpty(getDouble_link())) {
                // The QR helper already returns a String, so it is appended directly, with no
                // conversion as there is for the barcode.
                sb.append(getQrCodeImageByte(getDouble_link())).append(LINE_BREAK);
            }

            sb.append("欢迎再次光临！").append(LINE_BREAK);

            // desc_config is left-aligned with no line break added, so whatever follows continues
            // right after its text unless it ends with its own break.
            if (!TextUtils.isEmpty(desc_config)) {
                sb.append(LEFT).append(desc_config);
            }

            // The hotline line reads hot_call, not cs_hotline, and is left out when hot_call is
            // empty.
            if (!TextUtils.isEmpty(getHot_call())) {
                sb.append(CENTER).append("顾客服务热线: ").append(getHot_call()).append(LINE_BREAK);
            }

            // The closing sequence number is centred in the size from getFontSize and then set
            // back to normal.
            sb.append(CENTER).append(getFontSize()).append("#" + day_sequence).append(TEXT_NORMAL_SIZE).append(LINE_BREAK);

            sb.append(LINE_BREAK).append("--------------------------------").append(LINE_BREAK).append(LINE_BREAK);

            // Counts how many extra copies have been appended after the first ticket.
            int i = 0;

            // Snapshot of one complete ticket, taken before the loop so each pass appends exactly
            // one copy; appending the builder's own growing content would instead double it each
            // time.
            String tmp = sb.toString();

            // 按联数重复打印内容
            while (i < getPage_num() - 1) {

                // With page_num 3, tmp is appended twice, giving three tickets in one string;
                // page_num 1, 0 or any negative value leaves a single ticket.
                sb.append(tmp);

                i += 1;
            }

            return sb.toString();
        }

        /**
         * Builds a Code 128 barcode command for text with the EscCommand builder and returns its
         * raw bytes. The caller must pass non-empty text, because an empty string would divide by
         * zero when the bar width is set.
         */
        public static byte[] getBarCodeImageByte(String text) {
            EscCommand command = new EscCommand();
            command.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);// 不打印条码可识别字符
            command.addSetBarcodeHeight((byte) 100);// 设置条码高度为100点
            // The width uses integer division of 40 by the text length: a 10-character id gives 4,
            // a 13-character one 3, a 20-character one 2, and text longer than 40 characters gives
            // 0.
            command.addSetBarcodeWidth((byte) (40 / text.length()));// 按内容长度设置条码单元宽度
            command.addCODE128(command.genCode128(text));// 打印Code128码
            // getCommand yields boxed Bytes; the loop unboxes them one at a time because Java has
            // no built-in conversion from Byte[] to byte[].
            Byte[] bytes = command.getCommand().toArray(new Byte[command.getCommand().size()]);
            byte[] b = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                b[i] = bytes[i];
            }

            return b;
        }

        /**
         * Builds a QR code command for content and returns it already converted to a String with
         * the default charset, unlike the barcode helper, which returns bytes. A line feed and
         * centre justification come first, so the code starts on its own centred line.
         */
        public static String getQrCodeImageByte(String content) {
            EscCommand esc = new EscCommand();
            esc.addPrintAndLineFeed();

            /* 打印文字 */
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中

            int versionLevel = 10; // 模块大小

            // The builder emits commands in call order, so error correction and module size are
            // set before the data is stored and the print command is added.
            esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31); // 设置纠错等级
            esc.addSelectSizeOfModuleForQRCode((byte) versionLevel);// 设置qrcode模块大小

            esc.addStoreQRCodeData(content);// 设置qrcode内容
            esc.addPrintQRCode();// 打印QRCode

            // Same unboxing as in the barcode helper, needed before new String can take the bytes.
            Byte[] bytes2 = esc.getCommand().toArray(new Byte[esc.getCommand().size()]);

            byte[] b = new byte[bytes2.length];
            for (int i = 0; i < bytes2.length; i++) {
                b[i] = bytes2[i];
            }
            return new String(b);
        }

        /**
         * Exposes channel_name under another property name; this is the text printed after '#N' in
         * the heading line.
         */
        public String getApp_name() {
            return channel_name;
        }

        /**
         * Writes channel_name, the same field getApp_name reads.
         */
        public void setApp_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getApp_order_id() {
            return app_order_id;
        }

        public void setApp_order_id(String app_order_id) {
            this.app_order_id = app_order_id;
        }

        public int getDay_sequence() {
            return day_sequence;
        }

        public void setDay_sequence(int day_sequence) {
            this.day_sequence = day_sequence;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getUser_fee() {
            return user_fee;
        }

        public void setUser_fee(String user_fee) {
            this.user_fee = user_fee;
        }

        public String getPoints_fee() {
            return points_fee;
        }

        public void setPoints_fee(String points_fee) {
            this.points_fee = points_fee;
        }

        public String getBalance_fee() {
            return balance_fee;
        }

        public void setBalance_fee(String balance_fee) {
            this.balance_fee = balance_fee;
        }

        public String getBale_fee() {
            return bale_fee;
        }

        public void setBale_fee(String bale_fee) {
            this.bale_fee = bale_fee;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public void setSend_fee(String send_fee) {
            this.send_fee = send_fee;
        }

        public String getMall_fee() {
            return mall_fee;
        }

        public void setMall_fee(String mall_fee) {
            this.mall_fee = mall_fee;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public String getMall_act_fee() {
            return mall_act_fee;
        }

        public void setMall_act_fee(String mall_act_fee) {
            this.mall_act_fee = mall_act_fee;
        }

        public String getApp_act_fee() {
            return app_act_fee;
        }

        public void setApp_act_fee(String app_act_fee) {
            this.app_act_fee = app_act_fee;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(String discount_fee) {
            this.discount_fee = discount_fee;
        }

        public String getTotal_goods_number() {
            return total_goods_number;
        }

        public void setTotal_goods_number(String total_goods_number) {
            this.total_goods_number = total_goods_number;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public void setDeliver_name(String deliver_name) {
            this.deliver_name = deliver_name;
        }

        public String getDeliver_mobile() {
            return deliver_mobile;
        }

        public void setDeliver_mobile(String deliver_mobile) {
            this.deliver_mobile = deliver_mobile;
        }

        public String getDeliver_address() {
            return deliver_address;
        }

        public void setDeliver_address(String deliver_address) {
            this.deliver_address = deliver_address;
        }

        public String getMall_name() {
            return mall_name;
        }

        public void setMall_name(String mall_name) {
            this.mall_name = mall_name;
        }

        public String getMall_code() {
            return mall_code;
        }

        public void setMall_code(String mall_code) {
            this.mall_code = mall_code;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public int getSend_type() {
            return send_type;
        }

        public void setSend_type(int send_type) {
            this.send_type = send_type;
        }

        public String getRemark() {
            return remark;
        }

        public String getCs_total_fee() {
            return cs_total_fee;
        }

        public void setCs_total_fee(String cs_total_fee) {
            this.cs_total_fee = cs_total_fee;
        }

        public String getCs_send_fee() {
            return cs_send_fee;
        }

        public void setCs_send_fee(String cs_send_fee) {
            this.cs_send_fee = cs_send_fee;
        }

        public String getCs_discount_fee() {
            return cs_discount_fee;
        }

        public void setCs_discount_fee(String cs_discount_fee) {
            this.cs_discount_fee = cs_discount_fee;
        }

        public String getCs_user_fee() {
            return cs_user_fee;
        }

        public void setCs_user_fee(String cs_user_fee) {
            this.cs_user_fee = cs_user_fee;
        }

        public String getBs_total_fee() {
            return bs_total_fee;
        }

        public void setBs_total_fee(String bs_total_fee) {
            this.bs_total_fee = bs_total_fee;
        }

        public String getBs_mall_act_fee() {
            return bs_mall_act_fee;
        }

        public void setBs_mall_act_fee(String bs_mall_act_fee) {
            this.bs_mall_act_fee = bs_mall_act_fee;
        }

        public String getBs_service_fee() {
            return bs_service_fee;
        }

        public void setBs_service_fee(String bs_service_fee) {
            this.bs_service_fee = bs_service_fee;
        }

        public String getBs_mall_fee() {
            return bs_mall_fee;
        }

        public void setBs_mall_fee(String bs_mall_fee) {
            this.bs_mall_fee = bs_mall_fee;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCs_pagers() {
            return cs_pagers;
        }

        public void setCs_pagers(int cs_pagers) {
            this.cs_pagers = cs_pagers;
        }

        public int getCs_word_size() {
            return cs_word_size;
        }

        public void setCs_word_size(int cs_word_size) {
            this.cs_word_size = cs_word_size;
        }

        public int getCs_status() {
            return cs_status;
        }

        public void setCs_status(int cs_status) {
            this.cs_status = cs_status;
        }

        public int getCs_barcode() {
            return cs_barcode;
        }

        public void setCs_barcode(int cs_barcode) {
            this.cs_barcode = cs_barcode;
        }

        public int getCs_goods_code() {
            return cs_goods_code;
        }

        public void setCs_goods_code(int cs_goods_code) {
            this.cs_goods_code = cs_goods_code;
        }

        public int getCs_goods_category() {
            return cs_goods_category;
        }

        public void setCs_goods_category(int cs_goods_category) {
            this.cs_goods_category = cs_goods_category;
        }

        public int getCs_qr_code() {
            return cs_qr_code;
        }

        public void setCs_qr_code(int cs_qr_code) {
            this.cs_qr_code = cs_qr_code;
        }

        public String getCs_qr_code_path() {
            return cs_qr_code_path;
        }

        public void setCs_qr_code_path(String cs_qr_code_path) {
            this.cs_qr_code_path = cs_qr_code_path;
        }

        public String getCs_hotline() {
            return cs_hotline;
        }

        public void setCs_hotline(String cs_hotline) {
            this.cs_hotline = cs_hotline;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrint_time() {
            return print_time;
        }

        public void setPrint_time(String print_time) {
            this.print_time = print_time;
        }

        /**
         * Returns the list printString iterates; a null here makes printing fail at the goods
         * loop.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Holder for a title, a footer text and an image URL, reached through getPrint_config.
         */
        public static class PrintConfigBean {

            private String title;
            private String footer_text;
            private String img_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFooter_text() {
                return footer_text;
            }

            public void setFooter_text(String footer_text) {
                this.footer_text = footer_text;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }

        /**
         * One extra line printed under the item count. Either part may be empty, which drops the
         * text for that part.
         */
        public static class PrintContentsBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One ticket item: the ordered product, an optional refund count and an optional
         * replacement item held in the e_ fields. Code and price strings are printed as given, and
         * their lengths drive the column padding, so they must be non-null when printed.
         */
        public static class GoodsBean {

            private String sku;
            private String upc;
            private String name;
            private String cate_name;
            /**
             * Quantity printed after 'X' and left-aligned in 4 columns.
             */
            private int number;
            /**
             * Unit price text right-aligned in 6 columns; a longer value pushes the rest of the
             * row to the right.
             */
            private String price;
            private String total_price;

            //退货
            private int refund_number;
            //换货
            private String e_sku;
            /**
             * The e_ fields describe the replacement item, and printString reads them only when
             * e_number is nonzero.
             */
            private String e_upc;
            private String e_name;
            private String e_cate_name;
            private int e_number;
            private String e_price;
            private String e_total_price;

            public String getE_sku() {
                return e_sku;
            }

            public void setE_sku(String e_sku) {
                this.e_sku = e_sku;
            }

            public String getE_name() {
                return e_name;
            }

            public void setE_name(String e_name) {
                this.e_name = e_name;
            }

            public int getE_number() {
                return e_number;
            }

            public void setE_number(int e_number) {
                this.e_number = e_number;
            }

            public String getE_price() {
                return e_price;
            }

            public void setE_price(String e_price) {
                this.e_price = e_price;
            }

            public String getE_upc() {
                return e_upc;
            }

            public void setE_upc(String e_upc) {
                this.e_upc = e_upc;
            }

            public String getE_total_price() {
                return e_total_price;
            }

            public void setE_total_price(String e_total_price) {
                this.e_total_price = e_total_price;
            }

            public String getE_cate_name() {
                return e_cate_name;
            }

            public void setE_cate_name(String e_cate_name) {
                this.e_cate_name = e_cate_name;
            }

            public int getRefund_number() {
                return refund_number;
            }

            public void setRefund_number(int refund_number) {
                this.refund_number = refund_number;
            }

            public String getUpc() {
                return upc;
            }

            public void setUpc(String upc) {
                this.upc = upc;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

}
