/*
 * Shows an alert dialog with a title, a message and one positive button, and passes a tap on that
 * button to a listener given when the fragment is built. The title, message, button text and
 * listener exist only in fields, so the fragment keeps its instance across configuration changes
 * to hold them.
 */
package com.rallalia.gsg_ipms.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class CommonDialogFragment extends DialogFragment {
    private CommonDialogListener mListener;
    private String mTitle;
    private String mMessage;

    private String mActionbtn;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields alive across configuration changes. They are
        // never written to an arguments bundle, so a freshly recreated fragment would have null
        // text and no listener.
        setRetainInstance(true);
    }
    /**
     * Writes the fields directly on a new fragment. Build the dialog through this method; the
     * plain constructor leaves every field null.
     */
    public static CommonDialogFragment newInstance(String title, String message,String actionbtn, CommonDialogListener AC) {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.mTitle = title;
        commonDialogFragment.mMessage = message;
        commonDialogFragment.mActionbtn = actionbtn;
        commonDialogFragment.mListener = AC;
        return commonDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mMessage)
                .setTitle(mTitle);
        builder.setPositiveButton(mActionbtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed. The positive button then only closes the dialog,
                // which AlertDialog does on its own after this callback.
                if (mListener != null) {
                    mListener.onDialogPositive1Click(CommonDialogFragment.this);
                }
            }
        });
        return builder.create();
    }
    public interface CommonDialogListener {
        void onDialogPositive1Click(DialogFragment dialog);
    }
}
