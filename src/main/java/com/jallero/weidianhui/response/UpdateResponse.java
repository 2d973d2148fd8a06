/*
 * Holds update info: a force_update int, explain text and an apkPath string.
 */
package com.jallero.weidianhui.response;

public class UpdateResponse {
    /**
     * force_update is 0 when absent.
     */
    private int force_update;
    private String explain;
    private String apkPath;

    public int getForce_update() {
        return force_update;
    }

    public String getExplain() {
        return explain;
    }

    public String getApkPath() {
        return apkPath;
    }
}
