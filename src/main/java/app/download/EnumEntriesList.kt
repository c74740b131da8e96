/*
 * Read-only list over an enum constant array that answers membership and position by ordinal
 * instead of scanning. It serializes through EnumEntriesSerialized rather than as itself.
 */
package app.download

import java.io.InvalidObjectException
import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<out T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // This runs in constant time: with entries [A, B, C], B has ordinal 1 and entries[1] is B,
        // so the result is true. An ordinal outside the array gives null and therefore false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) === element) return ordinal
        return -1
    }

    /**
     * The ordinal lookup leaves at most one candidate index, so the first and last index are
     * always the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    /**
     * Direct deserialization of this class is rejected; streams must carry the proxy produced by
     * writeReplace.
     */
    private fun readObject(ois: java.io.ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
