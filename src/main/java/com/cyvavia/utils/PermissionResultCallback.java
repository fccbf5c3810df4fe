/*
 * Receives the outcome of a PermissionUtils request, with the request code it was made with.
 */
package com.cyvavia.utils;

import java.util.ArrayList;

public interface PermissionResultCallback {

    void permissionGranted(int request_code);

    void partialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

    void permissionDenied(int request_code);

    void neverAskAgain(int request_code);
}
