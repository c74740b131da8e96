package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class SearchCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final MaterialTextView emptyText;

    /**
     * clearIcon is accepted but not stored, so no field exposes it. Only the card, the search
     * input and the empty text stay reachable.
     */
    public SearchCardBinding(@NonNull MaterialCardView root, @NonNull TextInputEditText searchInput,
                             @NonNull ImageView clearIcon, @NonNull MaterialTextView emptyText) {
        this.rootView = root;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
