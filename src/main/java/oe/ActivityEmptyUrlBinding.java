/*
 * Gives typed access to the views of the screen where the user enters a link: the input field, the
 * paste and submit buttons, and the back and history buttons. inflate builds the
 * activity_empty_url tree without a parent and passes it to bind. bind resolves six required
 * children by id, one after another. The first one not found ends the search, and the message of a
 * NullPointerException carries its resource name. The layout's root must be a LinearLayout, which
 * bind assumes by casting.
 */
package oe;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_empty_url: adFrame, backButton, historyButton, pasteButton, submitButton, urlInput.
 */
public final class ActivityEmptyUrlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout adFrame;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView historyButton;
    @NonNull
    public final TextView pasteButton;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final EditText urlInput;

    /**
     * Keeps the given views without checking them; bind is the path that verifies each one exists.
     */
    public ActivityEmptyUrlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull ImageView backButton, @NonNull ImageView historyButton, @NonNull TextView pasteButton, @NonNull TextView submitButton, @NonNull EditText urlInput) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.historyButton = historyButton;
        this.pasteButton = pasteButton;
        this.submitButton = submitButton;
        this.urlInput = urlInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root this binding was made from, the view an activity passes to
        // setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityEmptyUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is built detached from any parent, so the caller has to attach getRoot()
        // itself.
        return bind(inflater.inflate(R.layout.activity_empty_url, null, false));
    }

    @NonNull
    public static ActivityEmptyUrlBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so a failed lookup leaves the missing view's id
        // here.
        int id;
        // A null result at any step breaks out of this labelled block and skips the return, so the
        // six lookups share one throw.
        missingId: {
            id = R.id.adFrame;
            LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.historyButton;
            ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) break missingId;
            id = R.id.pasteButton;
            TextView pasteButton = ViewBindings.findChildViewById(rootView, id);
            if (pasteButton == null) break missingId;
            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.urlInput;
            EditText urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) break missingId;
            // Reached only when all six views were found. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityEmptyUrlBinding((LinearLayout) rootView, adFrame, backButton, historyButton, pasteButton, submitButton, urlInput);
        }
        // getResourceName turns the int id into its "package:id/name" form, for example the entry
        // urlInput, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
