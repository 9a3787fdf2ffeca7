/*
 * Holds a label, an icon resource id and an associated Class in public mutable fields set by one
 * constructor.
 */
package app.widget2;

public class ComponentInfo {
   public String label;
   public int iconResId;

   public Class targetClass;

   public ComponentInfo(String label, int iconResId, Class targetClass) {
      this.label = label;
      this.iconResId = iconResId;
      this.targetClass = targetClass;
   }
}
