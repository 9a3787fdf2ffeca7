// Stand-in for Firebase Messaging (not served): g is its auto-init setting, b() whether it is on.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    public final AutoInit g = new AutoInit();

    public static class AutoInit {
        public volatile boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }
}
