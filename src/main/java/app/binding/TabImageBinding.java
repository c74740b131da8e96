/*
 * Binds more_tabs_grid_item: a ConstraintLayout root with a linear container, a shapeable image, a
 * TabLayout and a ViewPager2. inflate builds the tree without a parent and passes it to bind. bind
 * finds the four children in order and wraps them with the root. The tab layout and pager are only
 * referenced here; linking them, for example with TabLayoutMediator, and giving the pager an
 * adapter are left to callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class TabImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;

    public TabImageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLayout,
                           @NonNull ShapeableImageView imageView, @NonNull TabLayout tabLayout,
                           @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached; the caller adds getRoot() where it belongs.
        return bind(inflater.inflate(R.layout.more_tabs_grid_item, null, false));
    }

    @NonNull
    public static TabImageBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so the exception names the right view.
        int id;
        missingId: {
            // containerLayout is read from the id delete_icon_btn, so the view with that id must
            // be a LinearLayout or the assignment throws ClassCastException.
            id = R.id.delete_icon_btn;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) break missingId;
            // imageView is found under the id icon; the field name does not follow the id.
            id = R.id.icon;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.tabViewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;
            // The cast requires the layout's top element to be a ConstraintLayout.
            return new TabImageBinding((ConstraintLayout) rootView, containerLayout, imageView, tabLayout,
                pager);
        }
        // For example, if delete_icon_btn and icon are found but tabLayout is not, id is
        // R.id.tabLayout and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
