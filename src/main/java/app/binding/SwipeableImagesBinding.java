package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.teldeto.alldownloadvideos.R;

/**
 * Binding for swipeable_images, the image pager of SwipeableImagesActivity.
 */
public final class SwipeableImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout adContainer;

  private SwipeableImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView counterText, @NonNull ImageView infoButton, @NonNull ImageView moreButton, @NonNull ViewPager2 pager, @NonNull ImageView prevButton, @NonNull ImageView nextButton, @NonNull ImageView shareButton, @NonNull ImageView deleteButton, @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.counterText = counterText;
    this.infoButton = infoButton;
    this.moreButton = moreButton;
    this.pager = pager;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.swipeable_images, null, false));
  }

  @NonNull
  public static SwipeableImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) break missingId;
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) break missingId;
      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) break missingId;
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      id = R.id.prevButton;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) break missingId;
      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) break missingId;
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) break missingId;
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) break missingId;
      return new SwipeableImagesBinding((LinearLayout) rootView, backButton, counterText, infoButton,
          moreButton, pager, prevButton, nextButton, shareButton, deleteButton, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
