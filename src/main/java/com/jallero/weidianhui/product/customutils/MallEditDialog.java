package com.jallero.weidianhui.product.customutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether to pause or start business on one sales channel of a store. On 确定 the channel's
 * current status and id go to the ChangeStatus listener.
 */
public class MallEditDialog extends AlertDialog {

    private int mStatus;
    private String mChannelId;
    private ChangeStatus mChangeStatus;

    public MallEditDialog(Context context) {
        super(context);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mChangeStatus != null) {
                    mChangeStatus.change(mStatus, mChannelId);
                }
            }
        });
    }

    /**
     * Sets the channel the next show() is about and the question shown.
     */
    public void setType(int status, String channelId, String message) {
        mStatus = status;
        mChannelId = channelId;
        setMessage(message);
    }

    public void setChangeStatus(ChangeStatus changeStatus) {
        mChangeStatus = changeStatus;
    }

    public interface ChangeStatus {
        void change(int status, String channelId);
    }
}
