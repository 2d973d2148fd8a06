/*
 * Read-only holder for an app update's version code, version name, change log and APK path, all
 * kept as strings, so a version code must be parsed before any numeric comparison.
 */
package com.jallero.weidianhui.response;

public class ApkInfoResponse {
    private String version_code;
    private String version_name;
    private String change_log;
    private String apk_path;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getChange_log() {
        return change_log;
    }

    public String getApk_path() {
        return apk_path;
    }
}
