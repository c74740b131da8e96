/*
 * Represents the result of a load as one of four subclasses, each fixing a LoadStatus. Idle and
 * Loading carry no payload and compare equal to any instance of their own class, so the shared
 * instance and new ones match. Success carries data; Error carries a message.
 */
package com.teldeto.alldownloadvideos.utils

/**
 * Only SuccessState fills data; every other state leaves it null. The out variance lets
 * DataState<Nothing> states stand wherever a DataState<T> is expected.
 */
sealed class DataState<out T>(
    val status: LoadStatus,
    val data: T? = null
) {
    class IdleState : DataState<Nothing>(LoadStatus.IDLE) {
        /**
         * Equality is by class only, so IdleState() equals instance, and hashCode returns a
         * constant to stay consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is IdleState
        }

        companion object {
            val instance = IdleState()
        }

        override fun hashCode(): Int {
            return -23302299
        }

        override fun toString(): String {
            return "Idle"
        }
    }

    class LoadingState : DataState<Nothing>(LoadStatus.LOADING) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is LoadingState
        }

        companion object {
            val instance = LoadingState()
        }

        override fun hashCode(): Int {
            return 258292747
        }

        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * mData also feeds the base data. Equality ignores R, so two successes with equal data match,
     * and null equals null with hash 0.
     */
    class SuccessState<R>(private val mData: R?) : DataState<R>(LoadStatus.SUCCESS, mData) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessState<*>) return false

            if (mData != other.mData) return false

            return true
        }

        override fun hashCode(): Int {
            return mData?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(mData=$mData)"
        }
    }

    /**
     * exception holds a message string, not a Throwable; errors with equal text, or both null, are
     * equal.
     */
    class ErrorState(val exception: String?) : DataState<Nothing>(LoadStatus.ERROR) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false

            if (exception != other.exception) return false

            return true
        }

        override fun hashCode(): Int {
            return exception?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Error(exception=$exception)"
        }
    }
}
