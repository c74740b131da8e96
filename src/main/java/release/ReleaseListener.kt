/*
 * Declares one callback, onRelease, which takes no arguments and returns nothing, for implementers
 * to supply.
 */
package release

interface ReleaseListener {
    fun onRelease()
}
