/*
 * Sends a payload to a device over TCP, UDP, multicast or HTTP. The TCP, UDP and HTTP paths wrap
 * the exchange in an RxJava Single. The multicast path blocks the calling thread and reports
 * through a CallBack. UDP and multicast payloads are encrypted with LumiDevSDK, and replies are
 * decrypted with it. The UDP and HTTP paths answer a reply with an ack JSON object, and subscribe
 * on the io scheduler; the TCP Single runs on the subscriber's thread.
 */
package com.drabevan.module.smart_connect.model.ap

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.text.TextUtils
import com.drabevan.lumidevsdk.LumiDevSDK
import com.drabevan.module.smart_connect.exception.AccessException
import com.drabevan.module.smart_connect.exception.AccessTryException
import com.drabevan.module.smart_connect.icallback.CallBack
import com.drabevan.module.smart_connect.utils.LumiLog
import com.drabevan.module.smart_connect.utils.WifiUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.SocketTimeoutException
import org.json.JSONObject

object FastLinkHelper {
    /** The device hotspot's address; the system property "app.gateway.api" points a run at this machine. */
    val SEND_WIFI_TO_GATEWAY_API: String = System.getProperty("app.gateway.api", "http://192.168.5.1:4567/example")

    /**
     * Maps HopoTCPMessager's result code to the Single: REV_SUCCESS emits "success", and any other
     * code becomes an AccessException carrying that code. The default serverIp is computed on each
     * call.
     */
    fun sendMsg2GatewayByTcp(para: JSONObject, serverIp: String = WifiUtil.getDeviceGatewayIPAddress()): Single<String> {
        return Single.create { emitter ->
            val hopoTCPMessager = HopoTCPMessager(serverIp, para);
            hopoTCPMessager.registerResultCallback(object : HopoTCPMessager.ResultCallback {
                override fun onResponse(code: Int) {
                    if (code == HopoTCPMessager.ResultCallback.REV_SUCCESS) {
                        emitter.onSuccess("success")
                    } else {
                        emitter.tryOnError(AccessException(code, ""))
                    }
                    // Released after either outcome, so the messager is freed once its single
                    // response arrives.
                    hopoTCPMessager.release()
                }
            })
            hopoTCPMessager.startConnect();
        }
    }


    /**
     * deviceIPAddressPort must be "host:port"; for example "host:10008" splits into ["host",
     * "10008"], giving port 10008.
     */
    fun sendMsg2GatewayByUDP(para: String, deviceIPAddressPort: String = WifiUtil.getDeviceGatewayIPAddress() + ":10008", network: Network): Single<String> {
        return Single.create<String> { emitter ->
            val devIpWithPort: List<String> = deviceIPAddressPort.split(":")
            // Replies longer than 102400 bytes are truncated to the buffer size.
            val byte = ByteArray(102400)
            LumiLog.d("deviceIP:$deviceIPAddressPort", "para:$para")
            var isSet = false
            var res = ""
            if (!TextUtils.isEmpty(devIpWithPort[0])) {
                val devPort = devIpWithPort[1].toInt()
                val inet = InetAddress.getByName(devIpWithPort[0])
                val encryptedStr = LumiDevSDK.getEncryptedInfo(para)
                val udpSocket = DatagramSocket()
                // Each receive waits at most 5000 ms before throwing SocketTimeoutException.
                udpSocket.soTimeout = 5000
                try {
                    val dp = DatagramPacket(encryptedStr, encryptedStr.size, inet, devPort)

                    // On API 22 and above only this socket is bound to the network. Older versions
                    // change the process default network, and isSet records this so that finally
                    // can undo it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        network.bindSocket(udpSocket)
                    } else {
                        isSet = ConnectivityManager.setProcessDefaultNetwork(network)
                    }

                    val dpReceived = DatagramPacket(byte, byte.size)
                    udpSocket.send(dp)
                    udpSocket.receive(dpReceived)
                    // Decrypts only the received length, not the whole buffer.
                    res = LumiDevSDK.getDecryptedInfo(dpReceived.data, dpReceived.length)
                    // Acknowledges the reply with an encrypted {"ack":1} to the same host and
                    // port.
                    val deviceReceiver = JSONObject()
                    deviceReceiver.put("ack", 1)
                    val encryptedInfo = LumiDevSDK.getEncryptedInfo(deviceReceiver.toString())
                    val dpSend = DatagramPacket(
                        encryptedInfo,
                        encryptedInfo.size,
                        inet,
                        devPort
                    )
                    udpSocket.send(dpSend)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An error is emitted only when no reply was decoded, so a failure while
                    // sending the ack still lets the reply through.
                    if (res.isEmpty()) {
                        emitter.tryOnError(AccessTryException())
                    }
                } finally {
                    udpSocket.close()
                    if (isSet) {
                        ConnectivityManager.setProcessDefaultNetwork(null)
                    }
                }
                emitter.onSuccess(res)
            } else {
                // An empty host part fails with code 1003 before any socket is opened.
                emitter.tryOnError(AccessException(1003, "deviceIP is empty"))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * By default para is a "whois" command built from currentIpAddress. For example, "host:5000"
     * gives address "host" and port "5000"; without a colon, getOrNull leaves the port null.
     */
    fun sendMsg2GatewayByMulticast(
        currentIpAddress: String = "", multicastIpAddress: String = "", delayTime: Long = 2000
        , callBack: CallBack? = null,
        para: String = JSONObject().apply {
            this.put("command", "whois")
            this.put(
                "address",
                currentIpAddress.split(":").getOrNull(0)
            )
            this.put("port", currentIpAddress.split(":").getOrNull(1))
        }.toString()
    ) {
        // A blank address fails with -1 before any socket is created.
        if (multicastIpAddress.isBlank()) {
            callBack?.onFail(-1, "multicastIpAddress $multicastIpAddress is illegal")
            return;
        }
        val multicastIPs: List<String> = multicastIpAddress.split(":")
        val port = multicastIPs[1].toInt()
        // The socket is bound to the group's own port, so replies sent to that port are received
        // here.
        val multicastSocket = MulticastSocket(port)
        val dataList = mutableListOf<String>()
        try {
            val inetAddress = InetAddress.getByName(multicastIPs[0])
            multicastSocket.joinGroup(inetAddress)
            // A TTL of 2 limits the multicast to two router hops.
            val ttl = 2 // 设置TTL
            multicastSocket.timeToLive = ttl
            // Each receive waits up to delayTime ms, so collection ends only after a full quiet
            // interval.
            multicastSocket.soTimeout = delayTime.toInt()
            if (inetAddress.isMulticastAddress) {
                var deviceInfo = ""
                val encryptedStr = LumiDevSDK.getEncryptedInfo(para)
                val datagramPacket = DatagramPacket(encryptedStr, encryptedStr.size, inetAddress, port)
                multicastSocket.send(datagramPacket)
                // Collect replies until the socket times out
                while (true) {
                    val byteArray = ByteArray(10240 * 10)
                    val replyPacket = DatagramPacket(byteArray, byteArray.size)
                    multicastSocket.receive(replyPacket)
                    deviceInfo = LumiDevSDK.getDecryptedInfo(replyPacket.data, replyPacket.length)
                    LumiLog.d("data:$deviceInfo")
                    val data = JSONObject(deviceInfo)
                    // Replaces any "address" in the reply with the sender's actual host:port.
                    data.put("address", "${replyPacket.address.hostAddress}:${replyPacket.port}")
                    dataList.add(data.toString())
                }
            } else {
                callBack?.onFail(-1, "multicastIpAddress is not MulticastAddress")
                return
            }
        } catch (timeoutException: SocketTimeoutException) {
            LumiLog.d("timeoutException:${timeoutException.message}")
        } catch (ex: Exception) {
            ex.printStackTrace()
            callBack?.onFail(-1, ex.message)
            return
        } finally {
            multicastSocket.close()
        }
        // Sends the replies as JSON array text, such as "[{...},{...}]"; with no replies it sends
        // "[]".
        callBack?.onSuccess(dataList.joinToString(",", "[", "]"))
    }

    /**
     * A null response body becomes "". A failure code is narrowed from Long to Int for
     * AccessException.
     */
    fun sendMsg2GatewayByHttp(para: String, url: String = SEND_WIFI_TO_GATEWAY_API): Single<String> {
        return Single.create<String> { emitter ->
            HttpHelper.requestPost(url, para, object : CallBack {
                override fun onSuccess(data: String?) {
                    emitter.onSuccess(data ?: "")
                }

                override fun onFail(code: Long, msg: String?) {
                    emitter.tryOnError(AccessException(code.toInt(), msg ?: ""))
                }
            })
        }.map {
            val data = JSONObject()
            data.put("ack", 1)
            HttpHelper.requestPost(url, data.toString())
            it
        }.subscribeOn(Schedulers.io())
    }
}
