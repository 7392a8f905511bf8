/*
 * Loads the address from the "URL" extra into a WebView with built-in zoom. A plain WebViewClient
 * is set so that followed links open inside this WebView rather than being handed to another app.
 */
package com.rallalia.gsg_ipms;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one attachment, whose full address comes in the extra "URL".
 */
public class AttachmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment);
        WebView webview = findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setBuiltInZoomControls(true);
        webview.loadUrl(getIntent().getStringExtra("URL"));
    }
}
