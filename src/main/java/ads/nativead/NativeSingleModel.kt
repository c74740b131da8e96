/*
 * Holds a NativeAdManager with a key string, compared by value.
 */
package ads.nativead

data class NativeSingleModel(val controller: NativeAdManager, val key: String)
