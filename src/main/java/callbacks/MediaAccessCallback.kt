package callbacks

/**
 * Answer of a media permission check: status 0 when access is granted (partial tells whether only
 * user-selected media are readable), -1 when it is not.
 */
fun interface MediaAccessCallback {
    fun onResult(status: Int, partial: Boolean)
}
