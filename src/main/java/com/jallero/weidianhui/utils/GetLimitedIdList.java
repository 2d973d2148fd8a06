package com.jallero.weidianhui.utils;

import android.content.Context;

import com.jallero.weidianhui.proto_util.StoreHelper;

import java.util.Arrays;

/**
 * The limited ids of the logged-in user, stored by the login as the comma-separated String
 * "limited_id".
 */
public class GetLimitedIdList {

    public static boolean HasLimitedId(Context context, String id) {
        String ids = new StoreHelper(context).getString("limited_id");
        return ids != null && Arrays.asList(ids.split(",")).contains(id);
    }
}
