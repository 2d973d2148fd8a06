/*
 * Holds a category breakdown: a grand total, a remark, and a name and count for each category.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class GoodsSortResponse {
    /**
     * Nothing here checks that all_num equals the sum of the category counts; treat them as
     * separate values.
     */
    private int all_num;
    private String remark;
    private List<CategoryBean> category;

    public int getAll_num() {
        return all_num;
    }

    public String getRemark() {
        return remark;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
