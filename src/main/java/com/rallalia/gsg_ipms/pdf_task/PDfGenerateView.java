/*
 * An activity that asks for external storage permissions when it is created and wires two buttons.
 * The PDF button, when the isCreated flag is set, opens a PDF in another app through a
 * FileProvider content URI built from the static file1. The permission callback runs the same
 * permission check again when its result counts as granted. writeMassage stores fixed text in
 * app-private storage, and getPrivateAlbumStorageDir makes a named folder under the app's external
 * Downloads directory.
 */
package com.rallalia.gsg_ipms.pdf_task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.rallalia.gsg_ipms.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDfGenerateView extends AppCompatActivity {

    private Button btnpdf, btnread;
    private WebView webview;
    /**
     * REQUEST_WRITE_STORAGE is the code passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_STORAGE = 0, REQUEST_WRITE_STORAGE=1;
    private Context context;
    private String pdfname = "myname2";
    /**
     * Static, so one value is shared by every instance of this activity; viewPdf builds its URI
     * from it.
     */
    public static File file1;
    /**
     * Gates the PDF button: while false, a click does nothing.
     */
    boolean isCreated = false;
    ProductListAllPDF productListAllPDF;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_generate_view);
        // Runs before the views are looked up, because it only checks and requests permissions.
        populateAutoComplete();
        context = this;

        btnpdf = (Button) findViewById(R.id.btnpdf);
        btnread = (Button) findViewById(R.id.btnread);

        webview = (WebView) findViewById(R.id.webview);

        btnpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCreated == true) {

                    viewPdf();
                }


            }
        });

        btnread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




            }
        });

    }

    /**
     * The public method with a single View parameter has the form a layout onClick handler needs.
     * MODE_PRIVATE replaces any earlier file of this name, and on an IOException no toast is
     * shown.
     */
    public void writeMassage(View view) {

        try {
            FileOutputStream fOut = openFileOutput("hello_file",MODE_PRIVATE);
            String st = "hellow robin ";
            fOut.write(st.getBytes());
            fOut.close();
            Toast.makeText(getApplicationContext(), "Massage save ", Toast.LENGTH_LONG).show();
        }
        catch (IOException e) {}

    }







    /**
     * mkdirs also returns false when the folder already exists, so the log line also appears on
     * repeat calls, and the File is returned either way. null comes back only if an exception is
     * thrown before the File is built.
     */
    public File getPrivateAlbumStorageDir(Context context, String albumName) {
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS), albumName);
            if (!file.mkdirs()) {
                Log.e("file", "Directory not created");
            }
        }catch (Exception e)
        {
            Log.v("fd",e.getMessage());
        }

        return file;
    }


    private void viewPdf() {

        try {

            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ss1", pdfname+".pdf");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider". Any exception, such as a file
            // outside the provider's paths, is caught below and logged.
            Uri uri = FileProvider.getUriForFile(PDfGenerateView.this,
                    getApplicationContext().getPackageName()+".provider", file1);




            intent.setDataAndType(uri,

                    "application/pdf");



            // Lets the receiving viewer read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The viewer activity is not kept in the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);



            startActivity(intent);

        }

        catch (Exception ex)

        {
            Log.v("error",ex.getMessage());

        }



    }


    private void populateAutoComplete() {
        if (!mayRequestContacts()) {
            return;
        }
    }

    /**
     * Requests the external storage permissions unless the contacts
     * permission is already granted. Returns true when nothing has to be requested.
     */
    private boolean mayRequestContacts() {
        // Below API 23, permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // When a rationale should be shown, no request is made and the method still returns false.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);

        }
        return false;
    }


    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // The check passes only when grantResults has exactly one entry and that entry is
            // granted.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                populateAutoComplete();
            }
        }
    }
}
