/*
 * Keeps a ConstraintLayout root and three RelativeLayout panels in public final fields. The
 * constructor stores them as passed, with no lookup or checks. getRoot returns the root so the
 * holder fits wherever a ViewBinding is expected.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeThreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout firstPanel;
    @NonNull
    public final RelativeLayout secondPanel;
    @NonNull
    public final RelativeLayout thirdPanel;

    /**
     * The three panels share one type, so the argument order alone decides which field gets which
     * view.
     */
    public RelativeThreeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout firstPanel,
                                @NonNull RelativeLayout secondPanel, @NonNull RelativeLayout thirdPanel) {
        this.rootView = rootView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
