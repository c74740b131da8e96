package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.teldeto.alldownloadvideos.R;

/**
 * Binding for bottom_sheet, the sheet that lists the videos found on a page.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView backFromVideoSheetBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeSheetButton;

  @NonNull
  public final ImageView videoThumbnailImageView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final EditText emptyTextView;

  @NonNull
  public final EditText fileNameEdit;

  @NonNull
  public final LinearLayout selectedInfo;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final RecyclerView foundVideosRecyclerView;

  @NonNull
  public final LinearLayout storageRow;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final ProgressBar storageProgress;

  @NonNull
  public final MaterialButton downloadButton;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout, @NonNull ImageView backFromVideoSheetBtn, @NonNull TextView titleText, @NonNull ImageView closeSheetButton, @NonNull ImageView videoThumbnailImageView, @NonNull ImageView thumbnail, @NonNull TextView durationTextView, @NonNull EditText emptyTextView, @NonNull EditText fileNameEdit, @NonNull LinearLayout selectedInfo, @NonNull TextView fileSizeText, @NonNull RecyclerView foundVideosRecyclerView, @NonNull LinearLayout storageRow, @NonNull TextView storageText, @NonNull ProgressBar storageProgress, @NonNull MaterialButton downloadButton) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.backFromVideoSheetBtn = backFromVideoSheetBtn;
    this.titleText = titleText;
    this.closeSheetButton = closeSheetButton;
    this.videoThumbnailImageView = videoThumbnailImageView;
    this.thumbnail = thumbnail;
    this.durationTextView = durationTextView;
    this.emptyTextView = emptyTextView;
    this.fileNameEdit = fileNameEdit;
    this.selectedInfo = selectedInfo;
    this.fileSizeText = fileSizeText;
    this.foundVideosRecyclerView = foundVideosRecyclerView;
    this.storageRow = storageRow;
    this.storageText = storageText;
    this.storageProgress = storageProgress;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet, null, false));
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backFromVideoSheetBtn;
      ImageView backFromVideoSheetBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFromVideoSheetBtn == null) break missingId;
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.closeSheetButton;
      ImageView closeSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSheetButton == null) break missingId;
      id = R.id.videoThumbnailImageView;
      ImageView videoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImageView == null) break missingId;
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) break missingId;
      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) break missingId;
      id = R.id.emptyTextView;
      EditText emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) break missingId;
      id = R.id.fileNameEdit;
      EditText fileNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEdit == null) break missingId;
      id = R.id.selectedInfo;
      LinearLayout selectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectedInfo == null) break missingId;
      id = R.id.fileSizeText;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) break missingId;
      id = R.id.foundVideosRecyclerView;
      RecyclerView foundVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foundVideosRecyclerView == null) break missingId;
      id = R.id.storageRow;
      LinearLayout storageRow = ViewBindings.findChildViewById(rootView, id);
      if (storageRow == null) break missingId;
      id = R.id.storageText;
      TextView storageText = ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) break missingId;
      id = R.id.storageProgress;
      ProgressBar storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) break missingId;
      id = R.id.downloadButton;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) break missingId;
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) break missingId;
      return new BottomSheetBinding((LinearLayout) rootView, mainLayout, backFromVideoSheetBtn,
          titleText, closeSheetButton, videoThumbnailImageView, thumbnail, durationTextView, emptyTextView,
          fileNameEdit, selectedInfo, fileSizeText, foundVideosRecyclerView, storageRow, storageText,
          storageProgress, downloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
