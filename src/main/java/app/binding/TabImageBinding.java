package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a TabLayout and a ViewPager2 next to a header image. This class does not link tabs to
 * pages.
 */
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

    /**
     * Every parameter has a distinct type, so a misordered call fails to compile instead of
     * binding the wrong view.
     */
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
}
