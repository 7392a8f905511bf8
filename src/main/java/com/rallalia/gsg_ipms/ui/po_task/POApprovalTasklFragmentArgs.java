/*
 * Carries two string navigation arguments, "message" and "param1", between a Bundle and typed
 * getters. fromBundle reads both keys and toBundle writes the same keys back, so a Bundle made by
 * toBundle passes fromBundle. The nested Builder starts from values or an existing object and
 * build returns a new args object.
 */
package com.rallalia.gsg_ipms.ui.po_task;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class POApprovalTasklFragmentArgs {
    private String message;
    private String param1;
    /**
     * Private, so instances come only from fromBundle or Builder.build, both of which assign both
     * fields.
     */
    private POApprovalTasklFragmentArgs() {
    }
    @NonNull
    public static POApprovalTasklFragmentArgs fromBundle(@NonNull Bundle bundle) {
        POApprovalTasklFragmentArgs __result = new POApprovalTasklFragmentArgs();
        // Each key must be present. "message" is checked first, and a missing key throws
        // IllegalArgumentException naming it.
        if (bundle.containsKey("message")) {
            __result.message = bundle.getString("message");
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("param1")) {
            __result.param1 = bundle.getString("param1");
        } else {
            throw new IllegalArgumentException("Required argument \"param1\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getParam1() {
        return param1;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("message", this.message);
        __result.putString("param1", this.param1);
        return __result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private String message;
        private String param1;

        /**
         * Copies both values from an existing args object so that one of them can be changed with
         * a setter before build.
         */
        public Builder(@NonNull POApprovalTasklFragmentArgs original) {
            this.message = original.message;
            this.param1 = original.param1;
        }

        public Builder(@NonNull String message, @NonNull String param1) {
            this.message = message;
            this.param1 = param1;
        }

        @NonNull
        public POApprovalTasklFragmentArgs build() {
            POApprovalTasklFragmentArgs result = new POApprovalTasklFragmentArgs();
            result.message = message;
            result.param1 = param1;
            return result;
        }

        @NonNull
        public Builder setMessage(@NonNull String message) {
            this.message = message;
            return this;
        }

        @NonNull
        public Builder setParam1(@NonNull String param1) {
            this.param1 = param1;
            return this;
        }

        @NonNull
        public String getMessage() {
            return message;
        }

        @NonNull
        public String getParam1() {
            return param1;
        }
    }
}
