/*
 * Gets an RSA private key under the alias "hoge" from the Android Keystore, generating a
 * decrypt-only key pair with PKCS#1 padding on first use. The KeyStore is loaded once per
 * instance, lazily, and reused by later calls. privateKey() is an alias of
 * getOrCreatePrivateKey().
 */
package app.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Calendar
import javax.security.auth.x500.X500Principal

class PrivateKeyProvider {
    /** Provider(JCEサブシステムでの暗号処理を実装したモジュール)は1つ */
    private val keyStore = lazy {
        var keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore?.load(null)
        keyStore ?: throw Throwable("Providerがnullになりました。AndroidKeyStoreがサポートされていない端末です。")
    }

    fun getOrCreatePrivateKey(): PrivateKey {
        return if (keyStore.value.containsAlias("hoge")) {
            keyStore.value.getKey("hoge", null) as PrivateKey
        } else {
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            // The key is valid from now for 100 years.
            endCal.add(Calendar.YEAR, 100)
            val spec = KeyGenParameterSpec.Builder("hoge", KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setCertificateSubject(X500Principal("CN=%s".format("hoge")))
                    .setCertificateSerialNumber(BigInteger.valueOf(100000))
                    .setKeyValidityStart(startCal.getTime())
                    .setKeyValidityEnd(endCal.getTime())
                    .build()
            generator.initialize(spec)
            // Generating the pair stores it in the Keystore under the alias, so later calls take
            // the containsAlias branch.
            val keyPair = generator.generateKeyPair()
            keyPair.private
        }
    }

    fun privateKey(): PrivateKey = getOrCreatePrivateKey()

}
