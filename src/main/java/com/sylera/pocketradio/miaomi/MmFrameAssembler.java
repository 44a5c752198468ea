/*
 * Splits a byte stream that arrives in arbitrary pieces into whole frames made of the header
 * "MiAo", four hex length digits, that many JSON bytes and four checksum characters. Each feed
 * appends its piece to one shared buffer and rescans the buffer from the start. Every complete
 * frame is handed to the listener in arrival order. Bytes that cannot yet be decided stay buffered
 * for the next feed. Only the header and the declared length are checked here; the checksum is not
 * examined.
 */
package com.sylera.pocketradio.miaomi;

import com.ixrotec.common.logger.QLogUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 帧缓冲与拼包（跨包拼接核心）：
 * 负责把 BLE Notify 来的原始字节流按"MiAo + 4位HEX长度 + JSON + 4位HEX校验"
 * 完整帧边界切分，未对齐的尾包碎片保留到下一次 feed 继续拼接。
 * 帧头异常、长度非法、缓冲超 16384 时安全处理。
 */
public class MmFrameAssembler {

    private static final String TAG = "MmFrameAssembler";

    /** 帧缓冲最大长度（亦为 JSON 长度上限）：超过即强制重置 */
    private static final int FRAME_BUFFER_MAX_LEN = 16384;

    /** 完整帧回调 */
    public interface FrameListener {
        /** 一个 MiAo 协议帧完整到达并通过长度校验，byte[] 含帧头+长度+JSON+校验 */
        void onFrame(byte[] fullFrameBytes);
    }

    private final ByteArrayOutputStream mFrameBuffer = new ByteArrayOutputStream();
    /**
     * Counts frames cut from a buffer that held more bytes than the frame itself. It is only
     * written to the log, and reset() sets it back to zero.
     */
    private int mFrameSpliceCount = 0;
    private final FrameListener mListener;

    public MmFrameAssembler(FrameListener listener) {
        mListener = listener;
    }

    /** 收到新分片时由上层调用：先追加到缓冲再尝试切帧派发 */
    public void feed(byte[] chunk) {
        // Null or empty pieces return before any rescan, so the buffer and the counter are left as
        // they were.
        if (chunk == null || chunk.length == 0) {
            return;
        }
        // 缓冲里已有残留碎片时，记录续包行为
        if (mFrameBuffer.size() > 0) {
            QLogUtil.logD(TAG, "帧缓冲续包：残留" + mFrameBuffer.size() + "字节 + 新到" + chunk.length + "字节");
        }
        mFrameBuffer.write(chunk, 0, chunk.length);
        processFrameBuffer();
    }

    /** 重置缓冲与拼接计数 */
    public void reset() {
        // Drops any partly collected frame, so the next feed starts from an empty buffer.
        mFrameBuffer.reset();
        mFrameSpliceCount = 0;
    }

    /**
     * 核心：从缓冲里逐帧切出完整包，回调 onFrame；未对齐的尾巴碎片留在缓冲等待下一包。
     * 找不到帧头的残留与非法帧头会被丢弃。
     */
    private void processFrameBuffer() {
        // Works on a snapshot copy of the buffer; offset counts how many leading bytes are
        // consumed, and only the bytes after it are written back.
        byte[] allData = mFrameBuffer.toByteArray();
        int offset = 0;

        // 至少需要 4(头)+4(长度)+4(校验) = 12 字节才可能判定
        while (allData.length - offset >= 12) {
            // 1. 找帧头 MiAo
            int headerIndex = indexOfMiAo(allData, offset);
            // With no header found, bytes from offset onward are dropped except the last 3, which may
            // begin a header.
            if (headerIndex < 0) {
                QLogUtil.logD(TAG, "processFrameBuffer 未找到MiAo帧头，丢弃残留" + (allData.length - 3 - offset) + "字节");
                // Example: 20 bytes with no header leave offset 17, so bytes 17..19 are kept
                // because they could begin "MiA" of a header.
                offset = allData.length - 3;
                break;
            }
            if (headerIndex > offset) {
                QLogUtil.logD(TAG, "processFrameBuffer 跳过帧头前脏字节" + (headerIndex - offset) + "个");
            }

            // 2. 读长度字段（帧头后4位长度，HEX字符）
            if (allData.length - headerIndex < 8) {
                // 长度字段还没收齐，等下一包
                offset = headerIndex;
                break;
            }
            int packetLength;
            try {
                // The four bytes after the header must parse as hex; "0010" gives 16.
                String lenStr = new String(allData, headerIndex + 4, 4, StandardCharsets.UTF_8);
                packetLength = Integer.parseInt(lenStr, 16);
            } catch (Exception e) {
                QLogUtil.logD(TAG, "processFrameBuffer 长度字段非法，跳过假帧头");
                // Stepping past only the four header bytes lets the next search find a real header
                // that starts inside the rejected bytes.
                offset = headerIndex + 4;
                continue;
            }

            // Example: a packetLength of 16 gives 4+4+16+4 = 28 bytes counted from the header.
            int totalLength = 4 + 4 + packetLength + 4;
            // 长度合理性：JSON 长度应在合理区间
            if (packetLength <= 0 || packetLength > FRAME_BUFFER_MAX_LEN) {
                QLogUtil.logD(TAG, "processFrameBuffer JSON长度非法(" + packetLength + ")，跳过假帧头");
                offset = headerIndex + 4;
                continue;
            }

            // 3. 完整性校验：是否足够长度组成一整帧
            if (allData.length - headerIndex < totalLength) {
                QLogUtil.logD(TAG, "processFrameBuffer 帧未凑齐：已收" + (allData.length - headerIndex) + "/" + totalLength + "字节(声明JSON长" + packetLength + ")，保留残余等续包");
                offset = headerIndex;
                break;
            }

            // 4. 切出完整一帧，回调，移动偏移
            byte[] fullFrame = new byte[totalLength];
            System.arraycopy(allData, headerIndex, fullFrame, 0, totalLength);
            // 帧不是恰好占满整个缓冲时视为发生拼接
            if (headerIndex > 0 || totalLength != allData.length) {
                mFrameSpliceCount++;
                QLogUtil.logD(TAG, "processFrameBuffer 帧拼接成功：本次重组出" + totalLength + "字节帧(拼接计数" + mFrameSpliceCount + ")，缓冲内剩余" + (allData.length - headerIndex - totalLength) + "字节");
            }
            if (mListener != null) {
                // The listener runs synchronously inside feed, before the rest of the buffer is
                // scanned.
                mListener.onFrame(fullFrame);
            }
            offset = headerIndex + totalLength;
        }

        // 5. 吐出未消费的残留数据到缓冲，安全上限
        int consumed = Math.max(offset, 0);
        // Copying the tail out and writing it back leaves the buffer holding only unconsumed
        // bytes, so the next rescan starts at the first undecided byte.
        byte[] remaining = new byte[allData.length - consumed];
        System.arraycopy(allData, consumed, remaining, 0, remaining.length);
        mFrameBuffer.reset();
        if (remaining.length > 0) {
            mFrameBuffer.write(remaining, 0, remaining.length);
        }
        // If the kept tail is still over the cap, it is dropped whole, including any frame still
        // being collected.
        if (mFrameBuffer.size() > FRAME_BUFFER_MAX_LEN) {
            QLogUtil.logD(TAG, "processFrameBuffer 帧缓冲超上限(" + mFrameBuffer.size() + ")，强制重置");
            mFrameBuffer.reset();
        }
    }

    /** 在 data[from..] 中查找 "MiAo" 帧头起始位置，找不到返回 -1 */
    private int indexOfMiAo(byte[] data, int from) {
        // The bound data.length - 4 keeps i+3 inside the array; a from beyond that bound returns
        // -1 at once.
        for (int i = from; i <= data.length - 4; i++) {
            if (data[i] == 'M' && data[i + 1] == 'i' && data[i + 2] == 'A' && data[i + 3] == 'o') {
                return i;
            }
        }
        return -1;
    }
}
