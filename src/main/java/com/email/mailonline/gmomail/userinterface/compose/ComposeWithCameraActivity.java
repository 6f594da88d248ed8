/*
 * Compose screen that starts by taking a photo, either at once or after write access to external
 * storage has been granted.
 */
package com.email.mailonline.gmomail.userinterface.compose;

import android.Manifest;
import android.os.Bundle;

import com.email.mailonline.gmomail.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ComposeWithCameraActivity extends ComposeMailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissionCamera();
    }

    @AfterPermissionGranted(128)
    public void requestPermissionCamera() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.request_permission_to_save_file) + "\n",
                    128, perms);
        }
    }
}
