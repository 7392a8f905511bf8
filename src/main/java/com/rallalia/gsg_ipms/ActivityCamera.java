/*
 * Runs a capture screen on the legacy android.hardware.Camera API. onCreate checks the camera
 * permission, wires the surface callback and the two buttons, then opens camera cameraId.
 * openCamera always releases any held camera before opening one, and onStart, onStop and onDestroy
 * pair reopening with releasing so the device is held only while the screen is visible. A capture
 * hands the JPEG bytes to save, which writes them and leaves through finishWith, the one exit that
 * both broadcasts and sets the activity result.
 */
package com.rallalia.gsg_ipms;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rallalia.gsg_ipms.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's camera: a preview of the chosen camera (CameraSelectorDialogFragment) and a capture
 * button. The picture is saved to a file (and to EXTRA_OUTPUT when the caller gave one); its path
 * goes out in the local broadcast "CameraActivityIsFinished" as "ImagePath".
 */
public class ActivityCamera extends AppCompatActivity implements SurfaceHolder.Callback,
        CameraSelectorDialogFragment.CameraSelectorDialogListener {

    /**
     * The open camera, or null after releaseCamera; only openCamera gives it a non-null value.
     */
    private Camera camera;
    /**
     * Index passed to Camera.open; it starts at 0 and changes only through onCameraSelected.
     */
    private int cameraId = 0;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without camera permission the screen leaves at once with an empty path and
        // permission_denied true, so the caller gets RESULT_CANCELED plus the denied flag; the
        // return keeps the layout and camera from being set up.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            finishWith("", true);
            return;
        }
        setContentView(R.layout.activity_camera);
        // holder must be set before openCamera runs, because startPreview hands it to the camera.
        holder = ((SurfaceView) findViewById(R.id.surfaceView)).getHolder();
        holder.addCallback(this);
        findViewById(R.id.btnSwitchCamera).setOnClickListener(v -> CameraSelectorDialogFragment
                .newInstance(this, cameraId).show(getSupportFragmentManager(), "cameraSelector"));
        // Only the JPEG callback is given; the shutter and raw callbacks are null, so save
        // receives the compressed picture bytes.
        findViewById(R.id.btnCapture).setOnClickListener(v -> camera.takePicture(null, null, (data, c) -> save(data)));
        openCamera();
    }

    @Override
    public void onCameraSelected(int id) {
        cameraId = id;
        // Switching reuses openCamera, which drops the current camera before opening the new
        // index, so one Camera object is held at a time.
        openCamera();
    }

    private void openCamera() {
        // Release comes first because Camera.open throws a RuntimeException while the device is
        // still held.
        releaseCamera();
        camera = Camera.open(cameraId);
        startPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("ActivityCamera", "preview failed", e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            // Nulling the field is what lets onStart and surfaceCreated tell a released camera
            // from an open one.
            camera = null;
        }
    }

    private void save(byte[] data) {
        File file = Utility.getOutputMediaFile();
        try {
            // The local file is written and closed first; the copy for the caller's EXTRA_OUTPUT
            // is written afterwards from the same bytes.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            // EXTRA_OUTPUT is optional; when the intent carries a URI, the content resolver writes
            // a second copy there.
            Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    out.write(data);
                }
            }
        } catch (IOException e) {
            // A failure of either write ends the screen with an empty path, which finishWith turns
            // into RESULT_CANCELED.
            Log.e("ActivityCamera", "saving the picture failed", e);
            finishWith("", false);
            return;
        }
        // The local file's path is what goes out, even when an EXTRA_OUTPUT copy was written too.
        finishWith(file.getAbsolutePath(), false);
    }

    /**
     * Broadcasts the path and the permission flag locally, then maps an empty path to
     * RESULT_CANCELED and any other to RESULT_OK before finishing; for example, finishWith("",
     * true) from onCreate yields RESULT_CANCELED with permission_denied true.
     */
    private void finishWith(String path, boolean permissionDenied) {
        Intent intent = new Intent("CameraActivityIsFinished");
        intent.putExtra("ImagePath", path);
        intent.putExtra("permission_denied", permissionDenied);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        setResult(path.isEmpty() ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Attaches the preview once the surface exists, but only when a camera is open; a camera
        // released in onStop is reopened by onStart instead.
        if (camera != null)
            startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop the field is null, so the last chosen cameraId is reopened; on the first
        // start onCreate has already opened it, and this is skipped.
        if (camera == null)
            openCamera();
    }

    @Override
    protected void onStop() {
        // Releasing here frees the camera for other apps while this screen is hidden.
        releaseCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
