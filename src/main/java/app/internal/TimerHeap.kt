/*
 * Uses the single storage field in one of three ways. It can be a growable LongArray list (add,
 * addAll, get), or a 1-based binary min-heap of TimerTasks ordered by nanoTime (siftUp, remove),
 * or the connection read by zza. In heap mode slots 1..size are occupied and slot 0 is unused.
 * Each task stores its own slot in heapIndex, so moves must update it. Heap comparisons test the
 * sign of a nanoTime difference rather than comparing values directly, which keeps the order right
 * when clock values wrap.
 */
package app.internal

import com.google.android.gms.internal.play_billing.zzp
import com.google.android.gms.internal.play_billing.zzr
import fileio.TimerTask

@Suppress("UNCHECKED_CAST")
class TimerHeap : zzr {
    /**
     * The number of stored elements; also handed on by [zza].
     */
    var size: Int = 0

    /**
     * A [LongArray], a 1-based heap of [TimerTask]s or the [BillingConnection] used by [zza].
     */
    var storage: Any? = null

    /**
     * Default capacity is 32 values.
     */
    constructor() : this(32)

    constructor(initialCapacity: Int) {
        storage = LongArray(initialCapacity)
    }

    // Leaves both fields at their defaults.
    constructor(first: Int, second: Int)

    fun add(value: Long) {
        val count = size
        val values = storage as LongArray
        // Doubles capacity when full, e.g. 32 becomes 64.
        if (count == values.size) {
            storage = values.copyOf(count * 2)
        }
        (storage as LongArray)[size++] = value
    }

    fun addAll(newElements: LongArray) {
        val newSize = size + newElements.size
        val values = storage as LongArray
        if (newSize > values.size) {
            // Grows to the larger of double or the exact need: size 30 in capacity 32 plus 50
            // values gives 80, since 80 exceeds 64.
            storage = values.copyOf(maxOf(values.size * 2, newSize))
        }
        System.arraycopy(newElements, 0, storage as LongArray, size, newElements.size)
        size = newSize
    }

    operator fun get(
        index: Int
    ): Long {
        // Checks against the element count, not the array capacity.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return (storage as LongArray)[index]
    }

    /**
     * Moves [task] up from [index] until its parent is not later than it.
     */
    fun siftUp(
        index: Int,
        task: TimerTask
    ) {
        var k = index
        while (true) {
            // The parent slot is k / 2. A result of 0 means k is the root at slot 1.
            val j = k shr 1
            if (j == 0) break
            val parent = (storage as Array<TimerTask?>)[j]!!
            // Stops when the task is not earlier than its parent, so equal times stay below.
            if (task.nanoTime - parent.nanoTime >= 0L) break
            // Moves the parent down one level into slot k and updates its recorded slot.
            parent.heapIndex = k
            (storage as Array<TimerTask?>)[k] = parent
            k = j
        }
        (storage as Array<TimerTask?>)[k] = task
        task.heapIndex = k
    }

    fun remove(c: TimerTask) {
        var k = c.heapIndex
        // A heapIndex of -1 marks a task that is not in the heap.
        require(k != -1)
        val heap = storage as Array<TimerTask?>
        // With 1-based slots, the last element sits at index size.
        val lastIndex = size
        val s = heap[lastIndex]!!
        c.heapIndex = -1
        heap[lastIndex] = null
        size = lastIndex - 1
        if (c === s) return // We removed the last element
        // The order is negative when s is later than c (sift down), positive when s is earlier
        // (sift up), and zero when the times are equal. For example, c at 100 and s at 150 gives
        // 0.compareTo(50) = -1.
        val order = 0L.compareTo(s.nanoTime - c.nanoTime)
        if (order == 0) {
            heap[k] = s
            s.heapIndex = k
            return
        }
        if (order < 0) {
            // Sift down, children here are at (2 * k) and (2 * k + 1)
            while (true) {
                val i = k shl 1
                val count = size
                var child: TimerTask
                if (i + 1 <= count) {
                    child = heap[i]!! // Left child
                    val rightChild = heap[i + 1]!!
                    // Picks the earlier child; on a tie the right child wins.
                    if (rightChild.nanoTime - child.nanoTime <= 0L) child = rightChild
                } else {
                    if (i > count) break
                    child = heap[i]!!
                }
                // Stops once the earliest child is not earlier than s.
                if (child.nanoTime - s.nanoTime >= 0L) break
                val childIndex = child.heapIndex
                child.heapIndex = k
                heap[k] = child
                k = childIndex // Go down
            }
            heap[k] = s
            s.heapIndex = k
            return
        }
        // s is earlier than the removed task, so it may need to rise toward the root.
        siftUp(k, s)
    }

    override fun zza(connection: zzp): Any {
        // In this mode storage holds the connection, and size is passed as the second argument to
        // schedule.
        val client = storage as BillingConnection
        val count = size
        client.schedule(ReconnectRunnable(client, connection), count)
        return "reconnectIfNeeded"
    }
}
