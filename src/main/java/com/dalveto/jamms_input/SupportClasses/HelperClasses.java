/*
 * Wraps a Context to check and request the read and write external-storage runtime permissions and
 * to show an OK/Cancel explanation dialog. checkPermission returns true only when both permissions
 * are granted. requestPermission asks for both in one request with code 200.
 */
package com.dalveto.jamms_input.SupportClasses;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HelperClasses {

    private Context _context;
    /**
     * requestPermission casts this context to Activity, so the context must be an Activity for
     * that path; the permission check works with any Context.
     */
    public  HelperClasses(Context context){
        this._context = context;
    }

    /**
     * Returned to the Activity's onRequestPermissionsResult so it can tell this request from
     * others.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    private static final int RESULT_LOAD_IMAGE = 2;

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(_context, READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(_context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        ActivityCompat.requestPermissions((Activity) _context, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * The Cancel button has no listener and only dismisses the dialog; okListener alone decides
     * what OK does.
     */
    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(_context)
                .setMessage("You need to allow access the permissions to get the image")
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
