/*
 * Pins a view to one edge of its parent by setting that margin, and when the parent is a
 * ConstraintLayout it also ties the matching constraint to the parent and clears the opposite
 * constraint.
 */
package helpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Helpers for the picker's selection icon: pin it to a side of its parent. */
public final class ArrayUtils {
    /**
     * Pins the view to one side of its parent with the given margin (1 = left, 2 = right,
     * 3 = top, 4 = bottom), releasing the opposite side.
     */
    public static void updateMargin(View view, int side, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params carry no margins are left unchanged.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        // Outside a ConstraintLayout this is null; only the margin is changed then, and the
        // constraints are skipped.
        ConstraintLayout.LayoutParams constraints = params instanceof ConstraintLayout.LayoutParams
                ? (ConstraintLayout.LayoutParams) params : null;
        int parent = ConstraintLayout.LayoutParams.PARENT_ID;
        int unset = ConstraintLayout.LayoutParams.UNSET;
        switch (side) {
            case 1:
                margins.leftMargin = margin;
                // Both the absolute and the relative margin are set, so the value holds whichever
                // one the layout resolves.
                margins.setMarginStart(margin);
                if (constraints != null) {
                    constraints.startToStart = parent;
                    // The opposite constraint is cleared so the view is not centred between both
                    // edges.
                    constraints.endToEnd = unset;
                }
                break;
            case 2:
                margins.rightMargin = margin;
                margins.setMarginEnd(margin);
                if (constraints != null) {
                    constraints.endToEnd = parent;
                    constraints.startToStart = unset;
                }
                break;
            case 3:
                margins.topMargin = margin;
                if (constraints != null) {
                    constraints.topToTop = parent;
                    constraints.bottomToBottom = unset;
                }
                break;
            // Every side value other than 1, 2 or 3, including 0, is treated as bottom.
            default:
                margins.bottomMargin = margin;
                if (constraints != null) {
                    constraints.bottomToBottom = parent;
                    constraints.topToTop = unset;
                }
                break;
        }
        // The params must be set again for the view to lay out with the new values. For example,
        // updateMargin(v, 2, 16) sets the right and end margins to 16, ties the end to the parent
        // and clears the start constraint.
        view.setLayoutParams(params);
    }
}
