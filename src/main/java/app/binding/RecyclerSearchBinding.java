/*
 * Binds activity_language: a ConstraintLayout root with a linear container, three images, an inner
 * content layout, a RecyclerView and an EditText. inflate builds the tree with no parent and
 * passes it to bind. bind finds the seven children in a fixed order and stops at the first one
 * that is absent. The RecyclerView gets no adapter or layout manager here and the search field
 * gets no listener; those come from code that uses the holder.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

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
    /**
     * Typed as a plain EditText, so any subclass placed at searchInput in the layout also
     * satisfies this field.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * Three ImageView parameters follow each other, so a swapped pair compiles without error; bind
     * keeps them in declaration order: imageStart, imageEnd, imageSearch.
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

    @NonNull
    public static RecyclerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached, and its layout params are resolved only
        // when the caller adds it to a container.
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    @NonNull
    public static RecyclerSearchBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) break missingId;
            id = R.id.imageStart;
            ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) break missingId;
            id = R.id.imageEnd;
            ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) break missingId;
            // contentLayout has the root's type but is a separate child; findChildViewById never
            // returns the root itself, so the two cannot collide.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;
            id = R.id.imageSearch;
            ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageSearch == null) break missingId;
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) break missingId;
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;
            // The cast requires activity_language's top element to be a ConstraintLayout.
            return new RecyclerSearchBinding((ConstraintLayout) rootView, containerLayout, imageStart,
                imageEnd, contentLayout, imageSearch, recyclerList, searchInput);
        }
        // For example, if all views up to imageSearch are found but recyclerList is not, id is
        // R.id.recyclerList and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
