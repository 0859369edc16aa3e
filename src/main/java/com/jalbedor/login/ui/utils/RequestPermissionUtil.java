package com.jalbedor.login.ui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and reports the answer to a listener, so a caller that is not the
 * activity (a dialog) gets it too: a view-less fragment added to the activity makes the request
 * and receives the result. Permissions already held are granted at once; an activity that cannot
 * hold fragments gets a denial.
 */
public class RequestPermissionUtil {

    public interface OnHzhPermissionListener {
        void onHzhPermissionGrantedListener(int requestCode, String[] permissions);

        void onHzhPermissionDenitedListener(int requestCode, String[] permissions);
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                   OnHzhPermissionListener listener) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            listener.onHzhPermissionGrantedListener(requestCode, permissions);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.requestCode = requestCode;
            fragment.listener = listener;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "RequestPermissionUtil").commitAllowingStateLoss();
        } else {
            listener.onHzhPermissionDenitedListener(requestCode, permissions);
        }
    }

    /**
     * Lives only for one request. After the activity is recreated it has no listener left and
     * removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        int requestCode;
        OnHzhPermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] names, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                listener.onHzhPermissionGrantedListener(requestCode, permissions);
            } else {
                listener.onHzhPermissionDenitedListener(requestCode, permissions);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
