/*
 * Binds the views of a video player screen: the double-tap player view with its overlay, an app
 * bar, a resolution spinner, a list, download controls and several image buttons. inflate()
 * creates the layout from R.layout.activity_exo_player without a parent and passes it to bind().
 * bind() requires twenty child views in a fixed order and throws, naming the first one missing.
 * The constructor then searches the root for five more buttons that may be absent, so those fields
 * can be null. getRoot() returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.dtpv.DoubleTapPlayerView;
import com.teldeto.alldownloadvideos.dtpv.youtube.YouTubeOverlay;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton audio;

  /**
   * Bound from R.id.playerBack, so searching the layout for an id named back will not find this
   * view.
   */
  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final ShapeableImageView button3;

  @NonNull
  public final ShapeableImageView cros;

  @NonNull
  public final ShapeableImageView ep;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Bound from R.id.playerFrameLayout rather than an id matching the field name.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView live;

  /**
   * bind() fills this with the root itself, so it is the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final LottieAnimationView lottieShort;

  @NonNull
  public final MaterialCardView downloads;

  @NonNull
  public final DoubleTapPlayerView videoView;

  @NonNull
  public final MaterialCardView playerCard;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Spinner resolutionSelector;

  /**
   * Bound from R.id.messageText rather than an id named titleText.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final YouTubeOverlay youTubeOverlay;

  /** Player buttons ExoPlayerActivity uses; looked up from rootView so every constructor caller gets them. */
  public final ShapeableImageView downloadButton;

  public final ShapeableImageView likeButton;

  public final ShapeableImageView shareButton;

  public final ShapeableImageView fullscreenButton;

  /** Shows the brightness level while the left half is swiped, as audio shows the volume. */
  public final MaterialButton backButton;

  /**
   * Stores the twenty-one views it is given, then performs the optional lookups below. This
   * constructor therefore reads the view tree instead of only copying fields.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutControls, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton audio, @NonNull ShapeableImageView back,
      @NonNull ShapeableImageView button3, @NonNull ShapeableImageView cros,
      @NonNull ShapeableImageView ep, @NonNull ShapeableImageView img,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView live,
      @NonNull ConstraintLayout containerContent, @NonNull ShapeableImageView logo,
      @NonNull LottieAnimationView lottieShort, @NonNull MaterialCardView downloads,
      @NonNull DoubleTapPlayerView videoView, @NonNull MaterialCardView playerCard,
      @NonNull RecyclerView list, @NonNull Spinner resolutionSelector,
      @NonNull MaterialTextView titleText, @NonNull MaterialButton download,
      @NonNull YouTubeOverlay youTubeOverlay) {
    this.rootView = rootView;
    this.layoutControls = layoutControls;
    this.appBarLayout = appBarLayout;
    this.audio = audio;
    this.back = back;
    this.button3 = button3;
    this.cros = cros;
    this.ep = ep;
    this.img = img;
    this.frameLayout = frameLayout;
    this.live = live;
    this.containerContent = containerContent;
    this.logo = logo;
    this.lottieShort = lottieShort;
    this.downloads = downloads;
    this.videoView = videoView;
    this.playerCard = playerCard;
    this.list = list;
    this.resolutionSelector = resolutionSelector;
    this.titleText = titleText;
    this.download = download;
    this.youTubeOverlay = youTubeOverlay;
    // These lookups run on every construction, including direct constructor calls that bypass
    // bind(). They search rootView's descendants and never throw, unlike the required lookups in
    // bind().
    this.downloadButton = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
    this.likeButton = ViewBindings.findChildViewById(rootView, R.id.likeButton);
    this.shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
    this.fullscreenButton = ViewBindings.findChildViewById(rootView, R.id.fullscreenButton);
    this.backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must set getRoot() as content or add
    // it to a container.
    return bind(inflater.inflate(R.layout.activity_exo_player, null, false));
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break out of this block leaves id at the view that
    // failed. If layoutControls and appBarLayout are found but audio is not, the exception names
    // the audio resource.
    missingId: {
      id = R.id.layoutControls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) break missingId;
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) break missingId;
      id = R.id.audio;
      MaterialButton audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) break missingId;
      id = R.id.playerBack;
      ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.button3;
      ShapeableImageView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) break missingId;
      id = R.id.cros;
      ShapeableImageView cros = ViewBindings.findChildViewById(rootView, id);
      if (cros == null) break missingId;
      id = R.id.ep;
      ShapeableImageView ep = ViewBindings.findChildViewById(rootView, id);
      if (ep == null) break missingId;
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) break missingId;
      id = R.id.playerFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) break missingId;
      id = R.id.live;
      ShapeableImageView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) break missingId;
      // The root doubles as containerContent. Because this cast happens midway through the
      // lookups, a root that is not a ConstraintLayout fails with ClassCastException before logo
      // and the later views are checked.
      ConstraintLayout containerContent = (ConstraintLayout) rootView;
      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) break missingId;
      id = R.id.lottieShort;
      LottieAnimationView lottieShort = ViewBindings.findChildViewById(rootView, id);
      if (lottieShort == null) break missingId;
      id = R.id.downloads;
      MaterialCardView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) break missingId;
      id = R.id.videoView;
      DoubleTapPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) break missingId;
      id = R.id.playerCard;
      MaterialCardView playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) break missingId;
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.resolutionSelector;
      Spinner resolutionSelector = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSelector == null) break missingId;
      id = R.id.messageText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) break missingId;
      id = R.id.youTubeOverlay;
      YouTubeOverlay youTubeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (youTubeOverlay == null) break missingId;
      // The same root object is passed twice, as rootView and as containerContent, once all twenty
      // lookups have succeeded.
      return new VideoPlayerBinding((ConstraintLayout) rootView, layoutControls, appBarLayout, audio,
          back, button3, cros, ep, img, frameLayout, live, containerContent, logo, lottieShort,
          downloads, videoView, playerCard, list, resolutionSelector, titleText, download,
          youTubeOverlay);
    }
    // Resolves the failing id to its full resource name. Throwing instead of returning null means
    // callers never get a binding with a required view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
