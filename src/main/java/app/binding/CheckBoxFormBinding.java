/*
 * Keeps the views of a form in public final fields: a ConstraintLayout root and a nested content
 * layout, a material terms check box, three plain check boxes, a text input, an icon and two
 * texts. There is no bind method, so the caller must find every view and pass it to the
 * constructor, which stores it unchanged. getRoot exposes the root for attaching to a window or
 * parent.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * termsCheckBox is a MaterialCheckBox while the three fields below are plain CheckBox, so
     * Material-only methods are available on this one alone.
     */
    @NonNull
    public final MaterialCheckBox termsCheckBox;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final CheckBox thirdCheckBox;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * The constructor does no lookup and no null check; swapping two CheckBox arguments still
     * compiles and silently mixes up which field points at which box.
     */
    public CheckBoxFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                               @NonNull MaterialCheckBox termsCheckBox, @NonNull CheckBox firstCheckBox,
                               @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox,
                               @NonNull TextInputEditText inputField, @NonNull ImageView iconImage,
                               @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.termsCheckBox = termsCheckBox;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
