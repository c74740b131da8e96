package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * References for two AppCompatTextViews and a plain TextView, alongside a second ConstraintLayout
 * besides the root.
 */
public final class DoubleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * rootView and innerLayout share a type, as do firstText and secondText, so swapping either
     * pair compiles unnoticed.
     */
    public DoubleTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout,
                             @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
                             @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
