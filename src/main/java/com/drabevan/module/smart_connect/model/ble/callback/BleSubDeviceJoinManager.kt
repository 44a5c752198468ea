package com.drabevan.module.smart_connect.model.ble.callback

import org.bouncycastle.util.encoders.Hex

fun decodeStr (s: String?) : ByteArray{
    if (!s.isNullOrBlank() && s.length%2==0){
        return Hex.decode(s)
    }
    return byteArrayOf()
}
