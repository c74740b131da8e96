package ab

import android.view.View
import com.teldeto.alldownloadvideos.utils.setVisibilityFlag

/** Shown when [visible], else gone. */
fun View.setVisible(visible: Boolean) = setVisibilityFlag(visible)
