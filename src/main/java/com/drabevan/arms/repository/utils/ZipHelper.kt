/*
 * Turns compressed response bytes into text. The gzip path reads the whole stream, and the zlib
 * path inflates raw data in 1 KB steps; both decode the result with the named charset.
 */
package com.drabevan.arms.repository.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater

/**
 * 解压 gzip / zlib 响应体
 */
object ZipHelper {

    @JvmStatic
    fun decompressForGzip(compressed: ByteArray, charsetName: String): String {
        // use closes the gzip stream even when reading or decoding throws.
        GZIPInputStream(ByteArrayInputStream(compressed)).use { input ->
            return String(input.readBytes(), Charset.forName(charsetName))
        }
    }

    @JvmStatic
    fun decompressToStringForZlib(bytesToDecompress: ByteArray, charsetName: String): String {
        val inflater = Inflater()
        inflater.setInput(bytesToDecompress)
        val out = ByteArrayOutputStream(bytesToDecompress.size)
        val buffer = ByteArray(1024)
        try {
            while (!inflater.finished()) {
                val count = inflater.inflate(buffer)
                // The loop stops when the inflater produced nothing and needs more input or a
                // dictionary, so truncated data ends the loop and keeps the text decoded so far.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(buffer, 0, count)
            }
        } finally {
            // end releases the inflater's native memory, also when inflate throws.
            inflater.end()
        }
        return String(out.toByteArray(), Charset.forName(charsetName))
    }
}
