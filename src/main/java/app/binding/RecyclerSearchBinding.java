package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Direct references to the search list screen's views. The fields are final, so a rebuilt view
 * hierarchy needs a new binding instance.
 */
public final class RecyclerSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final EditText searchInput;

    /**
     * Order matters here. imageStart, imageEnd and imageSearch are all ImageView, and rootView and
     * contentLayout are both ConstraintLayout, so a swapped argument compiles yet binds the wrong
     * view.
     */
    public RecyclerSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLayout,
                                 @NonNull ImageView imageStart, @NonNull ImageView imageEnd,
                                 @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageSearch,
                                 @NonNull RecyclerView recyclerList, @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.contentLayout = contentLayout;
        this.imageSearch = imageSearch;
        this.recyclerList = recyclerList;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
