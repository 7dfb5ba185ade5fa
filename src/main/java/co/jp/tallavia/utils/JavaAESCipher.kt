package co.jp.tallavia.utils

import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * encrypt/decrypt(String) use AES-CBC with the key cut to 16 characters and produce
 * "cipherBase64:ivBase64". encryptGcm uses the whole key.
 */
object JavaAESCipher {
    private const val TAG_LENGTH_BIT = 128
    private const val ENCRYPT_ALGO = "AES_256/GCM/NoPadding"
    private const val CIPHER_NAME = "AES/CBC/PKCS5PADDING"
    private const val CIPHER_KEY_LEN = 16 //128 bits
    private const val CIPHER_TAG_LEN = 16 //128 bits

    private var key = "AES_KEY_PLACEHOLDER_32_CHARS_XXX"

    fun encrypt(data: String): String? {
        return try {
            // Padded or cut to 16 bytes here only: the shared key stays whole for encryptGcm.
            var key = JavaAESCipher.key
            // Example: a 10-character key gets six '0's, and a 32-character key keeps its first
            // 16. Lengths count characters, so non-ASCII keys give more than 16 UTF-8 bytes.
            if (key.length < CIPHER_KEY_LEN) {
                val numPad = CIPHER_KEY_LEN - key.length
                for (i in 0 until numPad) {
                    key += "0" //0 pad to len 16 bytes
                }
            } else if (key.length > CIPHER_KEY_LEN) {
                key = key.substring(0, CIPHER_KEY_LEN) //truncate to 16 bytes
            }
            val skeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher: Cipher = Cipher.getInstance(CIPHER_NAME)
            // AES blockSize is 16, so every call uses a fresh 16-byte random IV.
            val ivBytes = getRandomNonce(cipher.blockSize)
            val IV = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IV)
            val encrypted: ByteArray = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))

            // The standard Base64 alphabet has no ':', so decrypt can split on it.
            Base64.encodeToString(encrypted, Base64.NO_WRAP) + ":" +
                    Base64.encodeToString(ivBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The key's UTF-8 bytes must number 32 for AES_256, or init throws and null is returned.
     * Example: a 5-byte plaintext gives 12 + 16 + 5 = 33 bytes before Base64.
     */
    fun encryptGcm(data: String) : String? {
        return try {
            //Create Cipher instance
            val cipher: Cipher = Cipher.getInstance(ENCRYPT_ALGO)

            //Generate key from raw key
            val skeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES_256")

            //Generate random 12 byte nonce.
            val nonce = getRandomNonce(12)

            //Create gcm parameters using auth tag length and nonce created above
            val gcmParameterSpec = GCMParameterSpec(TAG_LENGTH_BIT, nonce)

            //Initialize cipher to encrypt mode with given key and parameters
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, gcmParameterSpec)

            //Encrypt plain text
            var cipherText: ByteArray = cipher.doFinal(data.toByteArray(Charsets.UTF_8))

            //Extract last 16 byte auth tag from cipher text
            val tag = cipherText.copyOfRange(cipherText.size - CIPHER_TAG_LEN, cipherText.size)

            //Extract actual cipher text from encrypted data
            cipherText = cipherText.copyOfRange(0, cipherText.size - CIPHER_TAG_LEN)

            //Final cipher text format is [randomNonce + tag + cipher]
            Base64.encodeToString(nonce + tag + cipherText, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decrypt(text: ByteArray, iv: ByteArray): String {
        return try {
            val cipher: Cipher = Cipher.getInstance(ENCRYPT_ALGO)
            val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES_256")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            String(cipher.doFinal(text), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun decrypt(data: String): String? {
        return try {
            // A missing IV part throws IndexOutOfBounds and yields null; segments after the second
            // are ignored.
            val parts: List<String> = data.split(":")
            val IV = IvParameterSpec(Base64.decode(parts[1], Base64.DEFAULT))
            // The same 16-byte key that encrypt uses.
            val pwdhash = key.padEnd(CIPHER_KEY_LEN, '0').substring(0, CIPHER_KEY_LEN)
            val skeySpec = SecretKeySpec(pwdhash.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher: Cipher = Cipher.getInstance(CIPHER_NAME)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, IV)
            val decrypted: ByteArray = cipher.doFinal(Base64.decode(parts[0], Base64.DEFAULT))
            String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // A wrong key, malformed Base64 and bad padding all end here as null.
            null
        }
    }

    fun getRandomNonce(numBytes: Int): ByteArray {
        val nonce = ByteArray(numBytes)
        SecureRandom().nextBytes(nonce)
        return nonce
    }
}
