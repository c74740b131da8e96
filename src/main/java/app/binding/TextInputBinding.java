package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Final view references for the text input layout. Each is assigned once in the constructor and
 * never replaced.
 */
public final class TextInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final ImageView imageView;

    public TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLayout,
                            @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputField,
                            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
