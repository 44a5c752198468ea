/*
 * Helpers for the join package: a logging extension that prints the receiver's toString() to
 * standard output, and a byte-wise XOR of two arrays.
 */
@file:JvmName("BLeDataKt")

package com.drabevan.module.smart_connect.model.ble.join

internal fun Any.d(tag: String = "【蓝牙】") {
    System.out.println(toString())
}

/**
 * 按位异或；接收者为空或长度不一致时返回空数组
 */
internal infix fun ByteArray?.xor(byteArray: ByteArray):ByteArray {
    if (this == null) return ByteArray(0)
    else {
        // Example: [0x0F, 0xF0] xor [0xFF, 0xFF] gives [0xF0, 0x0F]. Arrays of sizes 16 and 15
        // give an empty array instead.
        if (this.size == byteArray.size) {
            val byteArrayXor = ByteArray(this.size)
             for (index in this.indices) {
                 byteArrayXor[index] = (this[index].toInt() xor byteArray[index].toInt()).toByte()
             }
            return byteArrayXor
        }
        else return ByteArray(0)
    }
}
