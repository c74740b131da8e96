package ab

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows [fragment] in [containerId] of [activity] and puts it on the back stack, so the first
 * fragment is back-stack entry 1.
 */
fun replaceFragment(containerId: Int, fragment: Fragment, activity: AppCompatActivity) {
    activity.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}
