/*
 * Encrypts and decrypts strings with AES in CBC mode, and encrypts strings for an RSA public key
 * supplied by the caller, returning Base64 text. The AES key and IV both come from the same fixed
 * 16-character string, so encrypt and decrypt only work together or with a peer that uses those
 * bytes. Each AES call rebuilds the shared secretKey field before using it, so no call order is
 * needed. The listed crypto failures are logged to Logger2 and Crashlytics and become an empty
 * string (AES) or null (RSA) instead of being thrown.
 */
package app.crypto

import logging.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtils {

    /**
     * Shared by both AES methods. initSecretKey reassigns it at the start of each call, so it is
     * never read while still null.
     */
    private var secretKey: SecretKeySpec? = null


    @JvmStatic
    fun encrypt(tobeEncrypted: String): String {
        initSecretKey()

        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            // CBC needs a 16-byte IV. The string is 16 ASCII characters, so its UTF-8 bytes fit
            // exactly; any other length would raise InvalidAlgorithmParameterException.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(  "PLACEHOLDER_KEY!".toByteArray(StandardCharsets.UTF_8)))
            android.util.Base64.encodeToString(
                cipher.doFinal(
                    tobeEncrypted.toByteArray(StandardCharsets.UTF_8)
                ),
                android.util.Base64.NO_WRAP
            ).trim { it <= ' ' }
        } catch (e: NoSuchAlgorithmException) {
            // Text is logged only when the exception has a message, but recordException below runs
            // either way. Exception types not listed here, such as runtime exceptions, reach the
            // caller.
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: NoSuchPaddingException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: InvalidKeyException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: InvalidAlgorithmParameterException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: IllegalBlockSizeException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: BadPaddingException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    @JvmStatic
    fun decrypt(encryptedText: String?): String {
        // Null input returns the same empty string used for every failure, so a caller cannot tell
        // null input, a failure and an empty plaintext apart.
        if (encryptedText == null) return ""

        return try {
            initSecretKey()
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec( "PLACEHOLDER_KEY!".toByteArray(StandardCharsets.UTF_8)))
            // Base64.DEFAULT also accepts the NO_WRAP output of encrypt. Malformed Base64 throws
            // IllegalArgumentException, which none of the catches handle. A wrong key or changed
            // ciphertext usually ends in BadPaddingException and an empty result.
            String(cipher.doFinal(android.util.Base64.decode(encryptedText, android.util.Base64.DEFAULT)), StandardCharsets.UTF_8)
        } catch (e: NoSuchAlgorithmException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: NoSuchPaddingException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: InvalidKeyException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: InvalidAlgorithmParameterException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: IllegalBlockSizeException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: BadPaddingException) {
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    /**
     * Uses the same 16-byte string as the IV, which gives a 128-bit AES key.
     */
    private fun initSecretKey() {
        secretKey = SecretKeySpec("PLACEHOLDER_KEY!".toByteArray(StandardCharsets.UTF_8), "AES")
    }


    @JvmStatic
    fun encryptWithPublicKey(plainText: String, publicKeyBase64: String?): String? {
        return try {
            val keyFactory = KeyFactory.getInstance("RSA")
            // Expects Base64 of an X.509 SubjectPublicKeyInfo structure; any other encoding fails
            // with InvalidKeySpecException.
            val publicKey: PublicKey = keyFactory.generatePublic(
                X509EncodedKeySpec(
                    android.util.Base64.decode(
                        publicKeyBase64,
                        android.util.Base64.DEFAULT
                    )
                )
            )
            // PKCS#1 v1.5 limits the plaintext to the key size in bytes minus 11. For example, a
            // 2048-bit key allows 256 - 11 = 245 bytes, and longer input throws
            // IllegalBlockSizeException.
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encryptedBytes: ByteArray =
                cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
            // Unlike encrypt, Base64.DEFAULT wraps lines and adds a trailing newline. A 2048-bit
            // key gives 256 bytes, which is 344 characters before the line breaks.
            android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.DEFAULT)
        } catch (e: Exception) {
            // Every Exception is caught, so any failure, including a bad key or oversized input,
            // returns null after logging.
            e.message?.let { it ->
                Logger2.logError(CipherUtils::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
}
