package ads.nativead

/**
 * Size of an ad slot. SMALL and ADAPTIVE_BANNER are banner sizes (an anchored adaptive banner,
 * a medium rectangle); the NATIVE_ and VERSION_ sizes pick a native ad layout.
 */
enum class AdSize2 {
    SMALL,
    ADAPTIVE_BANNER,
    NATIVE_SMALL,
    NATIVE_MEDIUM,
    NATIVE_LARGE,
    VERSION_ONE,
    VERSION_TWO,
    VERSION_THREE,
    VERSION_FOUR,
    VERSION_FIVE,
}
