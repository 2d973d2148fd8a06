/*
 * Holds a list of search conditions, each a name, a key and a value string.
 */
package com.jallero.weidianhui.response;

import java.io.Serializable;
import java.util.List;

/**
 * This class and DataBean implement Serializable, so a response can go through Java serialization,
 * provided the list object it holds is serializable too.
 */
public class SearchConditionResponse implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String search_name;
        private String search_key;
        private String search_value;

        public String getSearch_name() {
            return search_name;
        }

        public String getSearch_key() {
            return search_key;
        }

        public String getSearch_value() {
            return search_value;
        }
    }
}
