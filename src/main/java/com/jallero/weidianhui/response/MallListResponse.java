/*
 * Paged store list: a total count plus entries with id, name, address and a list of app logos. Id
 * and name have setters, so an entry can be changed in place after loading, while address and
 * logos stay read-only.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class MallListResponse {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String address;
        private List<String> app_logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getApp_logo() {
            return app_logo;
        }
    }
}
