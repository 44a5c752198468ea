/*
 * Runs three device request commands one after another, asking for each one page by page through
 * Host, with page timeouts and whole-round retries posted on an Android Handler. start(round)
 * resets the round and calls fetchCmd(0). fetchCmd resets the page counters, has Host reset
 * assembly, sends page 1 and arms a 3s timeout. onPageHeader requests the next page until the
 * header's total is reached, and the caller's onCmdFinished then moves on to the next command or
 * ends the fetch. A timed-out page is resent up to 3 times, after which retryRound schedules
 * start(round + 1) 2s later, up to round 2. Every step first checks device readiness, and a failed
 * check clears mFetching.
 */
package com.sylera.pocketradio.miaomi;

import android.os.Handler;

import com.ixrotec.common.logger.QLogUtil;

/**
 * 分页拉取状态机：sleep_report / sleep_detail / awake_detail 的分页流水线。
 * <p>
 * 拉取流程：sleep_report → sleep_detail → awake_detail，三个指令串行执行，每个指令从第 1 页起逐页请求。<br>
 * 超时监测：每页请求后启动 3s 超时，<b>每页最多重试 3 次</b>；该页重试耗尽则放弃本轮，<br>
 * 并由放弃点触发<b>整体重试</b>——2s 后 [start] 重来；最多 2 轮，达上限则放弃拉取。<br>
 * 本类不直接发送指令：发指令、设备就绪判断、装配重置均通过 [Host] 回调完成。
 */
public class MmPaginatedFetcher {

    private static final String TAG = "MmPaginatedFetcher";

    /** 分页拉取指令顺序：sleep_report → sleep_detail → awake_detail。 */
    private static final String[] PAGINATED_CMDS = {"req_sleep_report", "req_sleep_detail", "req_awake_detail"};

    /** 每页超时：3s。 */
    private static final long PAGE_TIMEOUT_MS = 3000L;
    /** 单页请求最多重试次数（初始 1 次 + 重试 3 次 = 4）。 */
    private static final int PAGE_RETRY_MAX = 3;
    /** 整体（三指令整轮）重试轮数上限。 */
    private static final int PAGINATED_ROUND_MAX = 2;
    /** 整体重试轮与轮之间的间隔（ms）。 */
    private static final long PAGINATED_ROUND_DELAY_MS = 2000L;

    /** 宿主接口（由服务回调反向调用）。 */
    public interface Host {
        /** 设备是否就绪。 */
        boolean isDeviceReady();
        /** 发送一条分页请求指令。 */
        void sendPaginatedCmd(byte[] data);
        /** 重置本轮装配会话。 */
        void onResetAssembly();
    }

    private final Handler mHandler;
    private final Host mHost;

    /**
     * Volatile so that isFetching sees the latest value across threads, though the other state
     * fields are not volatile. Every callback is gated on it, and it is cleared on completion, on
     * a failed readiness check and by retryRound.
     */
    private volatile boolean mFetching = false;
    /** 当前拉取的指令在 PAGINATED_CMDS 中的下标。 */
    private int mCmdIndex = 0;
    /** 整体重试轮次（1..PAGINATED_ROUND_MAX）。 */
    private int mRound = 1;
    /** 当前待收的页号（从 1 起）。 */
    private int mCurIdx = 0;
    /** 当前指令的实际总页数（header 返回的 total_idx）。 */
    private int mTotalPages = 0;
    /** 当前单页已重试次数。 */
    private int mPageRetry = 0;
    /** 是否已触发整体重试调度，防止重复触发。 */
    private boolean mRetryScheduled = false;

    /**
     * There is a single Runnable instance so that removeCallbacks can cancel whatever timeout is
     * pending.
     */
    private final Runnable mPageTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onPageTimeout();
        }
    };

    public MmPaginatedFetcher(Handler handler, Host host) {
        mHandler = handler;
        mHost = host;
    }

    /** 当前是否正在拉取。 */
    public boolean isFetching() {
        return mFetching;
    }

    /**
     * 启动/重试分页拉取，从第一个指令开始。设备未就绪则放弃。
     *
     * @param round 当前整体重试轮次（1..PAGINATED_ROUND_MAX）
     */
    public void start(int round) {
        // A failed check clears mFetching and leaves the previous command and page fields as they
        // were.
        if (!checkDeviceReady("启动放弃")) {
            return;
        }
        // Clearing the flag here lets a failure in this new round schedule another retry.
        mRetryScheduled = false;
        mFetching = true;
        // retryRound compares mRound against PAGINATED_ROUND_MAX to decide whether another round
        // is allowed.
        mRound = round;
        mCmdIndex = 0;

        QLogUtil.logD(TAG, "分页拉取：整体第" + round + "/" + PAGINATED_ROUND_MAX + "轮开始");
        fetchCmd(mCmdIndex);
    }

    /**
     * 开始拉取指定指令（从第1页起）；设备未就绪则终止流程。
     */
    private void fetchCmd(int cmdIndex) {
        if (!checkDeviceReady("流程终止")) {
            return;
        }
        mCmdIndex = cmdIndex;
        mCurIdx = 1;
        mTotalPages = 0;
        mPageRetry = 0;
        // The assembly is reset before page 1 is requested, so that parts of the previous command
        // are not combined with this one.
        mHost.onResetAssembly();
        String cmd = PAGINATED_CMDS[cmdIndex];
        QLogUtil.logD(TAG, "分页拉取[" + cmd + "] 开始，请求第1页");
        mHost.sendPaginatedCmd(genPaginatedCmd(cmd, 1));
        // The timeout is armed only after the request is sent; onPageHeader cancels it.
        schedulePageTimeout();
    }

    /**
     * 收到分页 header（cmd_idx/total_idx）。<br>
     * 拉取中：取消页超时、重置重试计数、按实收页号推进，记录 mTotalPages，未到末页则请求下一页。<br>
     * 未在拉取：若不是末页，补发 sleep_report 的下一页请求，不动拉取状态。
     */
    public void onPageHeader(int curIdx, int totalIdx) {
        // Outside a fetch, a header is still followed up, but always with a req_sleep_report
        // request, whatever produced the header. For example, header 2/5 requests page 3, with no
        // timeout and no change to state. On the last page (5/5), nothing is sent.
        if (!mFetching) {
            if (curIdx < totalIdx && checkDeviceReady("轮询续页终止")) {
                int nextIdx = curIdx + 1;
                QLogUtil.logD(TAG, "轮询续页：收到第" + curIdx + "/" + totalIdx
                        + "页（非拉取中），补发第" + nextIdx + "页请求");
                mHost.sendPaginatedCmd(genPaginatedCmd(PAGINATED_CMDS[0], nextIdx));
            }
            return;
        }
        // The expected header arrived, so the pending timeout is dropped and the retry count
        // restarts for the next page.
        cancelPageTimeout();
        mPageRetry = 0;
        if (curIdx != mCurIdx) {
            // 实收页非期望页时按实收页推进，而非等待期望页直至超时。
            QLogUtil.logD(TAG, "分页拉取：期望第" + mCurIdx + "页，实收第" + curIdx + "页（按实收页推进）");
            // Example: mCurIdx is 3 but the header says 4, so mCurIdx becomes 4 and the next
            // request below is for page 5.
            mCurIdx = curIdx;
        }
        mTotalPages = totalIdx;
        String cmd = PAGINATED_CMDS[mCmdIndex];
        QLogUtil.logD(TAG, "分页拉取[" + cmd + "] 第" + curIdx + "页已到达，总页数" + totalIdx);

        // On the last page, no request is sent and no timeout is armed, so moving on depends on
        // the caller invoking onCmdFinished.
        if (curIdx < totalIdx) {
            mCurIdx = curIdx + 1;
            mPageRetry = 0;
            QLogUtil.logD(TAG, "分页拉取[" + cmd + "] 请求第" + mCurIdx + "页");
            mHost.sendPaginatedCmd(genPaginatedCmd(cmd, mCurIdx));
            schedulePageTimeout();
        }
    }

    /**
     * 当前指令全部页拉取完成。<br>
     * 取消超时，切换到下一指令（最后一指令完成后 mFetching=false，全部完成）。<br>
     * 下一指令由 [fetchCmd] 在入口确认设备仍就绪后才发送。
     */
    public void onCmdFinished() {
        // Calls that arrive outside a fetch, including during the 2s retry gap, are ignored.
        if (!mFetching) {
            return;
        }
        cancelPageTimeout();
        String finished = PAGINATED_CMDS[mCmdIndex];
        QLogUtil.logD(TAG, "分页拉取[" + finished + "] 全部页拉取完成");

        int nextIdx = mCmdIndex + 1;
        // The index moves 0→1→2, and finishing index 2 ends the whole fetch.
        if (nextIdx < PAGINATED_CMDS.length) {
            fetchCmd(nextIdx);
        } else {
            // mRound is not reset here; the next start call supplies its own round.
            mFetching = false;
            QLogUtil.logD(TAG, "分页拉取：三个指令全部完成");
        }
    }

    /**
     * 页超时：未收到该页 header。<br>
     * 每页最多重试 [PAGE_RETRY_MAX] 次；该页重试耗尽则放弃本轮，转入整体重试。
     */
    private void onPageTimeout() {
        if (!mFetching) {
            return;
        }
        // A device that is not ready stops the fetch without scheduling a retry round.
        if (!checkDeviceReady("流程终止")) {
            return;
        }
        mPageRetry++;
        // Worked numbers: timeouts 1 to 3 each resend the same page. The 4th timeout, about 12s
        // after the first send (4 × 3s), gives up the round.
        if (mPageRetry <= PAGE_RETRY_MAX) {
            String cmd = PAGINATED_CMDS[mCmdIndex];
            QLogUtil.logD(TAG, "分页拉取[" + cmd + "] 第" + mCurIdx
                    + "页超时，第" + mPageRetry + "/" + PAGE_RETRY_MAX + "次重试");
            mHost.sendPaginatedCmd(genPaginatedCmd(cmd, mCurIdx));
            schedulePageTimeout();
        } else {
            String cmd = PAGINATED_CMDS[mCmdIndex];
            QLogUtil.logD(TAG, "分页拉取[" + cmd + "] 第" + mCurIdx
                    + "页重试达上限(" + PAGE_RETRY_MAX + ")，放弃本轮");
            retryRound();
        }
    }

    /**
     * 整体重试：[onResetAssembly] 清空当前装配会话，然后 2s 后自动重新拉取（最多 [PAGINATED_ROUND_MAX] 轮）。
     */
    public void retryRound() {
        // 无论是否调度下一轮，都先清空当前指令的未完成装配会话，以免残留碎片串页。
        if (mHost != null) {
            mHost.onResetAssembly();
        }
        // Set at the scheduling point below and cleared only by start, so repeated failures before
        // the next round schedule just one start.
        if (mRetryScheduled) {
            QLogUtil.logD(TAG, "分页拉取：整体重试已调度，忽略重复触发");
            return;
        }
        // With a maximum of 2, a round-1 failure schedules start(2) and a round-2 failure ends the
        // fetch. mRound starts at 1, so a call before any start schedules round 2.
        if (mRound >= PAGINATED_ROUND_MAX) {
            QLogUtil.logD(TAG, "分页拉取：整体重试达上限(" + PAGINATED_ROUND_MAX + "轮)，放弃（已收数据仍按原逻辑上传）");
            mFetching = false;
            return;
        }

        final int nextRound = mRound + 1;
        QLogUtil.logD(TAG, "分页拉取：" + (PAGINATED_ROUND_DELAY_MS / 1000) + "s后整体重试（第" + nextRound + "/" + PAGINATED_ROUND_MAX + "轮）");

        mRetryScheduled = true;
        // mFetching is false during the 2s gap, so headers in that gap take the non-fetching
        // sleep_report path, and finish and timeout calls are ignored.
        mFetching = false;
        if (mHandler == null) {
            return;
        }
        // This Runnable is not stored, so nothing in this class cancels it. When it runs, start
        // rechecks readiness.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                start(nextRound);
            }
        }, PAGINATED_ROUND_DELAY_MS);
    }

    private void schedulePageTimeout() {
        // Without a Handler, no page timeouts are ever armed.
        if (mHandler == null) {
            return;
        }
        // Cancelling first keeps at most one timeout pending.
        cancelPageTimeout();
        mHandler.postDelayed(mPageTimeoutRunnable, PAGE_TIMEOUT_MS);
    }

    private void cancelPageTimeout() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mPageTimeoutRunnable);
        }
    }

    /** 设备未就绪时终止本轮分页（mFetching 置 false）。 */
    private boolean checkDeviceReady(String aborted) {
        // A null Host counts as not ready.
        if (mHost != null && mHost.isDeviceReady()) {
            return true;
        }
        QLogUtil.logD(TAG, "分页拉取：设备断连/未就绪，" + aborted);
        mFetching = false;
        return false;
    }

    /**
     * Maps each command name to its request builder with the given page number. Any other name
     * returns null, which the three entries of PAGINATED_CMDS never reach.
     */
    private static byte[] genPaginatedCmd(String cmd, int cmdIdx) {
        if ("req_sleep_report".equals(cmd)) {
            return MmLightDeviceUtil.genReqSleepReportCmd(cmdIdx);
        } else if ("req_awake_detail".equals(cmd)) {
            return MmLightDeviceUtil.genReqAwakeDetailCmd(cmdIdx);
        } else if ("req_sleep_detail".equals(cmd)) {
            return MmLightDeviceUtil.genReqSleepDetailCmd(cmdIdx);
        }
        return null;
    }
}
