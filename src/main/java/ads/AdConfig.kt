/*
 * Holds process-wide ad settings as mutable fields of one singleton, plus standalone helpers that
 * share no state with those fields. splitOpusPacket reads a pre-skip from a packet header and
 * returns it in a list with the packet and a fixed value. opusPacketDurationNs works out a
 * packet's length in nanoseconds from its TOC byte. The rest are a stereo pan split, lazy
 * factories and argument checks that throw on bad input.
 */
package ads

import java.nio.ByteBuffer
import java.nio.ByteOrder

import com.google.android.ump.ConsentForm

object AdConfig {
    var enableInterstitialAd = true
    var bannerEnabled = true
    var nativeEnabled = true
    var interEnabled = true
    var rewardEnabled = true
    var isAppOpenEnabled = true
    var exitNativeEnabled = true

    var bannerRefreshType = 2
    var nativeRefreshType = 2
    var appOpenRefreshType = 2
    var splashRefreshType = 2

    var appOpenTimeout = true
    var interRetryCount = 10
    var bannerRetryCount = 10
    var nativeRetryCount = 10
    var rewardRetryCount = 10

    var nativeTimeoutMs = 15L
    var bannerTimeoutMs = 10L
    var adPriority = 1

    val adNoneType = 0


    var adLoadingFlag = false
    var isAdAllowed = false
    var appOpenShowing = false
    var interstitialShowing = false
    var rewardShowing = false

    var consentForm: ConsentForm? = null
    var MAX_COUNTER = 3L
    var retryDelayMs = 1L
    var adsLoaded = false
    var adLoadingInProgress = false
    var maxAdAttempts = 3
    var appOpenFlag = false

    var showAppOpenOnHome = true
    var showSplashOnHome = true
    var showHowToDownloadNative = true
    var showNativeOnHome = true
    var showInterOnHome = true
    var showRewardOnHome = true

    var primaryColor = "#0979FB"
    var secondaryColor = "#f5b600"
    var accentColor = "#f5b600"
    var overlayColor = "#1A717B7D"
    var lightColor = "#EAEAEA"
    var darkColor = "#EAEAEA"
    var shadowColor = "#1A717B7D"

    var showBannerAds = true
    var showNativeAds = true
    var showAppOpenAds = true
    var showInterstitialAds = true
    var showRewardAds = true
    var showSplashAds = true

    var enableNativeAdDownloaderScreen = true
    var enableBannerClick = true
    var enableInterClick = true
    var enableNativeClick = true
    var enableRewardClick = true

    var enableAdLogging = true


    var showInterOnDownload = true
    var showNativeOnDownload = true
    var showBannerOnDownload = true
    var showRewardOnDownload = true

    var consentPending = false
    var rewardEnabledFlag = true
    var useNativeAd = true
    var SHOW_MAIN_ON_LAUNCH = false
    var bufferSize = 8192

    // Bytes 10-11 hold the pre-skip in 48 kHz samples; it is added in nanoseconds
    fun splitOpusPacket(buf: ByteArray): ArrayList<ByteArray> {
        // Read little-endian: byte 10 is the low byte and byte 11 the high byte, each masked with
        // 0xFF so a negative Byte does not sign-extend; buf needs at least 12 bytes or indexing
        // throws.
        val preSkip = (buf[10].toInt() and 0xFF) or ((buf[11].toInt() and 0xFF) shl 8)
        // Multiplying before dividing keeps precision, and the Long product cannot overflow since
        // preSkip is at most 65535; e.g. 312 samples give 312 * 1,000,000,000 / 48000 = 6,500,000
        // ns.
        val pre = preSkip.toLong() * 1_000_000_000L / 48000L

        // The list holds buf itself, then the pre-skip and a constant, each as an 8-byte array in
        // the platform's native byte order, so a reader must decode them in that order.
        val list = ArrayList<ByteArray>(3)
        list.add(buf)
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(pre).array())
        list.add(
            ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80_000_000L).array()
        )
        return list
    }

    /**
     * Maps pan in 0..1 to left and right gains in gains[0] and gains[1], at most one of them
     * non-zero; e.g. pan 0.25 gives 0.5 and 0, and pan 0.75 gives 0 and 0.5. gains needs at least
     * two slots.
     */
    fun panToStereoGains(pan: Float, gains: FloatArray) {
        if (pan <= 0.5f) {
            gains[0] = 1f - pan * 2f
            gains[1] = 0f
        } else {
            gains[0] = 0f
            gains[1] = pan * 2f - 1f
        }
    }

    fun <T> createLazy(
        mode: LazyThreadSafetyMode,
        initializer: () -> T,
    ): Lazy<T> = lazy(mode, initializer)

    /**
     * Kotlin's lazy without a mode uses LazyThreadSafetyMode.SYNCHRONIZED.
     */
    fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> =
        lazy(initializer)

    /**
     * The key is checked first, so when both are null the exception message is about the key.
     */
    fun checkNonNullEntry(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        } else if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    fun checkNonNegative(value: Int, name: String) {
        // require throws IllegalArgumentException for any value below zero; zero passes.
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }

    // Frame count from the TOC code times the frame size of the TOC config
    fun opusPacketDurationNs(toc: Byte, secondByte: Byte): Long {
        // Example: toc 0x19 has code 1 and config 3, so 2 frames of 60,000 us give 120,000,000 ns.
        val tocVal = toc.toInt() and 0xFF
        // Code 0 means one frame, codes 1 and 2 two frames, and code 3 takes the count from the
        // low six bits of secondByte, which may be 0 and then yields a duration of 0.
        val code = toc.toInt() and 0x03
        val frameCount = when (code) {
            0 -> 1
            1, 2 -> 2
            else -> secondByte.toInt() and 0x3F
        }
        val config = tocVal shr 3
        val frameSizeUs = when {
            // Configs 16..31 cycle through 2,500, 5,000, 10,000 and 20,000 us by their low two
            // bits; e.g. config 17 gives 5,000 us.
            config >= 16 -> 2_500 shl (config and 0x03)
            // Configs 12..15 alternate 10,000 and 20,000 us by their lowest bit.
            config >= 12 -> 10_000 shl (config and 0x01)
            else -> when (config and 0x03) {
                3 -> 60_000
                else -> 10_000 shl (config and 0x03)
            }
        }
        // Microseconds times frames times 1000 gives nanoseconds; the product stays far from
        // overflow because frameCount is at most 63.
        return frameSizeUs.toLong() * frameCount.toLong() * 1000L
    }
}
