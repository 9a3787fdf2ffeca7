/*
 * Four final strings for one listed app: its name, icon and cover image addresses, and its package
 * name; none are checked for null.
 */
package app.moreapps;

/**
 * One of the maker's other apps, as listed in the remote config.
 */
public class OtherAppInfo {
    public final String appName;
    public final String iconUrl;
    public final String coverUrl;
    public final String packageName;

    public OtherAppInfo(String appName, String iconUrl, String coverUrl, String packageName) {
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.packageName = packageName;
    }
}
