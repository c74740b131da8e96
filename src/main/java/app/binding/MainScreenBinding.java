package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Largest binding: twenty views for the main screen, including a fragment container, a list, a
 * Lottie animation and an overlay. All fields are final and fixed at construction, so a
 * re-inflated layout needs a new binding.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayoutCompat leftLayout;
    @NonNull
    public final LinearLayoutCompat rightLayout;
    @NonNull
    public final MaterialAutoCompleteTextView dropdownField;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ShapeableImageView imageThree;
    @NonNull
    public final ShapeableImageView imageFour;
    @NonNull
    public final ShapeableImageView imageFive;
    @NonNull
    public final ShapeableImageView imageSix;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ShapeableImageView imageSeven;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Twenty positional arguments with several shared types. rootView and overlayLayout are both
     * ConstraintLayout, and leftLayout and rightLayout are both LinearLayoutCompat. imageOne and
     * imageTwo are ImageView, while avatarImage and imageThree through imageSeven are all
     * ShapeableImageView. A shaped view also fits imageOne or imageTwo, so any swap among these
     * compiles.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLayout,
                             @NonNull LinearLayoutCompat leftLayout, @NonNull LinearLayoutCompat rightLayout,
                             @NonNull MaterialAutoCompleteTextView dropdownField, @NonNull FragmentContainerView fragmentContainer,
                             @NonNull ShapeableImageView avatarImage, @NonNull ImageView imageOne,
                             @NonNull ImageView imageTwo, @NonNull ShapeableImageView imageThree,
                             @NonNull ShapeableImageView imageFour, @NonNull ShapeableImageView imageFive,
                             @NonNull ShapeableImageView imageSix, @NonNull CoordinatorLayout coordinatorLayout,
                             @NonNull ShapeableImageView imageSeven, @NonNull MaterialTextView titleText,
                             @NonNull RecyclerView recyclerList, @NonNull LottieAnimationView animationView,
                             @NonNull ConstraintLayout overlayLayout, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.dropdownField = dropdownField;
        this.fragmentContainer = fragmentContainer;
        this.avatarImage = avatarImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.coordinatorLayout = coordinatorLayout;
        this.imageSeven = imageSeven;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.animationView = animationView;
        this.overlayLayout = overlayLayout;
        this.actionButton = actionButton;
    }

    /**
     * Returns rootView, not overlayLayout, even though both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
