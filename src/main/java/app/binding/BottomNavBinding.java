/*
 * Holds typed references to the views of the activity_main layout so callers need no findViewById
 * calls. inflate builds the view tree without a parent and hands it to bind. bind looks up
 * bottomNav and then pager beneath the root and wraps them, with the root, in a new instance. A
 * missing view ends in an exception that names its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final ViewPager2 pager;

    public BottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav,
                            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the layout root gets no layout params from a
        // container, and nothing adds it anywhere; the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) break missingId;
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;
            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new BottomNavBinding((ConstraintLayout) rootView, bottomNav, pager);
        }
        // Reached only through a break. It turns the numeric id into its resource name in
        // package:id/name form, so a missing pager reports the name of R.id.pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
