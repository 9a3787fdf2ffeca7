// Stand-in for the ad kit's player model type (not served); only passed along.
package com.belrorix.adkit.model;

public class AdKitPlayerModel {
}
