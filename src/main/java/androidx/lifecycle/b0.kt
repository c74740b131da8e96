/*
 * Static helpers grouped on one class: an empty MutableStore, null checks, a Room flow over table
 * ids, math on 2D vectors packed into a Long, Bundle reads that fail on missing keys, a
 * lifecycle's lazily created scope, the last value of a stepped range, a list accumulator and rgba
 * text. Vectors keep X in the high 32 bits and Y in the low 32 bits, and every vector result goes
 * back through f_2.a.
 */
package androidx.lifecycle

import android.graphics.Color
import android.os.Bundle
import androidx.collection.f_2
import androidx.room.coroutines.k_2
import geometry.PointMapping
import kotlinx.coroutines.Dispatchers
import state.StateErrors
import store.MutableStore
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt

/**
 * Keeps nothing: a always returns null, and b and clear ignore their calls.
 */
class b0 : MutableStore {
    override fun a(): Map<Any?, Any?>? {
        return null
    }

    override fun b(map: Map<Any?, Any?>?) {}

    override fun clear() {}

    companion object {
        const val a = 0

        @JvmStatic
        fun c(size: Int, v: Array<Any?>) {
            for (i in 0 until size) {
                if (v[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun d(db: androidx.room.u, tables: Array<String>, block: Function1<*, Any?>): k_2 {
            val tracker = db.g()
            val tableNames = tables.copyOf()
            val impl = tracker.b
            // View names are replaced by the tables they read from.
            val resolvedTableNames = buildSet<String> {
                for (table in tableNames) {
                    val viewTables = impl.c[table.lowercase()]
                    if (viewTables != null) {
                        addAll(viewTables)
                    } else {
                        add(table)
                    }
                }
            }.toTypedArray()
            val tableIds = IntArray(resolvedTableNames.size)
            for (i in resolvedTableNames.indices) {
                val table = resolvedTableNames[i]
                // One unknown name fails the whole call before any flow is built.
                tableIds[i] = impl.f[table.lowercase()]
                    ?: throw IllegalArgumentException("There is no table with name $table")
            }
            val flow = kotlinx.coroutines.flow.h_2.b(
                kotlinx.coroutines.flow.s0_2(
                    androidx.room.l0_2(impl, tableIds, true, resolvedTableNames, null)
                ),
                -1
            )
            return k_2(flow, db, block)
        }

        @JvmStatic
        fun e(vector: Long, scale: Float): Long {
            return f_2.a(l(vector) / scale, m(vector) / scale)
        }

        @JvmStatic
        fun f(lhs: Long, rhs: Long): Float {
            return l(lhs) * l(rhs) + m(lhs) * m(rhs)
        }

        @JvmStatic
        fun g(vector: Long): Long {
            val length = sqrt(l(vector) * l(vector) + m(vector) * m(vector))
            if (!(length > 0.0f)) {
                throw IllegalArgumentException("Can't get the direction of a 0-length vector")
            }
            return e(vector, length)
        }

        @JvmStatic
        fun h(bundle: Bundle, key: String): Int {
            val value = bundle.getInt(key, Int.MIN_VALUE)
            // Int.MIN_VALUE may be stored; a second lookup with another default tells it from a missing key.
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                // h returns Int and this branch has no return, so keyNotFound must return Nothing
                // and never comes back normally.
                StateErrors.keyNotFound(key)
            } else {
                return value
            }
        }

        @JvmStatic
        fun i(obj: a0): w {
            val lifecycle = obj.lifecycle
            val internalScope = lifecycle.a.a as AtomicReference<Any?>

            while (true) {
                // An existing scope is returned as is.
                val current = internalScope.get() as w?
                if (current != null) {
                    return current
                }

                val plus = kotlinx.coroutines.m_2.a() + Dispatchers.Main.immediate
                val w5 = w(lifecycle, plus)

                // Only the scope that gets stored first is started; otherwise the stored one is read again.
                do {
                    // A caller that loses the race drops its unstarted w5 and returns the winner's
                    // scope through the outer loop.
                    if (internalScope.compareAndSet(null, w5)) {
                        // v(w5, null) is launched only after w5 is stored, so a dropped scope
                        // never runs it.
                        kotlinx.coroutines.h_2.c(
                            w5,
                            Dispatchers.Main.immediate,
                            null,
                            v(w5, null),
                            2
                        )
                        return w5
                    }
                } while (internalScope.get() == null)
            }
        }

        @JvmStatic
        fun j(start: Int, stop: Int, step: Int): Int {
            fun mod(value: Int, divisor: Int): Int {
                val r = value % divisor
                return if (r < 0) r + divisor else r
            }

            if (step > 0) {
                if (start < stop) {
                    return stop - mod(mod(stop, step) - mod(start, step), step)
                }
            } else if (step < 0) {
                if (start > stop) {
                    val r = -step
                    return stop + mod(mod(start, r) - mod(stop, r), r)
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
            return stop
        }

        @JvmStatic
        fun k(bundle: Bundle, key: String): Bundle {
            val value = bundle.getBundle(key)
            // A key whose value is not a Bundle also reads as null here and is reported as
            // missing.
            if (value == null) {
                StateErrors.keyNotFound(key)
            } else {
                return value
            }
        }

        /** X of two floats packed into a long. */
        @JvmStatic
        fun l(packed: Long): Float {
            // toInt keeps only the low 32 bits after the shift, so sign extension from shr does
            // not reach the X bits.
            return java.lang.Float.intBitsToFloat((packed shr 32).toInt())
        }

        /** Y of two floats packed into a long. */
        @JvmStatic
        fun m(packed: Long): Float {
            return java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
        }

        @JvmStatic
        fun n(lhs: Long, rhs: Long): Long {
            return f_2.a(l(lhs) - l(rhs), m(lhs) - m(rhs))
        }

        /**
         * Adds an item to an existing list, returns the item alone when there is nothing yet, or
         * builds a new list of the existing value and the item.
         */
        @JvmStatic
        fun o(existing: Any?, item: Any?): Any? {
            if (existing == null) {
                return item
            }
            if (existing is ArrayList<*>) {
                (existing as ArrayList<Any?>).add(item)
                return existing
            }
            val list = ArrayList<Any?>(4)
            list.add(existing)
            list.add(item)
            return list
        }

        @JvmStatic
        fun p(lhs: Long, rhs: Long): Long {
            return f_2.a(l(lhs) + l(rhs), m(lhs) + m(rhs))
        }

        @JvmStatic
        fun q(lhs: Long, rhs: Float): Long {
            return f_2.a(l(lhs) * rhs, m(lhs) * rhs)
        }

        @JvmStatic
        fun r(color: Int): String {
            // Locale.US keeps a dot as the decimal separator; for example, 0x80FF0000 gives
            // rgba(255,0,0,0.502).
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun s(vector: Long, transformation: PointMapping.Mapper): Long {
            // The mapped point comes back packed the same way and is split with the same shift and
            // mask as l and m.
            val it = transformation.map(l(vector), m(vector))
            return f_2.a(
                java.lang.Float.intBitsToFloat((it shr 32).toInt()),
                java.lang.Float.intBitsToFloat((it and 4294967295L).toInt())
            )
        }
    }
}
