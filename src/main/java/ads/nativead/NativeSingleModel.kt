package ads.nativead

/**
 * Pairs a NativeAdManager instance with a key string kept alongside it.
 */
data class NativeSingleModel(val nativeSingleController: NativeAdManager, val key: String)
