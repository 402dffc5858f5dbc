// Stand-in for the Android key store (a host part that Robolectric lacks), for MasterKey and EncryptedSharedPreferences.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the Android key store (a host part that Robolectric lacks): a plain JCA provider named
 * "AndroidKeyStore" with the KeyStore and the AES KeyGenerator that MasterKey and EncryptedSharedPreferences use.
 * Keys are plain AES keys kept in memory for the life of the JVM, under the alias that the KeyGenParameterSpec names.
 * Call [install] once (test or launcher) before the app's encrypted preferences are opened.
 */
object StandInKeyStore {

	const val NAME = "AndroidKeyStore"
	private val keys = ConcurrentHashMap<String, SecretKey>()

	@JvmStatic
	fun install() {
		if (Security.getProvider(NAME) == null) Security.addProvider(StandInProvider())
	}

	private class StandInProvider : Provider(NAME, "1.0", "Stand-in for the Android key store") {
		init {
			putService(object : Service(this, "KeyStore", NAME, KeyStoreSpi::class.java.name, null, null) {
				override fun newInstance(constructorParameter: Any?): Any = Store()
			})
			putService(object : Service(this, "KeyGenerator", "AES", KeyGeneratorSpi::class.java.name, null, null) {
				override fun newInstance(constructorParameter: Any?): Any = AesGenerator()
			})
		}
	}

	/** Generates a random AES key and keeps it under the spec's alias. */
	private class AesGenerator : KeyGeneratorSpi() {
		private var alias: String? = null
		private var bits = 256
		private var random = SecureRandom()

		override fun engineInit(random: SecureRandom?) {
			random?.let { this.random = it }
		}

		override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
			val spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("KeyGenParameterSpec expected")
			alias = spec.keystoreAlias
			if (spec.keySize > 0) bits = spec.keySize
			engineInit(random)
		}

		override fun engineInit(keysize: Int, random: SecureRandom?) {
			bits = keysize
			engineInit(random)
		}

		override fun engineGenerateKey(): SecretKey {
			val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
			alias?.let { keys[it] = key }
			return key
		}
	}

	/** The key store view of the kept keys: load, look up, list and delete. */
	private class Store : KeyStoreSpi() {
		override fun engineLoad(stream: InputStream?, password: CharArray?) {}
		override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
		override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
		override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
		override fun engineDeleteEntry(alias: String) {
			keys.remove(alias)
		}
		override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
		override fun engineSize() = keys.size
		override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
			keys[alias] = key as SecretKey
		}
		override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
		override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
		override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
		override fun engineGetCertificate(alias: String): Certificate? = null
		override fun engineGetCertificateAlias(cert: Certificate): String? = null
		override fun engineIsCertificateEntry(alias: String) = false
		override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
		override fun engineStore(stream: OutputStream?, password: CharArray?) {}
	}
}
