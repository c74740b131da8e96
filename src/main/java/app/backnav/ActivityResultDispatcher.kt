/*
 * Runnable that resolves requestCode to a string key through registry.a and looks that key up in
 * registry.e. If the entry or its a is null, the key is removed from registry.g and the value is
 * stored in registry.f under it. Otherwise the value goes to the callback's b, but only when
 * removing the key from registry.d succeeds. A request code with no key does nothing.
 */
package app.backnav

import androidx.activity.ComponentActivity

class ActivityResultDispatcher(
    val registry: ComponentActivity.d,
    val requestCode: Int,
    val result: g.a_2.a_3
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val value = result.a

        val key = registry.a.get(requestCode) as String?

        if (key != null) {
            val registryEntry = registry.e.get(key) as f.d_2.a_2?
            if (registryEntry?.a == null) {
                registry.g.remove(key)
                registry.f.put(key, value)
                return
            }
            val callback = registryEntry.a as f.a_2<Any?>
            if (registry.d.remove(key)) {
                callback.b(value)
            }
        }
    }
}
