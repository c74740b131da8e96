/*
 * Binds fragment_downloads_main: a ConstraintLayout root with two LinearLayoutCompat bars, a
 * linear container, a text input, six shapeable images, a TabLayout and a ViewPager2. inflate
 * creates the tree without a parent and passes it to bind. bind resolves the twelve children in a
 * fixed order and returns a holder with all of them set, or throws for the first one it cannot
 * find. The tabs and the pager stay unlinked here and the input gets no listener; callers attach
 * those through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class TabbedEditorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * topBar and toolbarLayout are both LinearLayoutCompat, told apart only by the ids bind uses.
     */
    @NonNull
    public final LinearLayoutCompat topBar;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final ShapeableImageView imageOne;
    @NonNull
    public final ShapeableImageView imageTwo;
    @NonNull
    public final ShapeableImageView imageThree;
    @NonNull
    public final ShapeableImageView imageFour;
    @NonNull
    public final ShapeableImageView imageFive;
    @NonNull
    public final ShapeableImageView imageSix;
    @NonNull
    public final LinearLayoutCompat toolbarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Six ShapeableImageView parameters in a row mean a swapped pair still compiles; bind passes
     * them in order, imageOne through imageSix.
     */
    public TabbedEditorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat topBar,
                               @NonNull LinearLayout containerLayout, @NonNull TextInputEditText searchInput,
                               @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageTwo,
                               @NonNull ShapeableImageView imageThree, @NonNull ShapeableImageView imageFour,
                               @NonNull ShapeableImageView imageFive, @NonNull ShapeableImageView imageSix,
                               @NonNull LinearLayoutCompat toolbarLayout, @NonNull TabLayout tabLayout,
                               @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.containerLayout = containerLayout;
        this.searchInput = searchInput;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TabbedEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's params wait for a container.
    return bind(inflater.inflate(R.layout.fragment_downloads_main, null, false));
  }

  @NonNull
  public static TabbedEditorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.topBar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) break missingId;
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) break missingId;
      id = R.id.searchInput;
      // searchInput must be a TextInputEditText in the layout; a plain EditText at that id would
      // fail the assignment with ClassCastException.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) break missingId;
      id = R.id.imageOne;
      ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) break missingId;
      id = R.id.imageTwo;
      ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.toolbarLayout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      // The view at pager must be a ViewPager2, which the generic assignment enforces at run time.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      // The root must be a ConstraintLayout for this cast to succeed.
      return new TabbedEditorBinding((ConstraintLayout) rootView, topBar, containerLayout,
          searchInput, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, toolbarLayout,
          tabLayout, pager);
    }
    // For example, if imageOne to imageThree are found but imageFour is not, id is R.id.imageFour
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
