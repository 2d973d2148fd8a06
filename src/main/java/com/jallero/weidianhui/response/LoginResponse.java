/*
 * Fields split into account data (user id and type, full name, logo) and the current store's id,
 * name and address, plus a device work state and a limited id. Ids are ints except limited_id,
 * which is a string; unset ints read as 0 and unset strings as null.
 */
package com.jallero.weidianhui.response;

/**
 * The login payload: the account and its current store.
 */
public class LoginResponse {
    private int user_id;
    private int user_type;
    private String yyy_number;
    private String full_name;
    private String logo;
    private int mall_id;
    private String mall_name;
    private String address;
    private int device_work_state;
    private String limited_id;

    public int getUser_id() {
        return user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getYyy_number() {
        return yyy_number;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getLogo() {
        return logo;
    }

    public int getMall_id() {
        return mall_id;
    }

    public String getMall_name() {
        return mall_name;
    }

    public String getAddress() {
        return address;
    }

    public int getDevice_work_state() {
        return device_work_state;
    }

    public String getLimited_id() {
        return limited_id;
    }
}
