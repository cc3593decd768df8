// Stand-in for simple-fb's SimpleFacebookConfiguration (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

/** App id, namespace, permissions and audience used for login and publishing. */
public class SimpleFacebookConfiguration {

    private final String appId;
    private final String namespace;
    private final Permission[] permissions;
    private final SessionDefaultAudience defaultAudience;
    private final boolean askForAllPermissionsAtOnce;

    private SimpleFacebookConfiguration(Builder builder) {
        appId = builder.appId;
        namespace = builder.namespace;
        permissions = builder.permissions;
        defaultAudience = builder.defaultAudience;
        askForAllPermissionsAtOnce = builder.askForAllPermissionsAtOnce;
    }

    public static class Builder {
        private String appId;
        private String namespace;
        private Permission[] permissions = new Permission[0];
        private SessionDefaultAudience defaultAudience = SessionDefaultAudience.FRIENDS;
        private boolean askForAllPermissionsAtOnce = true;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        /**
         * Stores the array as given, whereas the library sorts the permissions into read and
         * publish sets.
         */
        public Builder setPermissions(Permission[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDefaultAudience(SessionDefaultAudience defaultAudience) {
            this.defaultAudience = defaultAudience;
            return this;
        }

        public Builder setAskForAllPermissionsAtOnce(boolean askForAllPermissionsAtOnce) {
            this.askForAllPermissionsAtOnce = askForAllPermissionsAtOnce;
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
