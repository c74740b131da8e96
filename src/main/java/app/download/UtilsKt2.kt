/*
 * Standalone top-level helpers with no shared state: small parsers and throw helpers, a file
 * utility, a URL utility, and a BufferSink extension that drains a ByteBuffer segment by segment.
 */
package app.download

import ads.isEmptyBuffer
import cg.BufferSink
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.min

const val ZERO = 0

/**
 * Accepts either letter case: 'c' and 'C' both give 12, and any other non-hex character throws.
 */
fun hexDigitValue(char: Char): Int {
    return when (char) {
        in '0'..'9' -> char - '0'
        in 'a'..'f' -> char - 'a' + 10
        in 'A'..'F' -> char - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $char")
    }
}

fun requirePositiveParallelism(parallelism: Int) = require(parallelism >= 1) {
    "Expected positive parallelism level, but got $parallelism"
}

/**
 * Does nothing for a path with no parent or with an existing parent; otherwise it creates the
 * whole missing directory chain.
 */
fun File.ensureParentDirectory() {
    if (this.parentFile != null && !this.parentFile!!.exists()) {
        this.parentFile?.mkdirs()
    }
}

fun <E : Enum<E>> enumEntriesOf(entries: Array<out E>): EnumEntriesList<E> {
    return EnumEntriesList(entries)
}

fun throwMissingSavedState(key: String): Nothing {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. " +
                "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
    )
}

fun normalizeInstagramReelUrl(url: String, embed: Boolean): String {
    var normalized = if ("/p/" in url) url.replace("/p/", "/reel/") else url
    normalized = normalized.replace("reels", "reel")
    val match = if ("reels" in normalized) {
        Regex("(https://www.instagram.com/reels/[^/?]+)").find(normalized)
    } else {
        Regex("(https://www.instagram.com/reel/[^/?]+)").find(normalized)
    }
    var base = match?.value ?: normalized
    if (embed) {
        base += "/embed/"
    }
    return base
}

/**
 * Packs two characters as first * 128 + second, so "AB" gives 65 * 128 + 66 = 8386. Both i and i +
 * 1 must be valid indices.
 */
fun readCharPair(i: Int, jStr: String): Int {
    return (jStr[i].code shl 7) + jStr[i + 1].code
}

fun implementedAsIntrinsic(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

/**
 * Copies every remaining byte, advancing the ByteBuffer's position, by repeatedly filling the
 * sink's tail segment.
 */
fun BufferSink.writeBuffer(buffer: ByteBuffer) {
    var remaining = buffer.remaining()

    while (remaining > 0) {
        val segment = this.writableSegment(1)
        val data = segment.data
        val limit = segment.limit
        // Never copies more than the tail's free room: with 250 bytes left and 100 free, this pass
        // moves 100 and the loop continues with 150.
        val toWrite = min(remaining, data.size - limit)
        buffer.get(data, limit, toWrite)
        remaining -= toWrite

        // The segment limit and the sink size are raised only after the copy, so both count just
        // the bytes actually written.
        when {
            toWrite == 1 -> {
                segment.limit += toWrite
                this.size += toWrite.toLong()
            }

            toWrite < 0 || toWrite > segment.remainingCapacity() -> error("Invalid number of bytes written: $toWrite. Should be in 0..${segment.remainingCapacity()}")

            // A zero-byte pass on a segment that holds nothing hands the tail back through
            // recycleTail.
            toWrite == ZERO -> {
                if (segment.isEmptyBuffer()) {
                    this.recycleTail()
                }
            }

            else -> {
                segment.limit += toWrite
                this.size += toWrite.toLong()
            }
        }
    }
}
