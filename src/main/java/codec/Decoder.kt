/*
 * Interface that turns a Base64 string into bytes; implementations choose the decoding.
 */
package codec

interface Decoder {
    fun decode(base64String: String): ByteArray
}
