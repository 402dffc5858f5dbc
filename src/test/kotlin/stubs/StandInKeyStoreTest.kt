package stubs

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import android.content.Context
import keystore.StandInKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInKeyStoreTest {

	@Test
	fun encryptedPreferencesKeepAValueUnderTheStandInKeyStore() {
		StandInKeyStore.install()
		val context: Context = RuntimeEnvironment.getApplication()
		val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
		fun open() = EncryptedSharedPreferences.create(context, "secure", masterKey,
			EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
		open().edit().putString("KeyUuid", "3f2a").commit()
		assertEquals("3f2a", open().getString("KeyUuid", null))
		// stored encrypted: the plain file holds neither the key nor the value
		val plain = context.getSharedPreferences("secure", Context.MODE_PRIVATE).all
		assertEquals(false, plain.keys.contains("KeyUuid") || plain.values.contains("3f2a"))
	}
}
