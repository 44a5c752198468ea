/*
 * Unit checks for the ring SDK's byte-frame parsers, byte helpers, per-function MAC authorisation
 * cache, glucose model lookup and ECG decoder call. Each test builds its bytes or records by hand,
 * so every expected value below can be traced from the arrays written in that test.
 */
package com.obdevex

import com.lorletro.fitcard.EcgSdk
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.obdevex.ringsdk.ext.switch
import com.obdevex.ringsdk.ext.watchAboutBean
import com.obdevex.ringsdk.ppi.RealtimePpiDataParserUtil
import com.obdevex.ringsdk.util.DeviceAuthManager
import com.obdevex.ringsdk.util.The3rdAuthUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RingSdkTest {

    @Test
    fun switchFrameParsesShortLayoutAndRejectsTooShort() {
        // Bytes 3 to 5 hold volume, a middle value and screen-off time. The switch bytes 0,0,1,2
        // read big-endian give 1*256+2 = 258, and the byte 100 follows as the heart-rate warning.
        val frame = byteArrayOf(1, 2, 3, /*vol,bright,off*/ 7, 8, 9, /*switch*/ 0, 0, 1, 2, /*hr*/ 100,
            /*time*/ 24, 1, 2, 3, 4, 5)
        val config = frame.switch()!!
        assertEquals(7.toByte(), config.volume)
        assertEquals(9.toByte(), config.screenOfftime)
        assertEquals(258, config.switchConfig)
        assertEquals(100, config.heartRateWarning)
        assertEquals(10, config.contactCount)
        // A zero-filled 16-byte array is one byte shorter than the 17-byte frame above, and it
        // must give null rather than a partly filled config.
        assertNull(ByteArray(16).switch())
    }

    @Test
    fun watchAboutNeedsFiveTextFields() {
        val head = ByteArray(18) { it.toByte() }
        // Eighteen header bytes precede the text, which has five semicolon-separated fields. The
        // fourth field, "1.2", becomes the software version.
        val full = head + "CN;A;B;1.2;H1".toByteArray()
        val bean = full.watchAboutBean()!!
        assertEquals("1.2", bean.sfVersion)
        assertEquals("H02", bean.hwModel)
        assertEquals(1, bean.bleType)
        // The same header followed by only three fields is too few, so the parser returns null.
        assertNull((head + "CN;A;B".toByteArray()).watchAboutBean())
    }

    @Test
    fun realtimePpiPacketGivesTimedSamples() {
        // header: 2 | 8 (base) | 1 | 1 | rate | len | packge | 4 | unit time | slot, then samples of 10 bytes
        val header = ByteArray(2) + ByteArray(8) + byteArrayOf(0, 0, 25, 10, 10) + ByteArray(4) +
            byteArrayOf(0, 0, 3, -24) + byteArrayOf(1)
        // The header is 2+8+5+4+4+1 = 24 bytes, and its rate byte is 25. Each sample is 10 bytes:
        // 3,32 gives 3*256+32 = 800, followed by an eight-byte value of 42.
        val sample = byteArrayOf(3, 32) + byteArrayOf(0, 0, 0, 0, 0, 0, 0, 42)
        // A zero-filled 10-byte sample is appended so that the parser meets it and has to skip it.
        val data = RealtimePpiDataParserUtil.parseRawPkt(header + sample + ByteArray(10))
        assertEquals(25, data.sampleRate)
        assertEquals(1, data.list.size) // an all-zero sample is dropped
        assertEquals(800, data.list[0].ppi)
        assertEquals(42L, data.list[0].time)
    }

    @Test
    fun byteHelpersKeepLengthsAndSign() {
        // The lengths 2, 0 and 3 cut the bytes into [1,2] and [3,4,5]. The zero length yields no
        // empty part, so two parts remain.
        val parts = byteArrayOf(1, 2, 3, 4, 5).split(intArrayOf(2, 0, 3))
        assertEquals(2, parts.size)
        assertArrayEquals(byteArrayOf(3, 4, 5), parts[1])
        // 0xFFFE is sign-extended from its top bit, which gives -2 rather than 65534.
        assertEquals(-2, byteArrayOf(-1, -2).toIntBigEndian())
    }

    @Test
    fun authorisedMacsAreCachedOncePerFunction() {
        val mac = "AA:BB:CC:DD:EE:01"
        assertFalse(DeviceAuthManager.checkLocalAuthorityStateByType(mac, DeviceAuthManager.AuthType.ECG))
        DeviceAuthManager.addAuthorizedMacByType(mac, DeviceAuthManager.AuthType.ECG)
        // Adding twice must still leave one entry in the saved ECG list, and ECG authorisation
        // must not grant MOOD.
        DeviceAuthManager.addAuthorizedMacByType(mac, DeviceAuthManager.AuthType.ECG)
        assertTrue(DeviceAuthManager.checkLocalAuthorityStateByType(mac, DeviceAuthManager.AuthType.ECG))
        assertFalse(DeviceAuthManager.checkLocalAuthorityStateByType(mac, DeviceAuthManager.AuthType.MOOD))
        assertEquals(1, LocalSave.ecgMacList.count { it == mac })
    }

    @Test
    fun glucoseModelFallsBackToModelOne() {
        fun info(model: String) = The3rdAuthInfo("glu", "", "", "", "", "", "", "", "", "", model, "", "", 0, 0)
        LocalSave.getGluAuthInfo().apply { clear(); add(info("1")); add(info("3")) }
        // Model 3 exists and is returned as is. Model 2 is absent, so the lookup falls back to the
        // entry with model "1".
        assertEquals("3", The3rdAuthUtil.getGluDataModel(3).modelNo)
        assertEquals("1", The3rdAuthUtil.getGluDataModel(2).modelNo)
    }

    @Test
    fun ecgDecoderLoadsOnTheHost() {
        assertEquals(0, EcgSdk.getInstance().addOnePackage(intArrayOf(0x55, 0xAA))[0])
    }
}
