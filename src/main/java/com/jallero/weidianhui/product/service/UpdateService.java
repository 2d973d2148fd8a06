/*
 * A service with no behaviour beyond the base class; onBind returns null, so clients cannot bind
 * to it.
 */
package com.jallero.weidianhui.product.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class UpdateService extends Service
{
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
