/*
 * Decrypts RSA messages with the private key kept in the object, taking raw bytes or a string that
 * may be Base64. The string overload decodes Base64 or keeps the raw UTF-8 bytes, parses the key,
 * and passes both to the byte overload, which uses RSA/ECB/PKCS1Padding.
 */
package co.jp.tallavia.utils

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RSAUtil {

    private const val CRYPTO_METHOD = "RSA"

    // Returns the input as text when it cannot be decrypted
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    fun decrypt(data: ByteArray, privateKey: PrivateKey): String {
        val cipher = Cipher.getInstance("$CRYPTO_METHOD/ECB/PKCS1Padding")
        // Errors from getInstance or init, such as an unusable key, are thrown; only the doFinal
        // step below falls back to the input.
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return try {
            val cipherData = cipher.doFinal(data)
            String(cipherData)
        } catch (e: Exception) {
            String(data)
        }
    }

    @Throws(
        IllegalBlockSizeException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeySpecException::class
    )
    fun decrypt(data: String): String {
        var byteArrayMsg = data.toByteArray()
        // Only text fully matching the pattern is decoded; "hello" (five characters) or Base64
        // with line breaks stays as UTF-8 bytes.
        if (data.isBase64()) {
            byteArrayMsg = Base64.decode(data, Base64.DEFAULT)
        }
        // The key string is parsed again on every call.
        return decrypt(byteArrayMsg, stringToPrivateKey(privateKey))
    }

    @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
    private fun stringToPrivateKey(privateKeyString : String): PrivateKey {
        // The constant must be Base64 of a PKCS#8-encoded RSA key, or generatePrivate throws
        // InvalidKeySpecException.
        val keyBytes = Base64.decode(privateKeyString, Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance(CRYPTO_METHOD).generatePrivate(keySpec)
    }

    private fun String.isBase64() : Boolean {
        // The final group is required, so an empty string is false; "abcd" is true and gets
        // decoded.
        val pattern = Pattern.compile("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)");
        return pattern.matcher(this).matches();
    }

    private const val privateKey = "YOUR_RSA_PRIVATE_KEY_BASE64"
}
