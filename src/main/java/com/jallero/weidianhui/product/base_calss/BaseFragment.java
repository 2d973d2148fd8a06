/*
 * Creates a subscription holder, a progress dialog and a StoreHelper in onCreate for subclasses to
 * use; onDestroy unsubscribes everything and dismisses the dialog.
 */
package com.jallero.weidianhui.product.base_calss;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jallero.weidianhui.product.custom_view.MyProgressDialog;
import com.jallero.weidianhui.proto_util.StoreHelper;

import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    public MyProgressDialog progress;

    protected CompositeSubscription mCompositeSubscription;

    public StoreHelper storeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();
        // getActivity() is available here because a fragment's onCreate runs after the fragment is
        // attached.
        progress = new MyProgressDialog(getActivity());
        storeHelper = new StoreHelper(getActivity());
    }

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
        // Dismissing the dialog here keeps one that is still showing from outliving the fragment.
        if (progress != null)
            progress.dismiss();

    }
}
