/*
 * Decodes a Base64 string into raw bytes using Android's Base64 with DEFAULT flags.
 */
package codec

import android.util.Base64

class Base64Decoder : Decoder {
    override fun decode(base64String: String): ByteArray {
        return Base64.decode(base64String.toByteArray(), Base64.DEFAULT )
    }
}
