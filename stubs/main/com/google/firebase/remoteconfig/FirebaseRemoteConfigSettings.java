/*
 * Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig): the builder the app
 * calls; the settings have no effect without a config server.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Ignored; Firebase loosens fetch throttling with it.
         */
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
