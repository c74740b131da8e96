package safetoast

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Context for a toast's view on API 25, where a toast can outlive its window token: the window
 * manager reached through getApplicationContext drops the BadTokenException that adding the view
 * then throws.
 */
class ToastContextWrapper(base: Context) : ContextWrapper(base) {

    override fun getApplicationContext(): Context = WindowContext(baseContext.applicationContext)

    private class WindowContext(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? {
            val service = baseContext.getSystemService(name)
            return if (name == WINDOW_SERVICE && service is WindowManager) SafeWindowManager(service) else service
        }
    }

    private class SafeWindowManager(private val base: WindowManager) : WindowManager by base {
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                base.addView(view, params)
            } catch (_: WindowManager.BadTokenException) {
            }
        }
    }
}
