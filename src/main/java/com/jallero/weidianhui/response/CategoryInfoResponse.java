/*
 * Models a category tree in which each node has an id, a name and a list of child nodes of the
 * same type, so depth has no fixed limit and walking it needs recursion or a stack; a leaf's child
 * list may be null.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class CategoryInfoResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private List<DataBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
