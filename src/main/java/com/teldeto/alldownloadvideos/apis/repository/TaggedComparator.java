/*
 * Comparator whose rule depends on kind. Kind 0 passes both items to the function held in target
 * and uses its numeric result; any other kind orders MaterialButtons of the MaterialButtonGroup
 * held in target.
 */
package com.teldeto.alldownloadvideos.apis.repository;

import androidx.compose.ui.text.x;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

public final class TaggedComparator implements Comparator {
    public final int kind;
    public final Object target;

    public TaggedComparator(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        int kind = this.kind;
        Object obj3 = this.target;
        switch (kind) {
            case 0:
                return (((Number) ((x) obj3).invoke(obj, obj2)).intValue());
            default:
                // Orders buttons by their flag o, then by pressed state, then by position in the group.
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) obj3;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                int groupConstant = MaterialButtonGroup.k;
                // Boolean ordering puts false before true, so a button whose o is false sorts
                // ahead of one where it is true.
                compare = Boolean.valueOf(materialButton.o).compareTo(Boolean.valueOf(materialButton2.o));
                if (compare == 0) {
                    // Reached only on a tie, and an unpressed button sorts first: two buttons with
                    // o false where only the second is pressed give -1.
                    compare = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compare == 0) {
                        // The final tie-break follows child order in the group, and a button
                        // outside the group has index -1, so it sorts first.
                        compare = Integer.compare(materialButtonGroup.indexOfChild(materialButton), materialButtonGroup.indexOfChild(materialButton2));
                        break;
                    }
                }
                break;
        }
        return compare;
    }
}
