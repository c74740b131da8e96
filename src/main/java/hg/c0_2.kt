package hg

import androidx.core.view.v0_2
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import fileio.f_2

// Request body that copies everything readable from a file descriptor; it can be written only once.
class c0_2 (
    descriptor: FileDescriptor,
    mediaType: u
) : e0_2() {
    @JvmField val a: u = mediaType
    @JvmField val b: FileDescriptor = descriptor

    override fun contentType(): u = a
    /**
     * The stream reads from the descriptor's current position, so a second write would start where
     * the first stopped.
     */
    override fun isOneShot(): Boolean = true

    @Throws(IOException::class)
    override fun writeTo(sink: f_2) {
        // Closing this stream also closes the descriptor.
        FileInputStream(b).use { input ->
            sink.u().X(v0_2.o(input))
        }
    }
}
