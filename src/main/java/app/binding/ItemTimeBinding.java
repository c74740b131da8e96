/*
 * Binds R.layout.item_time, a LinearLayoutCompat row with text, image and action views. The
 * two-argument inflate inflates the row without attaching it, checks each child through nested
 * null tests and builds the binding from the root, throwing a NullPointerException that names the
 * first missing id; the three-argument inflate wraps it and adds the root to parent on request.
 * Several fields are filled from ids with other names, so the id-to-field mapping lives in the
 * lookup chain, not in the names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the item_time layout. It can inflate its own layout,
 * and it checks each required view before building itself.
 */
public final class ItemTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final ShapeableImageView thumbImage;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView timeText;

    public ItemTimeBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull MaterialTextView nameText, @NonNull MaterialTextView detailText, @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView iconImage, @NonNull LinearLayoutCompat actionLayout, @NonNull ShapeableImageView thumbImage, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView timeText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies layout params here; attaching is decided by the three-argument
        // overload.
        View root = inflater.inflate(R.layout.item_time, parent, false);
        int id;
        // id is set before each lookup to the same constant being searched, so when a test fails
        // the fallthrough to the throw reports exactly that id.
        id = R.id.name;
        // The explicit cast turns a view of the wrong class into a ClassCastException here; only
        // an absent view takes the null path.
        MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.name);
        if (nameText != null) {
            id = R.id.detail;
            MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.detail);
            if (detailText != null) {
                id = R.id.avatar;
                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.avatar);
                if (avatarImage != null) {
                    id = R.id.icon;
                    ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.icon);
                    if (iconImage != null) {
                        id = R.id.actions;
                        LinearLayoutCompat actionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.actions);
                        if (actionLayout != null) {
                            id = R.id.thumb;
                            ShapeableImageView thumbImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.thumb);
                            if (thumbImage != null) {
                                // titleText is read from R.id.text, subtitleText from R.id.time
                                // and, further down, timeText from R.id.userName.
                                id = R.id.text;
                                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text);
                                if (titleText != null) {
                                    id = R.id.time;
                                    MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.time);
                                    if (subtitleText != null) {
                                        id = R.id.title;
                                        ShapeableImageView imageView2 = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.title);
                                        if (imageView2 != null) {
                                            id = R.id.userName;
                                            MaterialTextView timeText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.userName);
                                            if (timeText != null) {
                                                // Reached only when every nested test passed; any
                                                // null falls out of the if chain to the throw below
                                                // with id still holding the failed lookup.
                                                return new ItemTimeBinding((LinearLayoutCompat) root, nameText, detailText, avatarImage, iconImage, actionLayout, thumbImage, titleText, subtitleText, timeText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if name, detail and avatar resolve but R.id.icon does not, id is R.id.icon and
        // the message ends in ":id/icon".
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Delegating keeps the lookup chain in one place; the binding is fully checked before any
        // attach, so a missing view throws without touching parent.
        ItemTimeBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // parent is @Nullable but is dereferenced here, so attachToParent true requires a real
            // parent.
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
