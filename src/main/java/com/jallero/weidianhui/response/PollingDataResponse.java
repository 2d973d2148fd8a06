/*
 * Wraps a single list of strings, returned by its getter without copying.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class PollingDataResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
