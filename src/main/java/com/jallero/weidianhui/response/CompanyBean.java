/*
 * Immutable id-and-name pair set once in the constructor, both kept as strings.
 */
package com.jallero.weidianhui.response;

public class CompanyBean {
    private String id;
    private String name;

    public CompanyBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
