/*
 * Streams bytes from a segmented Buffer into a FileOutputStream and removes each written byte from
 * the buffer, recycling segments once they are emptied; flush, close and the timeout are passed
 * straight through.
 */
package fileio

import java.io.FileOutputStream
import java.io.IOException

/** A sink that writes to `out`. */
class FileOutputStreamSink(
    private val out: FileOutputStream,
    private val timeout: Timeout
) : Sink {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a byteCount larger than source.size before any bytes are written.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Each pass writes no more than the head segment's readable bytes, e.g. 100 remaining
            // with 30 readable in the head copies 30 this pass.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()

            // Segment fully consumed: unlink it and return it to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() = out.flush()

    @Throws(IOException::class)
    override fun close() = out.close()

    override fun timeout() = timeout

    override fun toString() = "sink($out)"
}
