// Stand-in for the ad kit's request kinds (not served).
package com.belrorix.adkit.internal;

public enum RequestType {
    INIT, REGISTER, AD, TRACK
}
