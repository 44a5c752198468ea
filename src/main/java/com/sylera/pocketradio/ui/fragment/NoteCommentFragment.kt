/*
 * Shows the comments of one note, whose id is read from the "NOTE_ID" argument, in a RecyclerView,
 * and lets the user add, reply to or delete comments. Loading works as a round trip:
 * refreshCommentList asks the presenter for feedDetail, and feedDetailResult replaces the list and
 * scrolls to its end. Adding or replying first checks permissions, possibly after a system request
 * and a 1000 ms delay, then opens a SendMessageDialog. Each successful send posts a
 * FeedListUpdateEvent of type 2 and reloads the list. Deletion goes through a confirmation dialog
 * and deleteFeedOperate; deleteFeedOperateResult removes the row and posts the deletion events.
 */
package com.sylera.pocketradio.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sylera.pocketradio.R
import com.sylera.pocketradio.event.CommentSendEvent
import com.sylera.pocketradio.event.FeedListUpdateEvent
import com.sylera.pocketradio.model.bean.CommentBean
import com.sylera.pocketradio.model.bean.FeedCommentBean
import com.sylera.pocketradio.model.result.FeedDetailResult
import com.sylera.pocketradio.presenter.DynamicContract
import com.sylera.pocketradio.presenter.DynamicPresenter
import com.sylera.pocketradio.ui.adapter.CommentMutiAdapter
import com.sylera.pocketradio.ui.dialog.SendMessageDialog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.ixrotec.common.Constants
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils
import com.ixrotec.common.manager.ActivityManager
import com.ixrotec.common.manager.UserManager
import com.ixrotec.common.mvp.BaseFragment
import com.ixrotec.common.util.DialogUtils
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.EventBus

class NoteCommentFragment : BaseFragment<DynamicContract.Presenter?>(), DynamicContract.View,
    OnItemChildClickListener, OnItemLongClickListener {
    /**
     * Created in initView and null before that, which is why the other methods reach it through ?.
     * or a null check.
     */
    private var mCommentAdapter: CommentMutiAdapter? = null
    /**
     * Stays 0 until initData reads it from the arguments, so refreshCommentList and the dialogs
     * must not run before initData.
     */
    private var mNoteId = 0
    private var mUserRole = 0
    /**
     * Bound in onViewCreated; reading either view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvNoteComment: RecyclerView
    lateinit var tvEmptyLayout: TextView
    private var mNoteCommentListener: NoteCommentListener? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvEmptyLayout = view.findViewById(R.id.tvEmptyLayout)
        rvNoteComment = view.findViewById(R.id.rvNoteComment)
    }

    override fun createPresenter(): DynamicContract.Presenter? {
        return DynamicPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_note_comment
    }

    override fun initView() {
        mCommentAdapter = CommentMutiAdapter(ArrayList())
        // Only these two child ids are routed to onItemChildClick; other child views of a row do
        // not reach it.
        mCommentAdapter!!.addChildClickViewIds(R.id.tvDel, R.id.tvComment)
        val llManager = LinearLayoutManager(mContext)
        rvNoteComment.layoutManager = llManager
        rvNoteComment.adapter = mCommentAdapter
        mCommentAdapter!!.setOnItemChildClickListener(this)
        mCommentAdapter!!.setOnItemLongClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fails unless the fragment was built through getInstance: requireArguments throws when
        // there is no bundle, and the cast fails when the key is absent.
        mNoteId = requireArguments()["NOTE_ID"] as Int
        refreshCommentList()
    }


    /**
     * Called by the presenter after deleteFeedOperate; position is the row index captured when the
     * delete confirmation was accepted.
     */
    override fun deleteFeedOperateResult(result: Boolean, feedId: Int, data: Long?, position: Int) {
        if (result) {
            if (mCommentAdapter != null) {
                mCommentAdapter!!.remove(position)
            }
            val updateEvent: FeedListUpdateEvent = FeedListUpdateEvent()
            // The deletion path posts type 3 with the feed id and the comment id (data), while the
            // send paths post type 2, so subscribers can tell them apart.
            updateEvent.updateType = 3
            updateEvent.feedId = feedId
            updateEvent.commentId = data
            EventBus.getDefault().post(updateEvent)
            // A second, plain event is posted as well, for subscribers that only need to know that
            // a deletion succeeded.
            EventBus.getDefault().post(CommentSendEvent.DEL_SUCCESS)
        } else {
            // Any false result shows this same fixed toast, whatever caused the failure.
            ToastUtils.showShortToast("只能删除自己发布的评论")
        }
    }

    /**
     * A null adapter or an empty data list both count as empty, so the empty view shows in either
     * case.
     */
    private fun updateLayoutEmpty() {
        tvEmptyLayout.visibility =
            if (CollectionUtils.isEmpty(mCommentAdapter?.data)) View.VISIBLE else View.GONE
    }


    fun setNoteCommentListener(noteCommentListener: NoteCommentListener) {
        mNoteCommentListener = noteCommentListener
    }

    /**
     * Asynchronous: the reply arrives later in feedDetailResult, and nothing happens while the
     * presenter is null.
     */
    fun refreshCommentList() {
        presenter?.feedDetail(mNoteId)
    }

    /**
     * Rows are replaced only when the result succeeded and holds a non-empty comment list; a
     * failure or an empty list keeps the rows already shown, and the empty view is recomputed
     * either way.
     */
    override fun feedDetailResult(result: Boolean, data: FeedDetailResult?) {
        if (result && data != null && data.detail != null) {
            if (!CollectionUtils.isEmpty(data.detail.commentList)) {
                val comments = ArrayList<FeedCommentBean?>()
                if (data.detail.commentList != null) {
                    for (commentBean in data.detail.commentList) {
                        comments.add(commentBean)
                    }
                }
                // setList replaces the whole data set; nothing is merged with the previous rows.
                mCommentAdapter?.setList(comments)

                // Scrolls to the last row so a comment that was just sent is visible; with 5
                // comments this scrolls to index 4.
                rvNoteComment.scrollToPosition(comments.size - 1)
            }
        }
        updateLayoutEmpty()
    }


    /**
     * If RECORD_AUDIO is missing, it is requested at runtime. On grant, the compose dialog opens
     * 1000 ms later on the main thread; on denial, an alert offers to open the app's permission
     * settings.
     */
    fun showCommentDialog(replayType: Int) {
        PermissionUtils.isGranted()
        if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            AndPermission.with(mContext)
                .runtime()
                .permission(*arrayOf(Constants.PREMISSIONS_RECORD_AUDIO_NEW))
                .onGranted {
                    ThreadUtils.getMainHandler()
                        .postDelayed({ toCommentDialog(replayType) }, 1000)
                }
                .onDenied {
                    val dialog =
                        AlertDialog.Builder(activity).setMessage(getString(R.string.live_premission_title3))
                            .setNegativeButton(
                                getString(R.string.live_premission_cancel)
                            ) { dialog, which -> dialog.dismiss() }
                            .setPositiveButton(getString(R.string.live_premission_setting)) { dialog, which ->
                                AndPermission.with(ActivityManager.getInstance().forwardActivity)
                                    .runtime().setting().start(0)
                            }
                    dialog.show()
                }
                .start()
        } else {
            toCommentDialog(replayType)
        }
    }

    /**
     * Opens the compose dialog for this note, with audio input allowed; the listener is set before
     * show so that no success callback is missed.
     */
    private fun toCommentDialog(replayType: Int) {
        val dialog =
            SendMessageDialog(
                mContext,
                0,
                replayType,
                mNoteId
            )
        dialog.setWavViewPermission(true)
        dialog.setSendMessageListener(object : SendMessageDialog.SendMessageListener {
            // Text and audio success are handled the same way: post a type 2 update for this note
            // with the returned result, then refetch so the list shows the new comment.
            override fun onSendTextMessageSuccess(result: FeedDetailResult) {
                val updateEvent: FeedListUpdateEvent = FeedListUpdateEvent()
                updateEvent.updateType = 2
                updateEvent.feedId = mNoteId
                updateEvent.bean = result
                EventBus.getDefault().post(updateEvent)
                refreshCommentList()
            }

            override fun onSendAudioMessageSuccess(result: FeedDetailResult) {
                val updateEvent: FeedListUpdateEvent = FeedListUpdateEvent()
                updateEvent.updateType = 2
                updateEvent.feedId = mNoteId
                updateEvent.bean = result
                EventBus.getDefault().post(updateEvent)
                refreshCommentList()
            }
        })
        dialog.show()
    }

    private fun showReplyCommentDialog(dataBean: FeedCommentBean, replyType: Int, feedType: Int) {
        // The permission set depends on the SDK level: a device above R, for example API 31,
        // checks and requests PREMISSIONS_ALl12, and older ones use PREMISSIONS_ALl.
        var premissions = Constants.PREMISSIONS_ALl
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            premissions = Constants.PREMISSIONS_ALl12
        }
        if (!PermissionUtils.isGranted(*premissions)) {
            AndPermission.with(mContext)
                .runtime()
                .permission(*premissions)
                .onGranted {
                    ThreadUtils.getMainHandler()
                        .postDelayed(
                            { toReplyCommentDialog(dataBean, replyType, feedType) },
                            1000
                        )
                }
                .onDenied {
                    val dialog =
                        AlertDialog.Builder(activity).setMessage(getString(R.string.live_premission_title1))
                            .setNegativeButton(
                                getString(R.string.live_premission_cancel)
                            ) { dialog, which -> dialog.dismiss() }
                            .setPositiveButton(getString(R.string.live_premission_setting)) { dialog, which ->
                                AndPermission.with(ActivityManager.getInstance().forwardActivity)
                                    .runtime().setting().start(0)
                            }
                    dialog.show()
                }
                .start()
        } else {
            toReplyCommentDialog(dataBean, replyType, feedType)
        }
    }

    /**
     * A null comment opens nothing. The reply dialog is given the comment's operateId and
     * operateNick together with this note's id.
     */
    private fun toReplyCommentDialog(dataBean: FeedCommentBean?, replyType: Int, feedType: Int) {
        if (dataBean != null) {
            val dialog =
                SendMessageDialog(
                    mContext,
                    2,
                    feedType,
                    mNoteId,
                    dataBean.operateId,
                    dataBean.operateNick
                )
            dialog.setWavViewPermission(true)
            dialog.setSendMessageListener(object : SendMessageDialog.SendMessageListener {
                override fun onSendTextMessageSuccess(result: FeedDetailResult) {
                    val updateEvent: FeedListUpdateEvent = FeedListUpdateEvent()
                    updateEvent.updateType = 2
                    updateEvent.feedId = mNoteId
                    updateEvent.bean = result
                    EventBus.getDefault().post(updateEvent)
                    refreshCommentList()
                }

                override fun onSendAudioMessageSuccess(result: FeedDetailResult) {
                    val updateEvent: FeedListUpdateEvent = FeedListUpdateEvent()
                    updateEvent.updateType = 2
                    updateEvent.feedId = mNoteId
                    updateEvent.bean = result
                    EventBus.getDefault().post(updateEvent)
                    refreshCommentList()
                }
            })
            dialog.show()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only rows whose item type is 0 or 1 respond; rows of any other type ignore child clicks.
        val item: MultiItemEntity = adapter.getItem(position) as FeedCommentBean
        val itemType = item.itemType
        if (itemType == 0 || itemType == 1) {
            if (item is FeedCommentBean) {
                val data = item
                when (view.id) {
                    R.id.tvComment -> {
                        showReplyCommentDialog(
                            data, 0, 0
                        )
                    }
                    R.id.tvDel -> {
                        // Nothing is deleted until the user confirms; the position and the comment
                        // id are captured here for use when the result comes back.
                        DialogUtils.generalDialogCommon(context,
                            "删除该条评论？",
                            "删除",
                            "确定",
                            "取消",
                            object : DialogUtils.OnCancleOrOkClickListener {
                                override fun onOkClick(message: String?) {
                                    // The result comes back through deleteFeedOperateResult,
                                    // together with the same position, which is used to remove the
                                    // row.
                                    presenter?.deleteFeedOperate(mNoteId, data.id, position)
                                }
                            })
                    }
                    else -> {
                        showReplyCommentDialog(
                            data, 0, 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the item from the child view's tag rather than from the adapter, and returns false, so
     * the long press is not consumed.
     */
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        childView: View,
        position: Int
    ): Boolean {
        val item = childView.tag as MultiItemEntity
        if (item is CommentBean) {
            UserManager.getInstance().userInfo
        }
        return false
    }

    companion object {
        /**
         * Stores the id under "NOTE_ID", the key initData reads, so this factory is how the
         * fragment gets its note id.
         */
        fun getInstance(feedId: Int): NoteCommentFragment {
            val fragment = NoteCommentFragment()
            val bundle = Bundle()
            bundle.putInt("NOTE_ID", feedId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
