/*
 * Carries a list of channels, each with an id, display name and int status, read-only through
 * getters.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class BusinessEditResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Status is a bare int that this class does not interpret; left unset it stays 0.
         */
        private int status;
        private String channel_id;
        private String channel_name;

        public int getStatus() {
            return status;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }
    }
}
