package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a BottomNavigationView with a ViewPager2. This class only holds them and does not link
 * their selection.
 */
public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final ViewPager2 pager;

    /**
     * All three arguments are stored as given, and none is checked for null at runtime.
     */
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
}
