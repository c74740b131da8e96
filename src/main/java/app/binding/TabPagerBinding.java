/*
 * Holds a ConstraintLayout root and the views inside it: a TabLayout, a ViewPager2, a
 * MaterialButton, a LinearLayout and three matching ShapeableImageView and MaterialTextView pairs
 * numbered one to three. The views are handed in already found, because the class has no inflate
 * or bind of its own. It stores them in final fields and returns the root from getRoot, so the
 * caller is responsible for the non-null contract.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ShapeableImageView iconOne;
    @NonNull
    public final ShapeableImageView iconThree;
    @NonNull
    public final ShapeableImageView iconTwo;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The icons come before bottomBar and the labels come after tabLayout. The three icons share a
     * type and so do the three labels, so swapping arguments within either group compiles but puts
     * the wrong view in a numbered field.
     */
    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
                           @NonNull ShapeableImageView iconOne, @NonNull ShapeableImageView iconTwo,
                           @NonNull ShapeableImageView iconThree, @NonNull LinearLayout bottomBar,
                           @NonNull TabLayout tabLayout, @NonNull MaterialTextView labelOne,
                           @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree,
                           @NonNull ViewPager2 viewPager) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.bottomBar = bottomBar;
        this.tabLayout = tabLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
