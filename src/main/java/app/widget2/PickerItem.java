/*
 * A picker option that pairs a label with an int value and a listener to call with that value; it
 * is enabled unless the four-argument constructor says otherwise.
 */
package app.widget2;

public class PickerItem {
    /**
     * -1 until a position is assigned.
     */
    public int position = -1;
    public String label;
    public int value;
    public boolean enabled;
    public boolean selected = false;
    public OnValueSelectedListener listener;

    public PickerItem(String label, int value, OnValueSelectedListener listener) {
        this.label = label;
        this.value = value;
        this.listener = listener;
        this.enabled = true;
    }

    public PickerItem(String label, int value, OnValueSelectedListener listener, boolean enabled) {
        this.label = label;
        this.value = value;
        this.listener = listener;
        this.enabled = enabled;
    }

    public interface OnValueSelectedListener {
        void onValueSelected(int value);
    }
}
