/*
 * Shows a single-choice dialog listing every device camera by facing direction and reports the
 * chosen index back to a listener. The listener and starting camera id are kept in plain fields by
 * newInstance, and setRetainInstance keeps them alive across activity recreation. A tap only
 * updates mCameraId, and the listener hears about it only when OK is pressed.
 */
package com.rallalia.gsg_ipms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class CameraSelectorDialogFragment extends DialogFragment {

    public interface CameraSelectorDialogListener {
        void onCameraSelected(int cameraId);
    }

    private CameraSelectorDialogListener mListener;
    private int mCameraId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener and camera id live only in fields, not in the arguments bundle, so
        // retaining the instance is what keeps them across a rotation.
        setRetainInstance(true);
    }

    /**
     * Build the dialog through this factory, because onCreateDialog dismisses itself when
     * mListener was never set.
     */
    public static CameraSelectorDialogFragment newInstance(CameraSelectorDialogListener listener, int cameraId) {
        CameraSelectorDialogFragment fragment = new CameraSelectorDialogFragment();
        fragment.mCameraId = cameraId;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A fragment created without newInstance has no listener, so it closes at once instead of
        // showing a dialog whose choice would go nowhere.
        if(mListener == null) {
            dismiss();
            return null;
        }

        int nCameras = Camera.getNumberOfCameras();
        String[] strCameras = new String[nCameras];
        // Stays 0 unless mCameraId equals some index below nCameras, so an id of 3 on a two-camera
        // device highlights item 0.
        int selectedCamera = 0;
        for(int i = 0; i < nCameras; ++i) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                strCameras[i] = "Front Facing";
            } else if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                strCameras[i] = "Rear Facing";
            } else {
                strCameras[i] = "Camera ID: " + i;
            }
            // Any matching index is the same as mCameraId here.
            if(i == mCameraId) {
                selectedCamera = i;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_camera)
                .setSingleChoiceItems(strCameras, selectedCamera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only remembers the tapped row; cancelling discards it because the
                        // listener is not called.
                        mCameraId = which;
                    }
                })
                .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If OK is pressed without a tap, the id passed to newInstance is reported
                        // unchanged, even when it had no matching row.
                        if(mListener != null) {
                            mListener.onCameraSelected(mCameraId);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //DO NOTHING
                    }
                });
        return builder.create();
    }
}
