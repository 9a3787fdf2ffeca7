// Stand-in for Firebase Messaging (not served): its auto-init setting, on unless turned off.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    public volatile boolean autoInitEnabled = true;

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
