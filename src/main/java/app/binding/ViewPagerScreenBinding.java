/*
 * Binds activity_help: a ConstraintLayout root with a linear container, two buttons, two texts,
 * three AppCompat images, a shapeable image and a ViewPager2. inflate builds the tree without a
 * parent and passes it to bind. bind resolves the ten children in a fixed order and either returns
 * the holder or throws, naming the first missing id. The pager gets no adapter and the buttons get
 * no listeners here; callers add them through the fields.
 */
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
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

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
    /**
     * A ViewPager2 shows no pages until an adapter is set on it, and this holder sets none.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Two MaterialButton, two MaterialTextView and three AppCompatImageView parameters mean a
     * swapped pair compiles silently; bind passes them in declaration order.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_help, null, false));
    }

    @NonNull
    public static ViewPagerScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the error path names the right view.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            // primaryButton and secondaryButton are both MaterialButton and are told apart only by
            // their ids.
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) break missingId;
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.imageLeft;
            AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) break missingId;
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;
            id = R.id.imageRight;
            AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) break missingId;
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) break missingId;
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;
            // The cast requires activity_help's top element to be a ConstraintLayout.
            return new ViewPagerScreenBinding((ConstraintLayout) rootView, container, primaryButton,
                titleText, imageLeft, avatarImage, imageRight, secondaryButton, iconImage, subtitleText,
                pager);
        }
        // For example, if every view up to iconImage is found but subtitleText is not, id is
        // R.id.subtitleText and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
