package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per view of the pager screen, so callers reach views without repeated
 * lookups. Each field is set once in the constructor and never replaced.
 */
public final class ViewPagerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView imageRight;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Arguments map to fields by position. Several share a type: two MaterialButtons, three
     * AppCompatImageViews and two MaterialTextViews. Swapping any of them compiles and silently
     * binds the wrong view.
     */
    public ViewPagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
                                  @NonNull MaterialButton primaryButton, @NonNull MaterialTextView titleText,
                                  @NonNull AppCompatImageView imageLeft, @NonNull ShapeableImageView avatarImage,
                                  @NonNull AppCompatImageView imageRight, @NonNull MaterialButton secondaryButton,
                                  @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView subtitleText,
                                  @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.container = container;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.imageLeft = imageLeft;
        this.avatarImage = avatarImage;
        this.imageRight = imageRight;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
