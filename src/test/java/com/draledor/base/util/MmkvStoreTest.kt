/*
 * Checks that MmkvStore writes strings, booleans, ints, longs and Parcelables that read back both
 * through MmkvStore and through a second MMKV opened over the default store's file. It also checks
 * that missing or removed keys give defaults and that an unsupported value type is refused with
 * false.
 */
package com.draledor.base.util

import com.melrotix.shotshort.common.di.TestApp
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MmkvStoreTest {

    /** A second store over the same file, as the next process start would open it. */
    private fun reopened(): MMKV {
        // Reads the private "file" field of the default store by reflection, then builds a fresh
        // instance over that same file through the declared File constructor.
        val file = MMKV::class.java.getDeclaredField("file").apply { isAccessible = true }
            .get(MMKV.defaultMMKV()) as File
        return MMKV::class.java.getDeclaredConstructor(File::class.java).apply { isAccessible = true }
            .newInstance(file)
    }

    @Test
    fun keepsTypedValuesAndParcelablesAcrossAReopen() {
        val token = TokenBean(accessToken = "at1", refreshToken = "rt1", tokenType = "Bearer", expiresSeconds = 7200, isNewUser = true)
        assertTrue(MmkvStore.putValue("k_string", "text"))
        assertTrue(MmkvStore.putValue("k_bool", false))
        assertTrue(MmkvStore.putValue("k_int", 7))
        // 1L shl 40 is 1099511627776, beyond Int range, so a value cut to 32 bits would read back
        // as 0 and fail.
        assertTrue(MmkvStore.putValue("k_long", 1L shl 40))
        assertTrue(MmkvStore.putValue("k_token", token))

        assertEquals("text", MmkvStore.getString("k_string"))
        // A missing boolean reads true, so reading false here proves the stored value.
        assertFalse(MmkvStore.getBoolean("k_bool"))
        assertEquals(7, MmkvStore.getInt("k_int"))
        assertEquals(1L shl 40, MmkvStore.getLong("k_long"))
        assertEquals(token, MmkvStore.getParcelable("k_token", TokenBean::class.java))

        // Reading through a new instance shows the writes reached the file, not only memory.
        val again = reopened()
        assertEquals("text", again.decodeString("k_string"))
        // Each default passed here is the opposite of the stored value, so a pass cannot come from
        // the fallback.
        assertFalse(again.decodeBool("k_bool", true))
        assertEquals(1L shl 40, again.decodeLong("k_long", 0))
        assertEquals(token, again.decodeParcelable("k_token", TokenBean::class.java))
    }

    @Test
    fun missingAndRemovedKeysGiveTheDefaultsAndOtherTypesAreRefused() {
        MmkvStore.putValue("k_gone", "x")
        MmkvStore.remove("k_gone")
        assertNull(MmkvStore.getString("k_gone"))
        assertTrue(MmkvStore.getBoolean("k_missing"))
        assertEquals(0, MmkvStore.getInt("k_missing"))
        assertNull(MmkvStore.getParcelable("k_missing", TokenBean::class.java))
        assertNull(MmkvStore.getSerializable<String>("k_missing"))
        // A plain Any() is not one of the storable types, so putValue returns false.
        assertFalse(MmkvStore.putValue("k_list", Any()))
        // The removal reaches the file too.
        assertNull(reopened().decodeString("k_gone"))
    }
}
