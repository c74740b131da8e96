/*
 * Gives typed access to the welcome screen's views so callers need no lookups of their own.
 * inflate builds the layout's view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order. The first one it cannot find stops the lookup, and its resource
 * name goes into a NullPointerException. The root itself must be a LinearLayout, because bind
 * casts it to one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for welcome_screen: adFrame, backButton, nextButton, skipButton, startButton.
 */
public final class WelcomeScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout adFrame;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final TextView startButton;

    /**
     * Stores the views exactly as given, so anything built here skips the checks that bind makes.
     */
    public WelcomeScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull ImageView backButton, @NonNull TextView nextButton, @NonNull TextView skipButton, @NonNull TextView startButton) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root the binding was made from is what a caller adds to an activity or a parent
        // view.
        return rootView;
    }

    @NonNull
    public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree is attached nowhere, so the
        // caller must add getRoot() itself.
        return bind(inflater.inflate(R.layout.welcome_screen, null, false));
    }

    @NonNull
    public static WelcomeScreenBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Every failed lookup breaks out of this labelled block past the return, so all the ids
        // share one error path.
        missingId: {
            id = R.id.adFrame;
            LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.nextButton;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) break missingId;
            id = R.id.skipButton;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) break missingId;
            id = R.id.startButton;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) break missingId;
            // Casting the root fails with ClassCastException if the layout's root is not a
            // LinearLayout.
            return new WelcomeScreenBinding((LinearLayout) rootView, adFrame, backButton, nextButton, skipButton, startButton);
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // missing view, such as the entry startButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
