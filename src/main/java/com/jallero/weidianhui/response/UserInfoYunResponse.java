/*
 * Holds two ints, device_work_state and user_type, each 0 when absent.
 */
package com.jallero.weidianhui.response;

public class UserInfoYunResponse {
    private int device_work_state;
    private int user_type;

    public int getDevice_work_state() {
        return device_work_state;
    }

    public int getUser_type() {
        return user_type;
    }
}
