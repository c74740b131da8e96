package databinding;

import android.widget.EditText;
import androidx.annotation.NonNull;

/**
 * Binding of an input field that a clear control empties (data.parsing.sheet.ActionClickListener
 * kind 3). Its layout is not part of this source and nothing inflates it, so it holds only the
 * field that the clear control reads.
 */
public final class ClearableInputBinding {
  @NonNull
  public final EditText inputField;

  public ClearableInputBinding(@NonNull EditText inputField) {
    this.inputField = inputField;
  }
}
