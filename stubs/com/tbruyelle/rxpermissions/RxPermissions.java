// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1): a small replacement written
// for this project, with only what the app calls. request() emits once, true when every permission
// is granted; the ones not yet granted are asked of the system through a headless fragment.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<String> missing = new ArrayList<>();
                // Each permission not yet granted is asked again under a new request code. The
                // RxPermissions library differs in two ways: it emits false for a permission
                // revoked by policy without asking for it, and it joins a permission that is
                // already being asked to that pending request instead of asking twice.
                if (Build.VERSION.SDK_INT >= 23) {
                    for (String p : permissions) {
                        if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                            missing.add(p);
                        }
                    }
                }
                if (missing.isEmpty()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    fragment().ask(missing.toArray(new String[0]), subscriber);
                }
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return f;
    }

    /** Asks the system for permissions and hands each answer to the subscriber that asked. */
    public static class PermissionsFragment extends Fragment {

        private final Map<Integer, Subscriber<? super Boolean>> mPending = new HashMap<>();
        private int mNextCode = 1;

        void ask(String[] permissions, Subscriber<? super Boolean> subscriber) {
            int code = mNextCode++;
            mPending.put(code, subscriber);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Subscriber<? super Boolean> subscriber = mPending.remove(requestCode);
            if (subscriber == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
