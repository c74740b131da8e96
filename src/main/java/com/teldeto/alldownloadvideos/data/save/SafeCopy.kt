package com.teldeto.alldownloadvideos.data.save

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies this stream into outputStream and closes both, also when the copy fails; callers pass
 * a freshly opened output and don't close it themselves.
 */
fun InputStream.safeCopyInto(outputStream: OutputStream) {
    use { input ->
        outputStream.use { output ->
            input.copyTo(output)
        }
    }
}
