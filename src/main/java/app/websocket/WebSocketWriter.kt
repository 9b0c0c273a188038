/*
 * Encodes WebSocket frames into the sink's buffer. Close, ping and pong frames go through
 * writeFrame, which allows payloads of at most 125 bytes and flushes. Data messages are staged in
 * messageBuffer, may be deflated, get a 7-bit, 16-bit or 64-bit length, and are emitted. When
 * masked is set, each frame gets a fresh random 4-byte key from the shared maskKey array, and its
 * payload is XORed through maskCursor. Once writeClose has run, both writers throw IOException;
 * close() releases only the deflater.
 */
package app.websocket

import java.io.Closeable
import java.io.IOException
import java.util.Random
import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.Buffer
import okio.BufferedSink
import okio.ByteString

/**
 * Writes WebSocket frames, optionally masked and compressed, to a sink.
 */
class WebSocketWriter(private val masked: Boolean,
                      private val sink: BufferedSink,
                      private val random: Random,
                      private val compress: Boolean,
                      private val noContextTakeover: Boolean,
                      private val minimumDeflateSize: Long)
    : Closeable {

    /**
     * Set by writeClose even when writing the close frame fails.
     */
    private var closed: Boolean = false

    /**
     * Holds one message payload so it can be deflated and masked in place before being copied to
     * the sink.
     */
    private val messageBuffer = Buffer()

    /**
     * Created on the first compressed message and then reused, so the compression context carries
     * over unless noContextTakeover is set.
     */
    private var deflater: MessageDeflater? = null
    /**
     * Frames are written directly into the sink's buffer; flush or emit then pushes them out.
     */
    private val sinkBuffer: Buffer = sink.buffer
    private val maskKey: ByteArray? = if (masked) ByteArray(4) else null
    private val maskCursor: Buffer.UnsafeCursor? = if (masked) Buffer.UnsafeCursor() else null

    /**
     * Send a close frame with optional code and reason.
     *
     * @param code Status code or `0`.
     * @param reason Reason for shutting down or `null`.
     */
    @Throws(IOException::class)
    fun writeClose(code: Int, reason: ByteString?) {
        var payload = ByteString.EMPTY
        // The payload is a 2-byte big-endian code followed by the reason bytes; for example, code
        // 1000 with reason "bye" gives 5 bytes.
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }
            val buffer = Buffer()
            buffer.writeShort(code)
            if (reason != null) {
                buffer.write(reason)
            }
            payload = buffer.readByteString()
        }

        // The finally block marks the writer closed even if the frame cannot be written.
        try {
            // 8 is the close control opcode
            writeFrame(8, payload)
        } finally {
            closed = true
        }
    }

    @Throws(IOException::class)
    private fun writeFrame(opcode: Int, readData: ByteString) {
        if (closed) throw IOException("closed")

        var b1 = 0
        var data = readData
        val length = data.size
        if (masked) {
            // mask flag
            b1 = b1 or 0x80
        }
        // This check runs before any byte is written, so an oversized payload leaves the sink
        // unchanged.
        if (length > 125) {
            throw IllegalArgumentException("Payload size must be less than or equal to 125")
        }

        // 0x80 is the FIN flag
        val b0 = opcode or 0x80
        sinkBuffer.writeByte(b0)

        // A length of 125 or less fits in the low 7 bits next to the mask flag.
        sinkBuffer.writeByte(b1 or length)
        if (masked) {
            val maskKey = this.maskKey!!
            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)

            if (length > 0) {
                // Recording the offset limits masking to the payload just appended, not to bytes
                // already waiting in sinkBuffer.
                val payloadStart = sinkBuffer.size
                sinkBuffer.write(data)

                // The cursor gives writable access to the buffer's segments; toggleMask XORs the
                // payload with the key, and close releases the cursor for the next frame.
                sinkBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(payloadStart)
                WebSocketProtocol.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            sinkBuffer.write(data)
        }

        sink.flush()
    }

    /**
     * Writes a data message frame with the given opcode, deflating it when compression applies.
     */
    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
        if (closed) throw IOException("closed")

        // The final write of each call drains messageBuffer, so at this point it holds only this
        // message.
        messageBuffer.write(data)

        // 0x80 is the FIN flag
        var b0 = formatOpcode or 0x80
        var b1 = 0
        if (masked) {
            // mask flag
            b1 = b1 or 0x80
        }
        // The threshold is compared with the uncompressed size; with minimumDeflateSize 1024, a
        // 500-byte message is sent uncompressed.
        if (compress && data.size >= minimumDeflateSize) {
            val messageDeflater = this.deflater
                    ?: MessageDeflater(noContextTakeover).also { deflater = it }
            messageDeflater.deflate(messageBuffer)
            // RSV1 marks a compressed message
            b0 = b0 or 0x40
        }

        // The length encoding uses the size after deflation; for example, 300 bytes are written as
        // 126 plus a 2-byte 300, and 70000 bytes as 127 plus an 8-byte length.
        val messageSize = messageBuffer.size
        sinkBuffer.writeByte(b0)

        when {
            messageSize <= 125 -> {
                sinkBuffer.writeByte(b1 or messageSize.toInt())
            }
            messageSize <= 65535 -> {
                // 126: 16-bit length follows
                sinkBuffer.writeByte(b1 or 0x7e)
                sinkBuffer.writeShort(messageSize.toInt())
            }
            else -> {
                // 127: 64-bit length follows
                sinkBuffer.writeByte(b1 or 0x7f)
                sinkBuffer.writeLong(messageSize)
            }
        }

        if (masked) {
            val maskKey = this.maskKey!!
            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)

            if (messageSize > 0) {
                messageBuffer.readAndWriteUnsafe(maskCursor!!)
                // The payload starts at offset 0 because messageBuffer holds nothing else.
                maskCursor.seek(0L)
                WebSocketProtocol.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        }

        // Moving the bytes empties messageBuffer for the next message.
        sinkBuffer.write(messageBuffer, messageSize)
        sink.emit()
    }

    @Throws(IOException::class)
    fun writePing(payload: ByteString) {
        // 9 is the ping control opcode
        writeFrame(9, payload)
    }

    @Throws(IOException::class)
    fun writePong(payload: ByteString) {
        // 10 is the pong control opcode
        writeFrame(10, payload)
    }

    /**
     * The sink is not closed here.
     */
    override fun close() {
        deflater?.close()
    }
}
