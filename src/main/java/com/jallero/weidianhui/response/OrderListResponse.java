/*
 * Models a page of orders: a total count, the orders themselves and an extend block of per-state
 * counters. Each ListBean is one order with text ids, times, contact and money fields, int codes
 * and flags, and nested lists of goods, action codes, reasons and refund records. ListBean and
 * every class nested in it implement Serializable, so a single order can pass through Java
 * serialization, whereas the outer class and ExtendBean do not. status is the only field with a
 * setter, so an order can reflect a state change locally.
 */
package com.jallero.weidianhui.response;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse {
    /**
     * A count carried beside the list and independent of its size; nothing here keeps the two in
     * step, so compare them rather than assume they match.
     */
    private int total;
    private List<ListBean> list;
    /**
     * Null when unset, so callers reading its counters should check it first.
     */
    private ExtendBean extend;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    /**
     * Six counters by order state; an unset counter reads 0, which cannot be told apart from a
     * real zero. Unlike ListBean it is not Serializable.
     */
    public static class ExtendBean {
        private int new_orders;
        private int wait_send_orders;
        private int abnormal_orders;
        private int remind_orders;
        private int refund_orders;
        private int refuse_orders;

        public int getNew_orders() {
            return new_orders;
        }

        public int getWait_send_orders() {
            return wait_send_orders;
        }

        public int getAbnormal_orders() {
            return abnormal_orders;
        }

        public int getRemind_orders() {
            return remind_orders;
        }

        public int getRefund_orders() {
            return refund_orders;
        }

        public int getRefuse_orders() {
            return refuse_orders;
        }
    }

    public static class ListBean implements Serializable {
        /**
         * order_id, app_order_id and bill_no are three separate string identifiers; nothing here
         * links them, so use the one a call expects.
         */
        private String order_id;
        private String app_order_id;
        private String bill_no;
        private String platform;
        private String app_logo;
        private String send_logo;
        private String send_index;
        private String send_time;
        /**
         * created_at, complete_at, send_time and remind_time are unparsed strings, while
         * RefundDataBean.cancel_time is a long, so the two kinds of time need different handling
         * before comparing.
         */
        private String created_at;
        private String complete_at;
        /**
         * deliver_name, deliver_mobile and deliver_address hold the recipient's details;
         * rider_name and rider_tel further down are a separate pair.
         */
        private String deliver_name;
        private String deliver_mobile;
        private String deliver_address;
        private String remark;
        private String status_name;
        private String mall_name;
        /**
         * The five fee strings are independent and nothing here checks that they add up, so each
         * must be parsed before arithmetic; for example "12.50" must become a number before "3.00"
         * can be added to it.
         */
        private String total_fee;
        private String bale_fee;
        private String send_fee;
        private String user_fee;
        private String mall_fee;
        /**
         * A String, whereas each GoodsBean.goods_number is an int, so comparing it with the sum of
         * the goods lines needs parsing first.
         */
        private String total_goods_number;
        private String rider_name;
        private String rider_tel;
        private String apply_reason;
        private String cause_message;
        private String remind_time;
        private String invoice_title;
        private String taxer_id;
        /**
         * status is the field with a setter; apply, transport_status, hang_up and is_edit below
         * are read-only int codes or flags that this class does not interpret, and each reads 0
         * when unset.
         */
        private int status;
        private int apply;
        private int transport_status;
        private int hang_up;
        private int is_edit;
        private int order_number;
        private int day_sequence;
        private int remind_number;
        private int source;
        /**
         * Boxed Integer codes; unboxing a null element into an int throws NullPointerException.
         */
        private List<Integer> button_list;
        private List<String> remind_reply;
        /**
         * Cancel reasons use String ids and send reasons use int ids, so an id picked from one
         * list cannot be passed where the other type is expected without conversion.
         */
        private List<CancelReasonBean> cancel_reason;
        private List<SendReasonBean> send_reason;
        /**
         * Typed by a bean nested in OrderDetailResponse; serializing a ListBean succeeds only if
         * this value is null or its class is Serializable, otherwise NotSerializableException is
         * thrown.
         */
        private OrderDetailResponse.OrderAfsBean order_afs;
        private List<GoodsBean> goods;
        /**
         * Two refund lists of different bean types: refund_data items carry a cancel_time and
         * plain goods lines, while refund_datas items add an after-sale id, status codes, a review
         * type, action codes and pictures.
         */
        private List<RefundDataBean> refund_data;
        private List<RefundDatasBean> refund_datas;

        public String getOrder_id() {
            return order_id;
        }

        public String getApp_order_id() {
            return app_order_id;
        }

        public String getBill_no() {
            return bill_no;
        }

        public String getPlatform() {
            return platform;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getSend_logo() {
            return send_logo;
        }

        public String getSend_index() {
            return send_index;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getComplete_at() {
            return complete_at;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public String getDeliver_mobile() {
            return deliver_mobile;
        }

        public String getDeliver_address() {
            return deliver_address;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getMall_name() {
            return mall_name;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getBale_fee() {
            return bale_fee;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public String getUser_fee() {
            return user_fee;
        }

        public String getMall_fee() {
            return mall_fee;
        }

        public String getTotal_goods_number() {
            return total_goods_number;
        }

        public String getRider_name() {
            return rider_name;
        }

        public String getRider_tel() {
            return rider_tel;
        }

        public String getApply_reason() {
            return apply_reason;
        }

        public String getCause_message() {
            return cause_message;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getTaxer_id() {
            return taxer_id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * It changes this object alone, so copies made earlier through serialization keep the old
         * status.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getApply() {
            return apply;
        }

        public int getTransport_status() {
            return transport_status;
        }

        public int getHang_up() {
            return hang_up;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public int getOrder_number() {
            return order_number;
        }

        public int getDay_sequence() {
            return day_sequence;
        }

        public int getRemind_number() {
            return remind_number;
        }

        public int getSource() {
            return source;
        }

        /**
         * Getters hand back the stored lists themselves, so changes made through a returned list
         * show up in this order.
         */
        public List<Integer> getButton_list() {
            return button_list;
        }

        public List<String> getRemind_reply() {
            return remind_reply;
        }

        public List<CancelReasonBean> getCancel_reason() {
            return cancel_reason;
        }

        public List<SendReasonBean> getSend_reason() {
            return send_reason;
        }

        public OrderDetailResponse.OrderAfsBean getOrder_afs() {
            return order_afs;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<RefundDataBean> getRefund_data() {
            return refund_data;
        }

        public List<RefundDatasBean> getRefund_datas() {
            return refund_datas;
        }

        public static class CancelReasonBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same shape as CancelReasonBean but with an int id, which reads 0 when unset.
         */
        public static class SendReasonBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One goods line with a String price and an int quantity, so a line total needs parsing;
         * for example "2.50" with goods_number 3 gives 7.50.
         */
        public static class GoodsBean implements Serializable {
            private String sku;
            private String upc;
            private String goods_name;
            private String goods_spec;
            private String goods_price;
            private int goods_number;
            private String goods_image;

            public String getSku() {
                return sku;
            }

            public String getUpc() {
                return upc;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public String getGoods_image() {
                return goods_image;
            }
        }

        /**
         * One refund record; created_at is a string while cancel_time is a long, and the all_price
         * total is a string that nothing here reconciles with its goods lines.
         */
        public static class RefundDataBean implements Serializable {
            private String created_at;
            private String all_price;
            private String reason;
            private long cancel_time;
            private List<RefundGoodsBean> refund_goods;

            public String getCreated_at() {
                return created_at;
            }

            public String getAll_price() {
                return all_price;
            }

            public String getReason() {
                return reason;
            }

            public long getCancel_time() {
                return cancel_time;
            }

            public List<RefundGoodsBean> getRefund_goods() {
                return refund_goods;
            }

            /**
             * A refunded goods line with name, price string, int quantity and image, but unlike
             * GoodsBean no sku, upc or spec.
             */
            public static class RefundGoodsBean implements Serializable {
                private String goods_name;
                private String goods_price;
                private int goods_number;
                private String goods_image;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public String getGoods_image() {
                    return goods_image;
                }
            }
        }

        /**
         * An after-sale record identified by the string afs_id, with int status and review_type
         * codes that this class does not interpret.
         */
        public static class RefundDatasBean implements Serializable {
            private String afs_id;
            private String name;
            private String created_at;
            private String all_price;
            private String reason;
            private int status;
            private int review_type;
            /**
             * btn_status holds boxed Integer codes and pic holds picture references as strings;
             * either list is null when unset.
             */
            private List<Integer> btn_status;
            private List<String> pic;
            /**
             * Its element type is the empty subclass nested in RefundDatasBean, so each element
             * can be passed where RefundDataBean.RefundGoodsBean is expected, yet a List of the
             * subclass is not a List of the parent and needs a wildcard such as List<? extends
             * ...> to be shared.
             */
            private List<RefundGoodsBean> refund_goods;

            public String getAfs_id() {
                return afs_id;
            }

            public String getName() {
                return name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAll_price() {
                return all_price;
            }

            public String getReason() {
                return reason;
            }

            public int getStatus() {
                return status;
            }

            public int getReview_type() {
                return review_type;
            }

            public List<Integer> getBtn_status() {
                return btn_status;
            }

            public List<String> getPic() {
                return pic;
            }

            public List<RefundGoodsBean> getRefund_goods() {
                return refund_goods;
            }

            /** The same goods line as a refund's. */
            public static class RefundGoodsBean extends RefundDataBean.RefundGoodsBean {
            }
        }
    }
}
