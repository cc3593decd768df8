/*
 * Encrypts a string with AES/CBC/PKCS5 padding and returns the ciphertext as single-line Base64.
 * Each call rebuilds the key from a fixed UTF-8 literal before making a new Cipher, so no setup
 * call is needed. The listed crypto exceptions are logged and reported to Crashlytics instead of
 * thrown, which leaves an empty result.
 */
package crypto

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger2
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesEncryptor {
  /**
   * Rewritten by initKey at the start of each encrypt call.
   */
  private var key: SecretKeySpec? = null

  private fun initKey() {
    key = SecretKeySpec(
      "AES_KEY_16_BYTES".toByteArray(StandardCharsets.UTF_8),
      "AES"
    )
  }

  @JvmStatic
  fun encrypt(tobeEncrypted: String): String {
    initKey()
    // Stays empty if any caught exception occurs, and that empty string is what the caller then
    // receives.
    var encryptedKey = ""
    try {
      val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
      // The key bytes also serve as the IV
      cipher.init(
        Cipher.ENCRYPT_MODE, key,
        IvParameterSpec("AES_KEY_16_BYTES".toByteArray(StandardCharsets.UTF_8))
      )
      encryptedKey =
        Base64.encodeToString(cipher.doFinal(tobeEncrypted.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: NoSuchAlgorithmException) {
      log(e)
    } catch (e: NoSuchPaddingException) {
      log(e)
    } catch (e: InvalidKeyException) {
      log(e)
    } catch (e: InvalidAlgorithmParameterException) {
      log(e)
    } catch (e: IllegalBlockSizeException) {
      log(e)
    } catch (e: BadPaddingException) {
      log(e)
    }
    return encryptedKey.trim { it <= ' ' }
  }


  /**
   * Sends the message to Logger2 and Crashlytics only when it is non-null, but always records the
   * exception itself.
   */
  private fun log(ex: Exception) {
    if (ex.message != null) {
      Logger2.error(
        AesEncryptor::class.java.simpleName, ex.message!!
      )
      FirebaseCrashlytics.getInstance().log(ex.message!!)
    }
    FirebaseCrashlytics.getInstance().recordException(ex)
  }
}
