package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import a5.a_2;

/**
 * Binding for a list screen with a loading state. The root RelativeLayout is distinct from the
 * ConstraintLayout held as loadingContainer.
 */
public final class LoadingListBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ShapeableImageView ILogo;

  @NonNull
  public final ShapeableImageView avart;

  @NonNull
  public final LinearLayout historyDel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView warning;

  /**
   * Nine views in declared order. ILogo and avart share a type, as do btn and historyDel, so
   * swapping them still compiles.
   */
  public LoadingListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull ConstraintLayout loadingContainer, @NonNull ShapeableImageView ILogo,
      @NonNull ShapeableImageView avart, @NonNull LinearLayout historyDel,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView list,
      @NonNull MaterialTextView warning) {
    this.rootView = rootView;
    this.btn = btn;
    this.loadingContainer = loadingContainer;
    this.ILogo = ILogo;
    this.avart = avart;
    this.historyDel = historyDel;
    this.progressBar = progressBar;
    this.list = list;
    this.warning = warning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
