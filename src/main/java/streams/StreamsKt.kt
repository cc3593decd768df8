package streams

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies this stream to the given output stream, returning the number of bytes copied
 *
 * @param out the output stream to write the data to, not closed by this function
 * @param bufferSize the size in bytes of the buffer used to read the data, defaults to 8 KiB
 * @return the number of bytes copied
 */
@Throws(IOException::class)
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Long, so totals past Int.MAX_VALUE don't overflow.
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // read returns -1 only at end of stream; zero-byte reads keep looping.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
