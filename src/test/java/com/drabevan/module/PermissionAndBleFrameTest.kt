/*
 * Checks the permission helpers against Robolectric's shadow grants and system switches, then the
 * BLE join codec. WriteRegPakage splits a command's payload into a header frame and numbered
 * chunks. BleDataCallBackImpl.chunk and merge round-trip a message and report CRC failures in a
 * status byte. LumiFrameData reads an advertisement at fixed offsets. BleData holds session state
 * in static fields: remoteKey and LTMK must be set before saveLoginData derives the session key
 * and nonce that encrypt and decrypt use.
 */
package com.drabevan.module

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.drabevan.module.permission.requestBluetoothPermission
import com.drabevan.module.permission.requestLocationPermission
import com.drabevan.module.permission.requestPermission
import com.drabevan.module.permission.requestPermissionKt
import com.drabevan.module.permission.requestWifiServicePermission
import com.drabevan.module.permission.utils.PermissionUtils
import com.drabevan.module.smart_connect.model.ble.callback.BleDataCallBackImpl
import com.drabevan.module.smart_connect.model.ble.join.BleData
import com.drabevan.module.smart_connect.model.ble.join.LumiFrameData
import com.drabevan.module.smart_connect.model.ble.join.StateData
import com.drabevan.module.smart_connect.model.ble.join.WriteRegPakage
import com.drabevan.module.smart_connect.utils.AESECCUtils
import com.drabevan.module.smart_connect.utils.CRC16
import org.bouncycastle.jce.interfaces.ECPrivateKey
import org.bouncycastle.jce.interfaces.ECPublicKey
import no.nordicsemi.android.ble.data.DataStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Permission helpers and the BLE join frame codec in smart_connect/model/ble/join. */
@RunWith(RobolectricTestRunner::class)
class PermissionAndBleFrameTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun requestPermission_reportsGrantedAndDeniedLists() {
        // CAMERA is granted up front, so the request resolves at once with onGranted and never
        // calls onDenied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var granted: List<String>? = null
        var denied: List<String>? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.requestPermissionKt(Manifest.permission.CAMERA, onGranted = { granted = it }, onDenied = { denied = it })
        assertEquals(listOf(Manifest.permission.CAMERA), granted)
        assertNull(denied)

        // Reset so the next assertNull checks only the second request; denied is still null from
        // the first.
        granted = null
        // The Application receiver with showDialog = false sends the ungranted RECORD_AUDIO
        // straight to onDenied.
        app.requestPermissionKt(Manifest.permission.RECORD_AUDIO, onGranted = { granted = it }, onDenied = { denied = it }, showDialog = false)
        assertNull(granted)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), denied)
    }

    @Test
    fun bluetoothRequests_grantOnceThePermissionsAndTheSwitchAreOn() {
        // Both runtime permissions are granted and the adapter is switched on; the test expects
        // both callbacks to fire in call order.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val granted = mutableListOf<String>()
        activity.requestBluetoothPermission({ granted += "bluetooth" })
        requestPermission(activity, PermissionUtils.PERMISSIONS_BLE_GROUP, { granted += "ble group" })
        assertEquals(listOf("bluetooth", "ble group"), granted)
    }

    @Test
    fun locationRequest_grantsOnceThePermissionsAndTheSwitchAreOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location switch must be on as well as the two location permissions before onGranted
        // runs.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        var granted = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().requestLocationPermission({ granted = true })
        assertTrue(granted)
    }

    @Test
    fun wifiRequest_grantsOnceTheWifiStatePermissionsAreHeld() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)
        var granted: List<String>? = null
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().requestWifiServicePermission({ granted = it })
        // The granted list comes in the order the helper requests, CHANGE before ACCESS, and not
        // in the order they were granted.
        assertEquals(listOf(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE), granted)
    }

    /**
     * Two command bytes, which the header carries at offsets 3–4.
     */
    private val cmd = byteArrayOf(0x00, 0x11)

    @Test
    fun writeFrames_splitIntoHeaderAndTaggedChunks() {
        val data = ByteArray(40) { it.toByte() }
        // With mtu 20, the 40 bytes go as 18 + 18 + 4 after a 2-byte prefix per chunk, so 3 chunks
        // follow the header, 4 frames in all.
        val frames = WriteRegPakage(data, cmd, mtu = 20).dataList

        assertEquals(4, frames.size)
        val header = frames[0]
        assertEquals(20, header.size)
        // Header layout: 0x5A, sequence 0, an unchecked byte, the command, 0xFF 0xFF, the length
        // 40 low byte first, then CRC16 of the whole payload.
        assertEquals(0x5A.toByte(), header[0])
        assertEquals(0, header[1].toInt())
        assertArrayEquals(cmd, header.copyOfRange(3, 5))
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 40, 0), header.copyOfRange(5, 9))
        assertArrayEquals(CRC16.getCRC16(data), header.copyOfRange(9, 11))
        // Chunks are numbered 1, 2, and the last is marked 0xFF instead of 3; stripping each
        // 2-byte prefix gives back the payload.
        assertEquals(listOf(1, 2, 0xFF), frames.drop(1).map { it[1].toInt() and 0xFF })
        assertArrayEquals(data, frames.drop(1).flatMap { it.drop(2) }.toByteArray())
    }

    @Test
    fun splitterAndMerger_roundTripAMessage_andFlagBadCrc() {
        // Only handleData is abstract here; chunk and merge come from BleDataCallBackImpl.
        val codec = object : BleDataCallBackImpl() {
            override fun handleData(cmd: ByteArray, value: ByteArray, device: BluetoothDevice) {}
        }
        val payload = ByteArray(30) { (it * 3).toByte() }
        // 35 bytes: the command, a 0, two 0xFF bytes, and the 30-byte payload.
        val message = cmd + byteArrayOf(0, 0xFF.toByte(), 0xFF.toByte()) + payload
        // chunk is called with rising indexes until it returns null; at mtu 20 that yields the
        // three packets that merge expects.
        val packets = generateSequence(0) { it + 1 }.map { codec.chunk(message, it, 20) }.takeWhile { it != null }.toList()

        val out = DataStream()
        // merge returns true only for the packet that completes the message; the result keeps the
        // command, a status byte of 0 and the payload.
        val done = packets.mapIndexed { i, p -> codec.merge(out, p, i) }
        assertEquals(listOf(false, false, true), done)
        assertArrayEquals(cmd + byteArrayOf(0) + payload, out.toByteArray())

        val corrupt = packets.map { it!!.copyOf() }
        // One byte of the second packet is changed so the CRC check over the message fails.
        corrupt[1][5] = (corrupt[1][5] + 1).toByte()
        val bad = DataStream()
        corrupt.forEachIndexed { i, p -> codec.merge(bad, p, i) }
        // On a CRC failure, the status byte at offset 2 becomes 2, which parseError turns into the
        // message below.
        assertEquals(0x02.toByte(), bad.toByteArray()[2])
        assertEquals("BLE CRC 校验失败", StateData.parseError(2))

        // the next good message is read whole again
        val again = DataStream()
        // After the failed message, merge must start fresh, so the same good packets again
        // complete on the third.
        assertEquals(listOf(false, false, true), packets.mapIndexed { i, p -> codec.merge(again, p, i) })
        assertArrayEquals(cmd + byteArrayOf(0) + payload, again.toByteArray())
    }

    @Test
    fun advertisement_parsesManufacturerModelMacAndFrameControl() {
        // Fixed offsets: 5–6 are the marker isLumiDevice checks, 7–8 the frame control, 9–12 the
        // model id, and 13–18 the MAC.
        val adv = ByteArray(20)
        byteArrayOf(0x4C, 0x4D).copyInto(adv, 5)
        byteArrayOf(0x80.toByte(), 0x10).copyInto(adv, 7)
        byteArrayOf(0x01, 0x02, 0x03, 0x00).copyInto(adv, 9)
        byteArrayOf(1, 2, 3, 4, 5, 6).copyInto(adv, 13)

        val frame = LumiFrameData().init(adv)
        assertTrue(frame.isLumiDevice())
        // The model id and MAC are read in reverse byte order, so 01 02 03 00 gives "00030201" and
        // 1..6 gives 06:..:01.
        assertEquals("00030201", frame.modelId)
        assertEquals("06:05:04:03:02:01", frame.getBleMacAddr())
        // All four fields come from the two frame-control bytes 0x80 0x10.
        assertEquals("0001", frame.frameControl.bleVersion)
        assertTrue(frame.frameControl.hasMacAddress)
        assertTrue(frame.frameControl.needRegister)
        assertFalse(frame.frameControl.frameEncrypted)
        // Five bytes stop short of the marker, so the result is false and no exception is thrown.
        assertFalse(LumiFrameData().init(ByteArray(5)).isLumiDevice())
    }

    @Test
    fun bleSession_derivesKeysByEcdh_andRoundTripsEncryptedFrames() {
        // This key pair acts as the device's side of the exchange.
        val device = AESECCUtils.getECCKeyPair()!!
        // BleData is static state; the device key is stored as its uncompressed point.
        BleData.remoteKey = (device.public as ECPublicKey).q.getEncoded(false)
        // LTMK must be set before saveLoginData, which yields the 16-byte session key and 13-byte
        // nonce checked below.
        BleData.LTMK = ByteArray(32) { 7 }
        BleData.saveLoginData()
        assertEquals(16, BleData.sessionKey.size)
        assertEquals(13, BleData.nonceLogin.size)
        // the device reaches the same shared secret from the app's public key
        assertArrayEquals(
            BleData.getSharedKey(),
            AESECCUtils.generateSharedKey(BleData.localPublicKeyNoCompressed, (device.private as ECPrivateKey).d.toByteArray())
        )

        val plain = "wifi:home".toByteArray()
        val sealed = BleData.encrypt(plain)
        // Each sealed frame is 4 bytes longer than its plaintext.
        assertEquals(plain.size + 4, sealed.size)
        assertArrayEquals(plain, BleData.decrypt(sealed))
        // Flipping one bit makes decrypt return an empty array instead of throwing.
        sealed[0] = (sealed[0].toInt() xor 1).toByte()
        assertEquals(0, BleData.decrypt(sealed).size)
    }
}
