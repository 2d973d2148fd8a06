/*
 * Groups order statistics into a grand count and three title-keyed lists: base figures with a
 * number, and send and pay breakdowns with a portion. Every number except the grand count is a
 * string, so any sum or percentage must parse them first.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class OrderAnalysisResponse {
    private int all_num;
    private List<BaseBean> base;
    private List<SendBean> send;
    private List<PayBean> pay;

    public int getAll_num() {
        return all_num;
    }

    public List<BaseBean> getBase() {
        return base;
    }

    public List<SendBean> getSend() {
        return send;
    }

    public List<PayBean> getPay() {
        return pay;
    }

    public static class BaseBean {
        private String title;
        private String num;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * SendBean and PayBean have the same shape but are separate types, so a list of one cannot be
     * assigned to a variable typed with the other.
     */
    public static class SendBean {
        private String title;
        private String portion;

        public String getTitle() {
            return title;
        }

        public String getPortion() {
            return portion;
        }
    }

    public static class PayBean {
        private String title;
        private String portion;

        public String getTitle() {
            return title;
        }

        public String getPortion() {
            return portion;
        }
    }
}
