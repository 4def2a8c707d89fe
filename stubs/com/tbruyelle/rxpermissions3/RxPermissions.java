// Stand-in for outside code no registry serves: RxPermissions. Asks for runtime permissions
// through a headless fragment of the activity (or of the fragment) it was made for.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Emits true once every permission is granted, false if any is refused. Permissions granted
     * already are answered at once, without asking.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            RxPermissionsFragment permissionsFragment = permissionsFragment();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(permissionsFragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    // Once any permission is missing, the whole list is asked for again, granted
                    // ones too. The library's RxPermissions asks only for those not yet granted.
                    return permissionsFragment.request(permissions);
                }
            }
            return Observable.just(true);
        });
    }

    private RxPermissionsFragment permissionsFragment() {
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment permissionsFragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (permissionsFragment == null) {
            permissionsFragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNow();
        }
        return permissionsFragment;
    }
}
