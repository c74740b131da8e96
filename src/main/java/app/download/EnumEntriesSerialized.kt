/*
 * Serialization proxy that keeps only the enum's Class, taken from the array's component type. On
 * deserialization it rebuilds the entries list from that class's enumConstants as they are at read
 * time.
 */
package app.download

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<out E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any {
        return enumEntriesOf(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
