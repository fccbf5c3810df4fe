/*
 * Asks an activity's user for a list of runtime permissions and reports the outcome to the
 * activity, which must implement PermissionResultCallback. Permissions already held are not asked
 * again, so an empty or fully held list reports permissionGranted at once. After the system's
 * answer (forwarded through onRequestPermissionsResult): all granted gives permissionGranted; a
 * refusal the system may still ask about shows the explanation with OK (ask again) and Cancel
 * (partialPermissionGranted with what was granted, or permissionDenied); a refusal it will not
 * ask about again gives partialPermissionGranted when some were granted, otherwise neverAskAgain.
 */
package com.cyvavia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private Activity activity;
    private PermissionResultCallback callback;
    private List<String> permissionList;
    private String dialogContent;
    private int requestCode;
    private AlertDialog dialog;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
        this.callback = (PermissionResultCallback) activity;
    }

    public void check_permission(List<String> permissions, String dialog_content, int request_code) {
        if (activity == null) {
            return;
        }
        permissionList = new ArrayList<>(permissions);
        dialogContent = dialog_content;
        requestCode = request_code;

        List<String> needed = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.permissionGranted(request_code);
        } else {
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), request_code);
        }
    }

    public void onRequestPermissionsResult(int request_code, String[] permissions, int[] grantResults) {
        if (activity == null || request_code != requestCode || grantResults.length == 0) {
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                refused.add(permissions[i]);
            }
        }
        if (refused.isEmpty()) {
            callback.permissionGranted(request_code);
            return;
        }
        boolean mayAskAgain = false;
        for (String permission : refused) {
            mayAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (mayAskAgain) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(dialogContent)
                    .setCancelable(false)
                    .setPositiveButton("OK", (d, which) -> check_permission(permissionList, dialogContent, requestCode))
                    .setNegativeButton("Cancel", (d, which) -> {
                        if (granted.isEmpty()) {
                            callback.permissionDenied(request_code);
                        } else {
                            callback.partialPermissionGranted(request_code, granted);
                        }
                    })
                    .show();
        } else if (!granted.isEmpty()) {
            callback.partialPermissionGranted(request_code, granted);
        } else {
            callback.neverAskAgain(request_code);
        }
    }

    /**
     * Drops the activity and callback, and closes an open explanation, so nothing reaches a
     * destroyed activity.
     */
    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
        callback = null;
    }
}
