/*
 * Binds R.layout.activity_private_folder, a ConstraintLayout screen with a LinearLayout, a logo
 * ImageView, an avatar ShapeableImageView and a TabLayout. inflate creates the tree with no parent
 * and bind looks up the four children in order, building the binding or throwing a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.layoutControls, an id whose name differs from the field's.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TabLayout tabLayout;

    public MainTabsBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull ImageView logoImage, @NonNull ShapeableImageView avatarImage, @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_private_folder, null, false));
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.layoutControls is also the id SearchFormBinding uses for its resultsLayout;
            // each layout holds its own view under it, but renaming the resource touches both
            // bindings.
            id = R.id.layoutControls;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) break missingId;
            id = R.id.mainTabsAvatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;
            id = R.id.mainTabsTabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            // The root is cast last, so a root that is not a ConstraintLayout surfaces as
            // ClassCastException, not as a missing-id message.
            return new MainTabsBinding((ConstraintLayout) rootView, contentLayout, logoImage, avatarImage,
                tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
