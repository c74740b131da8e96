/*
 * Binds the fragment_home layout: a ConstraintLayout root with nineteen child views, among them
 * three linear layouts, a dropdown field, a fragment container, eight images, a coordinator
 * layout, a title, a recycler list, a Lottie animation view, an overlay layout and a button.
 * inflate builds the tree for an optional parent and calls bind. bind resolves the children one by
 * one in a fixed order and either returns a holder with every reference set or throws, naming the
 * first missing id. Callers then reach each view through its field without searching the tree
 * again.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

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
    /**
     * Only the container view is stored; this holder adds no fragment to it.
     */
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
    /**
     * coordinatorLayout is a child found by id, not the root, so it sits somewhere inside the
     * ConstraintLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ShapeableImageView imageSeven;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final RecyclerView recyclerList;
    /**
     * Holding the Lottie view here neither loads nor starts an animation; that is left to callers.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Arguments are stored in the order given. With six ShapeableImageView and two ImageView
     * parameters, a swapped pair still compiles, so bind must pass them in declaration order.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with attach false gives the root params from that parent without adding
        // it yet; the add happens only in the branch below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so a break leaves the id of the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) break missingId;
            id = R.id.leftLayout;
            LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) break missingId;
            id = R.id.rightLayout;
            LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) break missingId;
            id = R.id.dropdownField;
            MaterialAutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
            if (dropdownField == null) break missingId;
            // This lookup uses the id fragment_container while the field is fragmentContainer; the
            // spelling here must match the layout file, not the field.
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;
            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) break missingId;
            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) break missingId;
            id = R.id.imageThree;
            ShapeableImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) break missingId;
            id = R.id.imageFour;
            ShapeableImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) break missingId;
            id = R.id.imageFive;
            ShapeableImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) break missingId;
            id = R.id.imageSix;
            ShapeableImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) break missingId;
            // findChildViewById searches below the root and never returns the root itself, so this
            // must be a descendant view.
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) break missingId;
            id = R.id.imageSeven;
            ShapeableImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) break missingId;
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) break missingId;
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) break missingId;
            id = R.id.overlayLayout;
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) break missingId;
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            // The root cast requires fragment_home's top element to be a ConstraintLayout. The
            // argument list follows the constructor order, for example imageOne and then imageTwo,
            // both of type ImageView.
            return new MainScreenBinding((ConstraintLayout) rootView, containerLayout, leftLayout,
                rightLayout, dropdownField, fragmentContainer, avatarImage, imageOne, imageTwo, imageThree,
                imageFour, imageFive, imageSix, coordinatorLayout, imageSeven, titleText, recyclerList,
                animationView, overlayLayout, actionButton);
        }
        // For example, if every lookup up to recyclerList succeeds but animationView is absent, id
        // is still R.id.animationView and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
