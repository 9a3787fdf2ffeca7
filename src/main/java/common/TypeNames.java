/*
 * Maps billing product type codes to display names.
 */
package common;

public final class TypeNames {
    private TypeNames() {
    }

    /** Name of a billing product type: 0 in-app product, 1 subscription. */
    public static String typeName(int type) {
        switch (type) {
            case 0:
                return "INAPP";
            case 1:
                return "SUBS";
            default:
                // Any other code keeps its number, e.g. 2 gives UNKNOWN(2).
                return "UNKNOWN(" + type + ")";
        }
    }
}
