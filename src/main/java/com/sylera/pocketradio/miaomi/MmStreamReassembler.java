/*
 * Rebuilds complete JSON messages from text fragments that arrive in pieces. Each fragment passes
 * through append into a chunk buffer, and reassembleStream then scans it for <DATA:M/N>, <DATA>
 * and <END> markers. Text before each marker moves into a message buffer, which is dispatched to
 * the Listener in one of three cases: on <END>, when the final page's text forms a balanced
 * object, or from a delayed Handler task. When a scan finds no marker and no paged message is
 * pending, a brace-counting scanner emits each complete top-level object as plain JSON. All state
 * sits in the two buffers, the page counters, mDispatched and mResetGen, and resetAssembly clears
 * all of it.
 */
package com.sylera.pocketradio.miaomi;

import android.os.Handler;

import com.ixrotec.common.logger.QLogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分包 JSON 流重组器。
 * <p>
 * 负责将被切碎的分包 JSON 拼接还原为完整 JSON，
 * 输出事件通过 {@link Listener} 交由上层处理，日志通过 {@code QLogUtil} 直接输出。
 * <ul>
 *   <li>先将分片追加到 buffer 再提取，处理 <DATA> 标记被拆包的情况。</li>
 *   <li>无标记模式下用状态机提取 JSON，正确处理嵌套和字符串中的花括号。</li>
 * </ul>
 */
public class MmStreamReassembler {

    private static final String TAG = "MmStreamReassembler";

    /** 🔥 分包 pattern：匹配封包头（页码/总页数）、数据开始/结束。 */
    private static final Pattern MARK_PATTERN =
            Pattern.compile("<DATA:(\\d+)/(\\d+)>|<DATA>|<END>");
    /**
     * Matched marker text is compared with these two constants; any other match is a page header,
     * and its numbers are read from groups 1 and 2.
     */
    private static final String MARK_DATA = "<DATA>";
    private static final String MARK_END  = "<END>";

    /** 🔥 内部收包缓冲上限：超出则重置组装。 */
    private static final int CHUNK_MAX_LEN = 64 * 1024;

    /** 🔥 {@code <END>} 未到达时兜底强制分发的延迟。 */
    private static final long END_FORCE_DISPATCH_DELAY_MS = 1500;

    /** 用于 <END> 未到达时延迟兜底强制分发；为 null 时不启用。 */
    private final Handler mHandler;
    private final Listener mListener;

    /**
     * mMsgBuilder holds text already taken out of the chunk buffer for the current paged message.
     * mChunkBuilder holds received text not yet consumed.
     */
    private final StringBuilder mMsgBuilder = new StringBuilder();
    private final StringBuilder mChunkBuilder = new StringBuilder();
    /**
     * A value of -1 means no page header has been seen since the last dispatch or reset; code
     * checks mTotalFrag > 0 before trusting either field.
     */
    private int  mLastFragIdx = -1;
    private int  mTotalFrag   = -1;
    /**
     * Used only to log the gap between fragments; 0 marks the first fragment, so its logged
     * interval is 0.
     */
    private long mLastFragRxTs = 0;
    /**
     * Trail of received headers such as "1/3,2/3,3/3", logged and cleared when a message is
     * dispatched.
     */
    private final StringBuilder mFragTraceLog = new StringBuilder();

    /**
     * 重置代数：每次 {@link #resetAssembly()} 都会自增，
     * {@link #reassembleStream()} 开始时记录当前值，循环中发现不一致即表明被中途重置，立即退出，
     * 避免操作已清空的 buffer。
     */
    private int mResetGen = 0;
    /** 当前缓冲是否已被 dispatchMessage 分发完毕（防止 <END> 和末页重复分发） */
    private boolean mDispatched = false;
    /**
     * Runs on the Handler's thread. If headers 1/3 and 2/3 arrive and then nothing, mLastFragIdx
     * is 2, not 3, so nothing is dispatched.
     */
    private final Runnable mEndForceDispatchRunnable = () -> {
        // 🔥 仅当缓冲区有数据、尚未分发且已收到末页时才强制分发
        if (!mDispatched && (mMsgBuilder.length() > 0 || mChunkBuilder.length() > 0) && mTotalFrag > 0) {
            if (mLastFragIdx == mTotalFrag) {
                QLogUtil.logD(TAG, "末页<END>未到达，强制分发已收内容");
                dispatchMessage();
            }
        }
    };

    /** 重组器输出事件回调。 */
    public interface Listener {
        /** 收到分包封包头 &lt;DATA:M/N&gt;。 @param pageIndex 页码 @param totalPages 总页数 */
        void onPageHeader(int pageIndex, int totalPages);
        /** 收到一条完整消息。 @param fullJson 完整JSON字符串 @param missedLastFrag 末页标记是否缺包 */
        void onMessageComplete(String fullJson, boolean missedLastFrag);
        /** 无标记模式下提取到一个完整JSON对象（由状态机正确处理嵌套/字符串内括号）。 */
        void onPlainJson(String singleJson);
    }

    /**
     * A null handler disables the fallback task, and a null listener drops every event.
     */
    public MmStreamReassembler(Handler handler, Listener listener) {
        this.mHandler = handler;
        this.mListener = listener;
    }

    /** 追加一段分片文本并触发重组。 @param chunk 当前通知分片（非 JSON 单位）。若超上限自动重置。 */
    public void append(String chunk) {
        // Null fragments are ignored and do not update the receive timestamp.
        if (chunk == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long intervalMs = mLastFragRxTs != 0 ? now - mLastFragRxTs : 0;
        mLastFragRxTs = now;
        QLogUtil.logD(TAG, "分片RX(" + chunk.length() + "字符,+"
                + intervalMs + "ms): " + chunk.replace("\n", "\\n"));
        // Appending before scanning lets a marker split across two fragments, such as "<DA" plus
        // "TA>", match once both halves are present.
        mChunkBuilder.append(chunk);
        reassembleStream();
        // 安全上限检查：buffer 超限强制重置防内存泄漏
        if (mChunkBuilder.length() > CHUNK_MAX_LEN || mMsgBuilder.length() > CHUNK_MAX_LEN) {
            QLogUtil.logD(TAG, "append 分片buffer超上限，强制重置");
            resetAssembly();
        }
    }

    /**
     * 立即清空组装缓冲区（mChunkBuilder/mMsgBuilder）并复位页码。
     * 自增 mResetGen 使正在进行的重组可感知重置并退出。
     */
    public void resetAssembly() {
        // A pending fallback task is left queued, but after a reset it does nothing because
        // mTotalFrag is -1 and both buffers are empty.
        mChunkBuilder.setLength(0);
        mMsgBuilder.setLength(0);
        mLastFragIdx = -1;
        mTotalFrag = -1;
        mFragTraceLog.setLength(0);
        mDispatched = false;
        mResetGen++;
    }

    /**
     * 执行分片缓冲区安全上限检查，超限则清空分片缓冲。
     * append() 内部已自检。
     */
    public void enforceLimits() {
        // Only the chunk buffer is cleared; the message buffer and page counters are kept.
        if (mChunkBuilder.length() > CHUNK_MAX_LEN) {
            QLogUtil.logD(TAG, "enforceLimits 分片buffer超上限，强制重置");
            mChunkBuilder.setLength(0);
        }
    }

    /**
     * 核心组装逻辑：在 mChunkBuilder 中匹配分包标记提取内容，
     * 处理封包头（页码/总页数）、DATA/END 标记。匹配到标记时推入 mMsgBuilder；
     * 未匹配到任何标记且消息缓冲为空时由 {@link #extractNextCompleteJson()} 以状态机提取完整JSON。
     */
    private void reassembleStream() {
        // Listener callbacks made inside the loop may call resetAssembly, and comparing against
        // this snapshot detects that.
        final int startGen = mResetGen;
        // Matching runs on a String copy, so the matcher is unaffected when dispatchMessage clears
        // mChunkBuilder. Trace of "<DATA:1/2>{\"a\":<DATA:2/2>1}<END>": header 1 appends "",
        // header 2 appends {"a":, and <END> appends 1} and then dispatches {"a":1}.
        String currentBuffer = mChunkBuilder.toString();
        Matcher matcher = MARK_PATTERN.matcher(currentBuffer);
        int lastEndPos = 0;
        boolean foundMark = false;

        while (matcher.find()) {
            // ===== 中途被 resetAssembly() 清缓冲则立即退出 =====
            if (startGen != mResetGen) {
                return; // 被重置，避免操作已清空的 buffer
            }
            foundMark = true;
            String mark = matcher.group();
            if (MARK_DATA.equals(mark)) {
                if (!mDispatched) {
                    // After dispatch, text before further <DATA> or <END> markers is skipped until
                    // a page-1 header or a reset clears mDispatched.
                    mMsgBuilder.append(currentBuffer.substring(lastEndPos, matcher.start()));
                }
                lastEndPos = matcher.end();
            } else if (MARK_END.equals(mark)) {
                if (!mDispatched) {
                    mMsgBuilder.append(currentBuffer.substring(lastEndPos, matcher.start()));
                    dispatchMessage();
                }
                lastEndPos = matcher.end();
            } else { // <DATA:M/N> 分页封包头，首页时须先尝试分发上一条
                int fragIdx = Integer.parseInt(matcher.group(1));
                int totalFrag = Integer.parseInt(matcher.group(2));
                // Page 1 starts a new message, so the trace and the dispatched flag start over.
                if (fragIdx == 1) {
                    // 上一条消息可能因 <END> 丢包未分发，先尝试兜底分发
                    if (mMsgBuilder.length() > 0 && !mDispatched) {
                        QLogUtil.logD(TAG, "reassembleStream 上一条消息未收到<END>，尝试挽救分发");
                        dispatchMessage();
                    }
                    mFragTraceLog.setLength(0); // 新消息开始，重置页码轨迹
                    mDispatched = false;
                }
                // 将分页标记之前的内容推入消息缓冲
                mMsgBuilder.append(currentBuffer.substring(lastEndPos, matcher.start()));
                lastEndPos = matcher.end();
                mLastFragIdx = fragIdx;
                mTotalFrag = totalFrag;
                // 🔥 记录页码轨迹，用于调试丢包问题
                if (mFragTraceLog.length() > 0) mFragTraceLog.append(",");
                mFragTraceLog.append(fragIdx).append("/").append(totalFrag);
                if (mListener != null) {
                    mListener.onPageHeader(fragIdx, totalFrag);
                }
                // 末页到达：<END>可能丢失，启动兜底定时分发
                if (fragIdx == totalFrag) {
                    // 末页内容可能分多次通知到达，待内容配平、<END> 或兜底任务时交由 dispatchMessage 清洗完整JSON并触发回调
                    scheduleEndForceDispatch();
                }
            }
        }

        // 🔥 中途被 resetAssembly() 清缓冲则立即退出
        if (startGen != mResetGen) {
            return;
        }
        // 🔥 从 mChunkBuilder 中移除已处理的内容，避免下次重复追加
        if (lastEndPos > 0) {
            mChunkBuilder.delete(0, lastEndPos);
        }
        // 末页已到且已收内容已配平为完整JSON时立即分发，无需等 <END>
        if (!mDispatched && mTotalFrag > 0 && mLastFragIdx == mTotalFrag
                && extractFirstBalancedJson(mMsgBuilder.toString() + mChunkBuilder) != null) {
            dispatchMessage();
        }
        // 未匹配到任何标记且消息缓冲为空时，提取可解析的完整JSON（状态机逐字符解析，正确处理JSON内嵌字符串中的花括号）
        if (!foundMark && mMsgBuilder.length() == 0) {
            String fullJson;
            while ((fullJson = extractNextCompleteJson()) != null) {
                QLogUtil.logD(TAG, "onCharacteristicChanged 分片拼接完成完整JSON（无标记模式）：" + fullJson);
                if (mListener != null) {
                    mListener.onPlainJson(fullJson);
                }
            }
        }
    }

    /**
     * 调度 {@code <END>} 标记兜底强制分发任务：
     * 若 {@link #END_FORCE_DISPATCH_DELAY_MS} 内 {@code <END>} 未到达且已收到末页，则强制分发已收内容。
     * 仅在创建时传入 Handler 才生效。
     */
    private void scheduleEndForceDispatch() {
        if (mHandler == null) {
            return;
        }
        // Removing before posting keeps at most one pending task, timed from the latest final-page
        // header.
        mHandler.removeCallbacks(mEndForceDispatchRunnable);
        mHandler.postDelayed(mEndForceDispatchRunnable, END_FORCE_DISPATCH_DELAY_MS);
    }

    /**
     * 分发已组装完成的消息：合并 mMsgBuilder + mChunkBuilder 残余，
     * 经 {@link #MARK_PATTERN} 清洗残留的分页标记得到完整JSON，通过 {@link Listener#onMessageComplete} 回调输出；
     * 已收到分页头但最后收到的页不是末页时附带 missedLastFrag=true。
     * 内容为空时不回调。
     */
    private void dispatchMessage() {
        // 防同一消息被分发两次
        if (mDispatched) {
            return;
        }
        // 取消兜底定时任务
        if (mHandler != null) {
            mHandler.removeCallbacks(mEndForceDispatchRunnable);
        }
        // For example, a total of 4 with last page 3 gives true; with no headers, mTotalFrag is
        // -1, which gives false.
        boolean missedLastFrag = mTotalFrag > 0 && mLastFragIdx != mTotalFrag;
        // 🔥 输出页码轨迹，一目了然看到实际收到了哪些页
        if (mFragTraceLog.length() > 0) {
            QLogUtil.logD(TAG, "reassembleStream 页码轨迹汇总：实际收到[" + mFragTraceLog + "]"
                    + (missedLastFrag ? " 缺末页" : ""));
            mFragTraceLog.setLength(0);
        }
        // Unconsumed chunk text is included, so content after the last marker, such as a final
        // page with no <END>, is part of the message.
        String fullJson = mMsgBuilder.toString() + mChunkBuilder.toString();
        mMsgBuilder.setLength(0);
        mChunkBuilder.setLength(0);
        mLastFragIdx = -1;
        mTotalFrag = -1;
        // For whitespace-only content the buffers and counters are still cleared, but no callback
        // is made and mDispatched stays false.
        if (!fullJson.trim().isEmpty()) {
            // 🔥 过滤掉残留的分包标记（<DATA:1/4> 等）
            fullJson = MARK_PATTERN.matcher(fullJson).replaceAll("");
            QLogUtil.logD(TAG, "onCharacteristicChanged 分片拼接完成完整JSON：" + fullJson);
            if (mListener != null) {
                mListener.onMessageComplete(fullJson, missedLastFrag);
            }
            mDispatched = true;
        }
    }

    /**
     * 🔥 从 mChunkBuilder 中提取下一个完整JSON对象（状态机，正确处理字符串内的花括号），
     * 成功提取则从 buffer 中删除对应内容并返回。无完整JSON时返回 null。
     * 仅用于无分页标记模式下的流式提取。
     */
    private String extractNextCompleteJson() {
        // Text before the first '{' is removed along with the extracted object, because the delete
        // starts at index 0.
        String buffer = mChunkBuilder.toString();
        int startIdx = buffer.indexOf('{');
        // With no '{' anywhere, the whole buffer is discarded so non-JSON text does not pile up.
        if (startIdx < 0) {
            // 没有 JSON 对象开头，残留整段数据丢弃，避免垃圾累积
            if (buffer.length() > 0) {
                mChunkBuilder.setLength(0);
            }
            return null;
        }
        // 状态机：逐字符扫描，跟踪括号嵌套深度和字符串状态（字符串内的 {} 忽略）
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        int endIdx = -1;
        for (int i = startIdx; i < buffer.length(); i++) {
            char c = buffer.charAt(i);
            // A backslash inside a string marks the next character as escaped, so \" does not end
            // the string.
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (c == '\\') {
                    escaped = true;
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    endIdx = i;
                    break;
                }
            }
        }
        // When no balancing brace is found, the buffer is left unchanged for later fragments.
        if (endIdx < 0) {
            return null; // 花括号不平衡 JSON 未完整到达
        }
        String json = buffer.substring(startIdx, endIdx + 1);
        mChunkBuilder.delete(0, endIdx + 1);
        return json;
    }

    /**
     * 从不完整/粘连的缓冲串中稳健提取首个平衡JSON对象（状态机，正确处理字符串内括号）。
     * 无完整JSON返回 null。
     */
    public static String extractFirstBalancedJson(String buf) {
        // Uses the same scan as extractNextCompleteJson but changes no state. For example,
        // xx{"s":"}"}yy returns {"s":"}"}, because the brace inside the string is not counted.
        if (buf == null) {
            return null;
        }
        int start = buf.indexOf('{');
        if (start < 0) {
            return null;
        }
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = start; i < buf.length(); i++) {
            char c = buf.charAt(i);
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (c == '\\') {
                    escaped = true;
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    return buf.substring(start, i + 1);
                }
            }
        }
        return null; // 括号不平衡，JSON片段不完整
    }
}
