// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): runtime permissions as RxJava 2 streams.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions through a headless fragment added to the activity (or to the
 * fragment's child fragments) on the first request. Permissions already granted are reported at
 * once; the others are asked in one system request when the stream is subscribed, and reported
 * with the user's answer.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;
    private RxPermissionsFragment permissionsFragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity getActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    private RxPermissionsFragment getPermissionsFragment() {
        if (permissionsFragment == null) {
            FragmentManager manager = activity != null ? activity.getSupportFragmentManager()
                    : fragment.getChildFragmentManager();
            permissionsFragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (permissionsFragment == null) {
                permissionsFragment = new RxPermissionsFragment();
                manager.beginTransaction().add(permissionsFragment, TAG).commitNow();
            }
        }
        return permissionsFragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once: true when every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .buffer(permissions.length)
                .map(results -> {
                    for (Permission p : results) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    /**
     * Emits one Permission per requested permission.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions this completes empty; RxPermissions throws IllegalArgumentException
        // instead.
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>(permissions.length);
            List<String> toRequest = new ArrayList<>();
            for (String permission : permissions) {
                // Permissions revoked by policy fall through to the system request here;
                // RxPermissions reports them denied at once.
                if (isGranted(permission)) {
                    results.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                RxPermissionsFragment host = getPermissionsFragment();
                PublishSubject<Permission> subject = host.getSubjectByPermission(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    host.setSubjectForPermission(permission, subject);
                    toRequest.add(permission);
                }
                results.add(subject);
            }
            if (!toRequest.isEmpty()) {
                getPermissionsFragment().requestPermissions(toRequest.toArray(new String[0]));
            }
            return Observable.merge(results);
        });
    }
}
