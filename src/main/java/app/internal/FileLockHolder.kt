/*
 * Keeps one of three payloads in the shared name and value fields, chosen by constructor: a
 * lock-file path (kind 2), a request description with a message (kind 1), or a pair of lists (kind
 * 0). toString formats only kind 1 specially. lock reads name as a file path and keeps the opened
 * channel in value, so value being null means no lock is held yet.
 */
package app.internal

import requests.RequestBuilder
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

public class FileLockHolder {
    public val kind: Int

    public val name: Any?

    public var value: Any?

    public constructor(filename: String) {
        kind = 2

        // For example "data/db" becomes "data/db.lck".
        name = "$filename.lck"

        value = null
    }

    public constructor(source: RequestBuilder, message: String) {
        kind = 1

        name = source.describe()

        value = message
    }

    public constructor(source: RequestBuilder, format: String, args: Array<Any?>) {
        kind = 1

        name = source.describe()

        // String.format here uses the default locale.
        value = String.format(format, *args)
    }

    public constructor(first: List<*>, second: List<*>) {
        kind = 0

        name = first

        value = second
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "<${name as String?}>: ${value as String?}"
            else -> super.toString()
        }
    }

    /**
     * Opens the file named by [name] and takes a lock on its channel,
     * unless a channel is already held.
     */
    public fun lock() {
        val name = name as String?

        if ((value as FileChannel?) == null) {
            try {
                val f = File(name)
                // The mkdirs result is not checked; if the directory still cannot be created, the
                // stream constructor throws and the catch handles it.
                f.parentFile?.mkdirs()
                val ch = FileOutputStream(f).channel
                // The channel is stored before locking so the catch can close it if lock throws.
                value = ch
                // lock blocks until the exclusive lock is granted. The returned FileLock is
                // dropped, but the lock lasts as long as the channel stays open.
                ch?.lock()
            } catch (e: Throwable) {
                val persistChannel: FileChannel? = value as FileChannel?
                persistChannel?.close()
                // Resetting to null lets a later call retry from scratch.
                this.value = null
                throw IllegalStateException(
                    "Unable to lock file: '$name'.",
                    e
                )
            }
        }
    }
}
