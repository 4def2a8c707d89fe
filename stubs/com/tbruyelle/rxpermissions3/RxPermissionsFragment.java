// Stand-in for outside code no registry serves: the headless fragment of RxPermissions. It asks
// the system for permissions and answers each request from onRequestPermissionsResult.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.SingleSubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<SingleSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode;

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        // Each request takes its own code, counting round from 0 to 255, and its own subject. The
        // library's fragment uses one fixed request code.
        int requestCode = nextRequestCode;
        nextRequestCode = (nextRequestCode + 1) & 0xff;
        SingleSubject<Boolean> subject = SingleSubject.create();
        pending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject.toObservable();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SingleSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        // A request the user closes without answering comes back with no results: not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onSuccess(granted);
    }
}
