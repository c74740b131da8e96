/*
 * Identifies a registration by callback and owner: two instances are equal when both match, and
 * the hash is the callback hash times 31 plus the owner hash, or 0 for a null owner.
 */
package app.backnav

import androidx.lifecycle.LifecycleOwner
import back.NavigationEventInfo

class CallbackInfo(
    @JvmField val owner: LifecycleOwner?,
    @JvmField val callback: BackCallback,
) : NavigationEventInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // For example, callback hash 2 and owner hash 5 give 2 * 31 + 5 = 67.
        result = result * 31 + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
