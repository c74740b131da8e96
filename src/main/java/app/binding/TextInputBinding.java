/*
 * Binds fragment_set_pin: a ConstraintLayout root with a linear container, a button, a text input
 * and an image. inflate builds the tree without a parent and passes it to bind. bind finds the
 * four children in order and builds the holder, or throws naming the first missing id. The holder
 * reads no input and sets no click listener; callers do that through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * Input type, length or other limits on this field come from the layout or from callers; this
     * holder sets none.
     */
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

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached until the caller adds it.
        return bind(inflater.inflate(R.layout.fragment_set_pin, null, false));
    }

    @NonNull
    public static TextInputBinding bind(@NonNull View rootView) {
        // id tracks the current lookup for the error path below.
        int id;
        missingId: {
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) break missingId;
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            // The cast requires fragment_set_pin's top element to be a ConstraintLayout.
            return new TextInputBinding((ConstraintLayout) rootView, containerLayout, submitButton,
                inputField, imageView);
        }
        // For example, if containerLayout and submitButton are found but inputField is not, id is
        // R.id.inputField and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
