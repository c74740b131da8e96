/*
 * Chooses how suppressed exceptions are attached and read: below Android API 19 it defers to the
 * PlatformStrategy base, otherwise it calls Throwable's own suppression methods.
 */
package errors.suppression

import platform.PlatformStrategy

public open class SuppressedExceptionStrategy : PlatformStrategy() {

    public final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // A null level counts as a newer platform, so level 18 goes to the base class while 19 or
        // null take the direct call.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
            return
        }

        cause.addSuppressed(exception)
    }

    public final override fun getSuppressed(exception: Throwable): List<Throwable> {
        val sdkInt = SdkIntHolder.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            return super.getSuppressed(exception)
        }

        return exception.suppressed.asList()
    }

    /**
     * The level is read once, when this object is first used.
     */
    public object SdkIntHolder {

        // Android API level read by reflection; null when it is unavailable or not positive.
        public val sdkInt: Int? =
            runCatching {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                versionClass.getField("SDK_INT").get(null) as? Int
            }
                .getOrNull()
                ?.takeIf { it > 0 }
    }
}
