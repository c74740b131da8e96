package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporter: non-fatal reports go to Crashlytics, which in this build writes them
 * to the local log.
 */
class ErrorLogger private constructor(private val crashlytics: FirebaseCrashlytics) {

    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun logError(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    companion object {
        private val shared = ErrorLogger(FirebaseCrashlytics.getInstance())

        @JvmStatic
        fun getInstance(): ErrorLogger = shared
    }
}
