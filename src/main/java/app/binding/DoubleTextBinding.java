/*
 * Binds the item_video_info layout: a ConstraintLayout root holding an inner ConstraintLayout, two
 * AppCompat texts and one plain text. inflate creates the tree, adds it to the parent only when
 * asked, then passes it to bind. bind looks up the four children in a fixed order and stops at the
 * first one that is absent. Because bind accepts any view, it can also wrap a root that other code
 * has inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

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

    @NonNull
    public static DoubleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params for the root,
        // while adding the root is left to the step below.
        View root = inflater.inflate(R.layout.item_video_info, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleTextBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after a break names the right view.
        int id;
        missingId: {
            id = R.id.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) break missingId;
            id = R.id.firstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) break missingId;
            id = R.id.secondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) break missingId;
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) break missingId;
            // The cast requires the layout's top element to be a ConstraintLayout, or
            // ClassCastException is thrown.
            return new DoubleTextBinding((ConstraintLayout) rootView, innerLayout, firstText, secondText,
                thirdText);
        }
        // Reached only after a break, when id is the first lookup that returned null. For example,
        // if innerLayout and firstText are found but secondText is not, the message names
        // R.id.secondText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
