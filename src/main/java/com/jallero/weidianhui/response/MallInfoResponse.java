/*
 * Lists per-platform status entries, each holding a channel logo reference, a platform name and
 * two int counts named open and close.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class MallInfoResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String channel_logo;
        private String platform_name;
        /**
         * Both counts read 0 when unset, which cannot be told apart from a real zero.
         */
        private int open;
        private int close;

        public String getChannel_logo() {
            return channel_logo;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public int getOpen() {
            return open;
        }

        public int getClose() {
            return close;
        }
    }
}
