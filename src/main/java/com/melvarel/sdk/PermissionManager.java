package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * The Permission Manager's goal is to manage any permissions. It gives the possibility to check the permissions, request them and display explanations.
 */
public class PermissionManager {
    /**
     * Same values as PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, so
     * checkSelfPermission results compare directly.
     */
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED = -1;

    public Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Performs a check and a request for a permission if it is required.
     * Returns true if the permission(s) is(are) granted.
     * Returns false if the permission(s) is(are)n't granted, in which case an explanation is displayed or the request is made.
     *
     * You must override the onRequestPermissionsResult method to handle the result from the request(s).
     *@param {View} view : The view from where the check is done. (this of the fragment or the findViewById(R.id.coordinator) of the activity.)
     * @param {int} messageId : The id of the string to show the user for the explanation.
     * @param {String[]} permissions : The list of the permission(s) you want to check.
     * @param {int} someIntegerRequestCode : An integer of your choice to identify the request.
     *
     * @return A flag to tell you if the permission(s) is(are) granted or not (and if you can then safely continue your work that uses the permissions).
     */
    public boolean checkAndManagePermissions(View view, int messageId, String[] permissionsToCheck, int permissionRequestCode) {
        // When everything is already granted, no UI is shown.
        if (this.hasPermissions(permissionsToCheck)) {
            return true;
        }

        boolean atLeastOnePermissionRequestedAlready = false; // If used for only one permission, this boolean has no intérest.

        for (String permission : permissionsToCheck) {
            // A rationale for any single permission triggers the explanation for the whole set.
            // Once true, the short-circuit stops calling isExplanationNeeded.
            atLeastOnePermissionRequestedAlready = atLeastOnePermissionRequestedAlready || isExplanationNeeded(permission);
        }

        /**
         If at least one of the permissions was already requested, we give a small explanation to the user.
         */
        if (atLeastOnePermissionRequestedAlready) {
            displayExplanation(view, messageId, permissionsToCheck, permissionRequestCode);
        } else {
            this.requestPermissions(permissionsToCheck, permissionRequestCode);
        }
        // False in both branches; the user's answer arrives later through
        // onRequestPermissionsResult.
        return false;
    }

    /**
     * Displays a Snackbar explaining the permission uses. This snackbar even has an "OK" button to request the permission.
     * @param {View} view : The view from where the explanation is displayed. It will be useful to access the activity's controls like the fragment and layout to display a user visible Snackbar.
     * @param {int} messageId : The id of the string to show the user for the explanation.
     * @param {String[] } permissionsToGrant : The list of the permissions you want to check the state of. (access location...)
     * @param {int} permissionRequestCode : An integer of your choice to identify the request.
     */
    public void displayExplanation(View view, int messageId, final String[] permissionsToGrant, final int permissionRequestCode) {
        // An indefinite Snackbar stays until it is dismissed; the request is made only when the
        // user taps OK.
        Snackbar snackbar = Snackbar.make(view, messageId, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                requestPermissions(permissionsToGrant, permissionRequestCode);
            }
        });
        snackbar.show();
    }

    /**
     * Performs the check on the permissions list. If one of them is refused, then the method returns false.
     *@param {String[]} permissions : The list of the permissions you want to check the state of. (access location...)
     * @return Returns true if all permissions are granted or if the app targets a version without runtime permissions. Returns false if at least one is refused.
     */
    public boolean hasPermissions(String[] permissions) {
        PackageManager pm = context.getPackageManager();
        // Stays 0 if the package lookup fails, so the check below is skipped and the method
        // returns true.
        int version = 0;
        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            version = info.targetSdkVersion;
        } catch (Exception e) {
            SMLog.e("SM_SDK", "The app package was not found...", e);
        }

        // Runtime permissions apply only when the app targets above LOLLIPOP_MR1 (API 22). This
        // tests the target SDK, not the device's SDK.
        if(version > Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean permissionGranted = true;

            for (String permission : permissions) {
                // Once a permission fails, the result stays false for the rest of the loop. An
                // empty array yields true.
                if (!(permissionGranted && (ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED))) {
                    permissionGranted = false;
                }
            }
            return permissionGranted;
        }

        return true;
    }

    /**
     * Determines whether you should display the rationale for a permission request.
     *@param {String} permission : The name of the permission you want to check the rationale of.
     * @return Returns true if you should show the rationale, or false otherwise (same as shouldShowRequestPermissionRationale()).
     */
    public boolean isExplanationNeeded(String permission) {
        // Rationale and request both need an Activity. With any other context, this returns false,
        // so checkAndManagePermissions goes to requestPermissions, which also only logs.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } else {
            SMLog.d("SM_SDK", "The context given is not an Activity!");
            return false;
        }
    }

    /**
     * Same as the requestPermissions() method of the ActivityCompat.
     * @param {String[] } permissions : The list of the permissions you want to check the state of. (access location...)
     * @param {int} permissionRequestCode : An integer of your choice to identify the request.
     */
    public void requestPermissions(String[] permissions, int permissionRequestCode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode);
        } else {
            SMLog.d("SM_SDK", "The context given is not an Activity! The permission cannot be requested.");
        }
    }
}
