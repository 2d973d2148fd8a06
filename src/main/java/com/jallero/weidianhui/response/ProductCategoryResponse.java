/*
 * Three levels of nested classes, with only the innermost holding a field: a description string
 * read through its getter.
 */
package com.jallero.weidianhui.response;

public class ProductCategoryResponse {

    public static class DataBean {

        public static class MidInfoBean {

            public static class SmallInfoBean {
                private String description;

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
