/*
 * Binds the coming-soon layout's views. inflate builds the layout with no parent and hands its
 * root to bind, which looks up six child views by id and wraps them with the root in one holder
 * whose fields never change. bind either returns a complete binding or throws, so a caller never
 * receives a partly filled one.
 */
package zc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_coming_soon: adFrame, backButton, comingSoonRecycler, embeddedRecycler, title, tv2.
 */
public final class ActivityComingSoonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout adFrame;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView comingSoonRecycler;
    @NonNull
    public final RecyclerView embeddedRecycler;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tv2;

    public ActivityComingSoonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull ImageView backButton, @NonNull RecyclerView comingSoonRecycler, @NonNull RecyclerView embeddedRecycler, @NonNull TextView title, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.comingSoonRecycler = comingSoonRecycler;
        this.embeddedRecycler = embeddedRecycler;
        this.title = title;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and its own layout_
        // attributes unread; the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_coming_soon, null, false));
    }

    @NonNull
    public static ActivityComingSoonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id always holds the one being tried, so leaving the
        // labelled block on the first null names that view; e.g. a layout without tv2 passes five
        // lookups and fails on R.id.tv2.
        missingId: {
            id = R.id.adFrame;
            LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.comingSoonRecycler;
            RecyclerView comingSoonRecycler = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonRecycler == null) break missingId;
            id = R.id.embeddedRecycler;
            RecyclerView embeddedRecycler = ViewBindings.findChildViewById(rootView, id);
            if (embeddedRecycler == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) break missingId;
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here rather than the missing-view error.
            return new ActivityComingSoonBinding((LinearLayout) rootView, adFrame, backButton, comingSoonRecycler, embeddedRecycler, title, tv2);
        }
        // getResourceName turns the numeric id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
