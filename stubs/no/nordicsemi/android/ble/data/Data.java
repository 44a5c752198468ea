// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble.data;

import java.util.Arrays;

/** A BLE value: the bytes sent or received. */
public class Data {
    public static final int FORMAT_UINT8 = 0x11;
    public static final int FORMAT_UINT16 = 0x12;
    public static final int FORMAT_UINT24 = 0x13;
    public static final int FORMAT_UINT32 = 0x14;
    public static final int FORMAT_SINT8 = 0x21;
    public static final int FORMAT_SINT16 = 0x22;
    public static final int FORMAT_SINT32 = 0x24;

    private final byte[] mValue;

    public Data() {
        this(null);
    }

    public Data(byte[] value) {
        mValue = value;
    }

    public byte[] getValue() {
        return mValue;
    }

    /**
     * The little-endian integer of the given format (its low nibble is the byte count, 0x2_ means
     * signed) at offset; null when the value is too short.
     */
    public Integer getIntValue(int formatType, int offset) {
        int length = formatType & 0xF;
        if (mValue == null || offset < 0 || offset + length > mValue.length) return null;
        int value = 0;
        for (int i = 0; i < length; i++) value |= (mValue[offset + i] & 0xFF) << (8 * i);
        if ((formatType & 0xF0) == 0x20 && length < 4) {
            int shift = 32 - 8 * length;
            value = (value << shift) >> shift;
        }
        return value;
    }

    public int size() {
        return mValue == null ? 0 : mValue.length;
    }

    @Override
    public String toString() {
        if (mValue == null || mValue.length == 0) return "";
        StringBuilder sb = new StringBuilder("(0x) ");
        for (int i = 0; i < mValue.length; i++) {
            if (i > 0) sb.append('-');
            sb.append(String.format("%02X", mValue[i]));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Data && Arrays.equals(mValue, ((Data) o).mValue);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mValue);
    }
}
