/*
 * Holds an upload's url, which FileUploadHelperReturn reads through getUrl.
 */
package com.jallero.weidianhui.response;

public class UpLoadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
