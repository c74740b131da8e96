/*
 * Helpers for path splitting, unsigned decimal parsing, log lines, awaiting futures, argument and
 * index checks, double bits, byte search in a segment, duration text, feature lookup and view-tree
 * lifecycle owners. The functions stand alone except for a few links: toPathSegments uses
 * getRootLength, the index checks build their messages through badIndexMessage, toMantissaBits
 * goes through checkArgument and isFiniteValue, and findLifecycleOwner climbs parents through
 * findViewParent and reads the tag that setViewLifecycleOwner writes.
 */
package ads

// Library code that the shrinker merged into AdDialogs.kt (kotlin.io path splitting, unsigned
// parsing, OkHttp's task logger, ListenableFuture.await, Guava's Preconditions, okio's Segment,
// androidx.webkit feature flags, the view-tree lifecycle owner, coroutine result unwrapping).
// Nothing in the app calls it, and the types it needs are internal to those libraries, so this
// file is not compiled; the app's own part (the loading dialog) stays in AdDialogs.kt.

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.o0_2
import androidx.cardview.widget.CardView
import androidx.lifecycle.j1_2
import androidx.work.impl.q0_2
import app.room.ObservableFuture
import binding.ViewFinder
import buffers.BufferSegment
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.teldeto.alldownloadvideos.R
import dialog.DialogBuilder
import files.PathComponents
import java.io.File
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import results.ResultUtils
import taskqueue.LogEntry
import taskqueue.LogTag
import webmessage.FeatureFlags
import webmessage.FeatureRegistry

/**
 * Splits a path into its root, which is the first getRootLength characters and may be empty, and
 * one File per name after it. With '/' as the separator, "/a/b" gives root "/" and segments a and
 * b, while "a/b" gives an empty root.
 */
fun toPathSegments(file: java.io.File): PathComponents {
    val path = file.path
    val i = getRootLength(path)
    val stringBuilder = path.substring(0, i)
    val substring = path.substring(i)
    val segments: List<java.io.File> = if (substring.length == 0) {
        emptyList()
    } else {
        // Adjacent separators give empty names, so "/a//b" yields a, an empty-named File and b.
        val parts = substring.split(File.separatorChar)
        val arrayList = ArrayList<java.io.File>(parts.size)
        val it = parts.iterator()
        while (it.hasNext()) {
            arrayList.add(File(it.next()))
        }
        arrayList
    }
    return PathComponents(File(stringBuilder), segments)
}

/**
 * Returns the length of the root part of [path]: a leading separator, a UNC-style
 * `\\server\share\` prefix or a drive prefix ending in `':'`.
 */
fun getRootLength(path: String): Int {
    val separatorChar = File.separatorChar
    val first = path.indexOf(separatorChar, 0)
    // With a leading separator, "/a" returns 1. For "//host/share/x" the separators found are at
    // 1, 6 and 12, so it returns 13. Without the third separator, "//host/share" is all root, and
    // "//host" falls through to 1.
    if (first == 0) {
        if (path.length > 1 && path[1] == separatorChar) {
            val second = path.indexOf(separatorChar, 2)
            if (second >= 0) {
                val third = path.indexOf(separatorChar, second + 1)
                if (third >= 0) {
                    return third + 1
                }
                return path.length
            }
        }
        return 1
    }
    // Only the first separator is checked, so "C:/x" returns 3 but "a/b:/c" returns 0.
    if (first > 0 && path[first - 1] == ':') {
        return first + 1
    }
    // A trailing colon with no separator anywhere makes the whole string the root.
    if (first == -1 && path.endsWith(':')) {
        return path.length
    }
    return 0
}


/**
 * Parses this string as an unsigned decimal number with an optional leading `'+'`.
 *
 * @return the value, or `null` if the string is not a valid number or does not fit in a [UInt].
 */
fun String.parseUInt(): UInt? {
    q0_2.d(10)

    val length = length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    // Below '0', only '+' is accepted, so "+12" gives 12 while "-1" and a lone "+" give null.
    if (firstChar < '0') { // Possible leading "+" sign
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (index in start until length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits and returns -1 for
        // anything else, letters included.
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // The limit is raised once, to UInt.MAX_VALUE / 10 = 429496729. A result above the raised
        // limit means the next multiply would overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        // Trace of "4294967295": after nine digits the result is 429496729, which passes the first
        // limit and equals the raised one, and 4294967290 + 5 still fits. With "4294967296",
        // adding 6 wraps the result to 0, which is below 4294967290, so the function returns null.
        if (result < beforeAdding) return null // overflow
    }
    return result
}

/**
 * Parses this string as an unsigned decimal number with an optional leading `'+'`.
 *
 * @return the value, or `null` if the string is not a valid number or does not fit in a [ULong].
 */
fun String.parseULong(): ULong? {
    q0_2.d(10)

    val length = length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" sign
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    var result: ULong = 0u
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // This is the same guard as parseUInt, with a raised limit of 1844674407370955161, so
        // values up to 18446744073709551615 parse.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / 10uL
            if (result > limitBeforeMul) return null
        }
        result *= 10uL
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) return null // overflow
    }

    return result
}

/** Returns true if the string has a letter or any non-ASCII character. */
fun String.containsLetters(): Boolean {
    // A char with code 128 or more counts even if it is not a letter, so "€5" returns true.
    // Digits, spaces, ASCII punctuation or an empty string return false.
    for (element in this) {
        if (element.code >= 128 || element.isLetter()) {
            return true
        }
    }
    return false
}

/**
 * The line is written at FINE level, so it shows only when the logger allows FINE. The type is
 * padded to 22 characters so that the colons line up.
 */
fun Logger.logMessage(message: LogEntry, tag: LogTag, type: String) {
    val typeAligned = String.format("%-22s", type)

    this.fine(("${tag.name} $typeAligned" + ": " + message.name))
}

/**
 * A future that is already done is read without suspending, and an ExecutionException is rethrown
 * as its cause. Otherwise a listener built from the future and the continuation resumes the
 * coroutine. Cancelling the coroutine calls cancel(false), which does not interrupt a running
 * task.
 */
suspend fun <T> ObservableFuture<T>.awaitFuture(): T {
    try {
        if (isDone) {
            @Suppress("UNCHECKED_CAST")
            return androidx.concurrent.futures.a_2.f(this) as T
        }
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
    return suspendCancellableCoroutine { a ->
        this.addListener(o0_2(1, this, a), androidx.concurrent.futures.c_2.INSTANCE)
        a.invokeOnCancellation {
            this@awaitFuture.cancel(false)
        }
    }
}

/**
 * The template is the message as is, with nothing substituted; checkArgument and checkState do the
 * same.
 */
fun checkNotNull(reference: Any?, errorMessageTemplate: String) {
    if (reference == null) {
        throw NullPointerException(errorMessageTemplate)
    }
}

fun checkArgument(errorMessageTemplate: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(errorMessageTemplate)
    }
}

/**
 * Valid indexes run from 0 to size - 1. A negative index is reported before the size is checked. A
 * negative size with a non-negative index throws IllegalArgumentException instead.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = androidx.media.a_2.l("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = androidx.media.a_2.l("%s (%s) must not be negative", "index", index)
    }
    throw java.lang.IndexOutOfBoundsException(message)
}

/**
 * A position may equal size, so index 5 passes with size 5 but 6 fails.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw java.lang.IndexOutOfBoundsException(
            badIndexMessage(
                index, size, "index"
            )
        )
    }
}

fun checkState(
    errorMessageTemplate: String, expression: Boolean
) {
    if (!expression) {
        throw IllegalStateException(errorMessageTemplate)
    }
}

/**
 * The indexes are valid when 0 <= start <= end <= size. The message names the first bound at fault
 * in this order: start, then end, then end below start. For example, start 3, end 2, size 5 gives
 * the end-before-start message.
 */
fun checkPositionIndexes(
    start: Int, end: Int, size: Int
) {
    fun badPositionIndexes(
        start: Int, end: Int, size: Int
    ): String {
        if (start in 0..size) {
            return if (end >= 0 && end <= size) {
                androidx.media.a_2.l(
                    "end index (%s) must not be less than start index (%s)", end, start
                )
            } else badIndexMessage(
                end, size, "end index"
            )
        }
        return badIndexMessage(
            start, size, "start index"
        )
    }
    if (start < 0 || end < start || end > size) {
        throw java.lang.IndexOutOfBoundsException(
            badPositionIndexes(
                start, end, size
            )
        )
    }
}

fun checkArgumentNoMessage(expression: Boolean) {
    if (!expression) {
        throw java.lang.IllegalArgumentException()
    }
}

/**
 * A negative index takes precedence over a negative size. A negative size with a valid index
 * throws here instead of returning a message.
 */
fun badIndexMessage(index: Int, size: Int, desc: String): String = when {
    index < 0 -> {
        androidx.media.a_2.l("%s (%s) must not be negative", desc, index)
    }

    size < 0 -> {
        throw IllegalArgumentException("negative size: $size")
    }

    else -> {
        androidx.media.a_2.l("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

/**
 * This and checkArgumentFormatted format their template with one value, and they build the message
 * only when the condition fails.
 */
fun checkStateWithArg(
    condition: Boolean, str: String, obj: Any?
) {
    if (!condition) throw IllegalStateException(androidx.media.a_2.l(str, obj))
}

fun checkArgumentFormatted(value: Long, condition: Boolean, str: String) {
    if (!condition) throw IllegalArgumentException(androidx.media.a_2.l(str, value))
}

/** Returns the significand bits of this value, with the implicit leading bit for normal values. */
fun Double.toMantissaBits(): Long {
    checkArgument(
        "not a normal value", this.isFiniteValue()
    )
    // Math.getExponent gives -1023 for zero and subnormals, whose fraction is shifted left instead
    // of gaining the implicit bit. For 1.0 the fraction is 0 and the exponent is 0, so the result
    // is 1L shl 52 = 4503599627370496.
    val exponent = Math.getExponent(this)
    var bits = java.lang.Double.doubleToRawLongBits(this)
    bits = bits and ((1L shl 52) - 1)
    return if (exponent == -1023) bits shl 1
    else bits or (1L shl 52)
}

/**
 * getExponent gives 1024 only for infinity and NaN, so zero and subnormals pass.
 */
fun Double.isFiniteValue(): Boolean = Math.getExponent(this) <= 1023

fun BufferSegment.indexOf(byte: Byte, fromIndex: Int, toIndex: Int): Int {
    // fromIndex must be in 0 until size, so an empty segment rejects every call. Indexes are
    // relative to the segment, and each byte is read at offset + index.
    if (fromIndex !in 0..<size()) {
        throw IllegalArgumentException(fromIndex.toString())
    }
    if (fromIndex > toIndex || toIndex > size()) {
        throw IllegalArgumentException(toIndex.toString())
    }

    val offset = offset // Local copy.
    val data = data

    for (index in fromIndex..<toIndex) {
        if (data[offset + index] == byte) {
            return index
        }
    }

    return -1
}

fun BufferSegment.isEmptyBuffer() = size() == 0

/** Formats a duration in nanoseconds as seconds, milliseconds or microseconds, right-aligned. */
fun Long.formatNanos(): String {
    // Each branch rounds half away from zero by adding or subtracting half a unit before the
    // truncating division. The 999_500 bounds move to the next unit any value that would round to
    // 1000. For example, 999_499 gives "999 µs", 999_500 gives "1 ms", and -1_500_000 gives -2 ms.
    val s = when {
        this <= -999_500_000 -> {
            val rounded: Long = (this - 500_000_000) / 1_000_000_000
            "$rounded s "
        }

        this <= -999_500 -> {
            val rounded: Long = (this - 500_000) / 1_000_000
            "$rounded ms"
        }

        this <= 0 -> {
            val rounded: Long = (this - 500) / 1_000
            "$rounded µs"
        }

        this < 999_500 -> {
            val rounded: Long = (this + 500) / 1_000
            "$rounded µs"
        }

        this < 999_500_000 -> {
            val rounded: Long = (this + 500_000) / 1_000_000
            "$rounded ms"
        }

        else -> {
            val rounded: Long = (this + 500_000_000) / 1_000_000_000
            "$rounded s "
        }
    }
    // The "s " unit has a trailing space so every unit is two characters wide, and %6s
    // right-aligns the text, as in "  1 ms".
    return String.format("%6s", s)
}

fun isFeatureEnabled(featureName: String): Boolean {
    val flags = FeatureFlags.defaults

    // A name with no match throws RuntimeException. The result is true if any matching feature
    // reports isEnabled.
    val selectedFeatures = Collections.unmodifiableSet(FeatureRegistry.features)
        .filter { feature ->
            feature.name() == featureName
        }
        .toSet()
    if (selectedFeatures.isEmpty()) {
        throw RuntimeException("Unknown feature $featureName")
    }

    for (feature in selectedFeatures) {
        if (feature.isEnabled()) {
            return true
        }
    }
    return false
}

/**
 * A view with no parent falls back to a ViewParent stored under the unload tag; any other tag
 * value gives null.
 */
fun findViewParent(view: View): ViewParent? {
    val parent = view.parent
    if (parent != null) {
        return parent
    } else {
        val tag = view.getTag(R.id.unload)
        return if (tag is ViewParent) {
            tag
        } else null
    }
}

/**
 * The walk returns the nearest owner, checking the view's own tag first. It ends with null when a
 * parent is not a View.
 */
fun findLifecycleOwner(view: View?): j1_2? {
    var v = view
    while (v != null) {
        val owner = v.getTag(R.id.view_tree_lifecycle_owner) as? j1_2
        if (owner != null) {
            return owner
        }
        val parent = findViewParent(v)
        v = if (parent is View) parent else null
    }
    return null
}

/**
 * Passing null clears the tag, so lookups then continue to the parents.
 */
fun setViewLifecycleOwner(view: View, owner: j1_2?) {
    view.setTag(R.id.view_tree_lifecycle_owner, owner)
}

/** Turns a coroutine's exceptional completion state into a failed result. */
fun Any?.unwrapResult(): Any? {
    return if (this is kotlinx.coroutines.w) ResultUtils.createFailure(this.a) else this
}

