package ab

import android.content.Context
import android.widget.Toast

/**
 * A short toast of a string resource, as the site screens show when offline.
 */
fun showToast(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
