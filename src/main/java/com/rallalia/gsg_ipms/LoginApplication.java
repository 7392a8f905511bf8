/*
 * Application subclass that sets up shared preferences and the database helper when the process
 * starts, then publishes itself through a static getter.
 */
package com.rallalia.gsg_ipms;

import android.app.Application;
import android.content.Context;

import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

public class LoginApplication extends Application {


    public static LoginApplication mInstance1;
    private static LoginApplication mInstance;
    Context context;

    /**
     * Returns null until onCreate has run and set mInstance.
     */
    public static synchronized LoginApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences and the database are set up before mInstance is published, so code that
        // reaches the app through getInstance finds both ready.
        SharedPreferenceManager.InitializeSharedPreferences(this);
        DatabaseHelper.getInstance(this);

        mInstance = this;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
