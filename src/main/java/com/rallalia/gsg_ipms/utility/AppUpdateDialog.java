/*
 * A dialog announcing a newer app version. Update opens the store and Later closes the dialog.
 * Later is shown only for an optional update, so a required update leaves no button that
 * dismisses.
 */
package com.rallalia.gsg_ipms.utility;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;

/**
 * Tells that a newer version is out: Update opens the app's store page; Later, offered only when
 * the update is optional, closes the dialog.
 */
public class AppUpdateDialog extends Dialog {

    private final String title;
    private final String description;
    /**
     * When false, the Later button is hidden.
     */
    private final boolean optionalUpdate;

    public AppUpdateDialog(Context context, String title, String description, boolean optionalUpdate) {
        super(context);
        this.title = title;
        this.description = description;
        this.optionalUpdate = optionalUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((TextView) findViewById(R.id.txt_description)).setText(description);
        Button btnLater = findViewById(R.id.btn_later);
        btnLater.setVisibility(optionalUpdate ? View.VISIBLE : View.GONE);
        btnLater.setOnClickListener(v -> dismiss());
        // Update does not dismiss the dialog, so it is still showing when the user comes back from
        // the store.
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            String packageName = getContext().getPackageName();
            try {
                // The market: scheme opens the store app directly. When no app handles it, the
                // ActivityNotFoundException leads to the store's web page for the same package.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
    }
}
