/*
 * Wraps a list of phone numbers as strings, returned without copying.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class ContactNumerResponse {
    private List<String> phone;

    public List<String> getPhone() {
        return phone;
    }
}
