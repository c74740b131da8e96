/*
 * Wraps one MaterialCardView as a ViewBinding. getRoot returns the card given to the constructor,
 * and no child views are exposed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class SingleCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public SingleCardBinding(@NonNull MaterialCardView root) {
        this.rootView = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
