/*
 * Hosts a NoteCommentFragment for the feed id given to getInstance inside a bottom sheet and wires
 * the sheet's controls to it. onViewCreated builds the child fragment, adds it synchronously into
 * the sheet's container, and hooks the refresh layout and the text, voice and close buttons to it.
 * The binding and the child are held only between onCreateView and onDestroyView.
 */
package com.sylera.pocketradio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylera.pocketradio.R
import com.sylera.pocketradio.databinding.DialogNoteCommentBinding
import com.sylera.pocketradio.ui.fragment.NoteCommentFragment
import com.sylera.pocketradio.ui.fragment.NoteCommentListener

/**
 * The comments of one feed in a bottom sheet over the gallery: NoteCommentFragment's list, pull to
 * reload, and the bar to write a comment by text or by voice.
 */
class NoteCommentFragmentDialog : BottomSheetDialogFragment() {
    private var binding: DialogNoteCommentBinding? = null
    private var noteCommentFragment: NoteCommentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogNoteCommentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // requireArguments throws if the dialog was built without arguments, as getInstance
        // supplies them.
        val fragment = NoteCommentFragment.getInstance(requireArguments().getInt(FEED_ID))
        fragment.setNoteCommentListener(object : NoteCommentListener {
            // The comment count is not shown in this sheet, so it is ignored.
            override fun updateCommentCount(size: Int) {}

            override fun finishRefresh() {
                b.refreshLayout.finishRefresh()
            }
        })
        noteCommentFragment = fragment
        // commitNow attaches the child before this method returns, so it is in place by the time
        // any button below can be tapped.
        childFragmentManager.beginTransaction().replace(b.llNoteComment.id, fragment).commitNow()
        // Only pull-to-refresh is offered; the list is not paged from here.
        b.refreshLayout.setEnableLoadMore(false)
        b.refreshLayout.setOnRefreshListener {
            fragment.refreshCommentList()
            b.refreshLayout.finishRefresh()
        }
        // 0 asks the child for a text comment input, 1 for a voice one.
        b.tvDialogMessage.setOnClickListener { fragment.showCommentDialog(0) }
        b.ivAudio.setOnClickListener { fragment.showCommentDialog(1) }
        b.vCancle.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        noteCommentFragment = null
    }

    fun show(manager: FragmentManager) {
        // Skips showing when this instance is already added, so a double tap doesn't add it twice
        // under the same tag.
        if (!isAdded) {
            show(manager, NoteCommentFragmentDialog::class.java.simpleName)
        }
    }

    companion object {
        private const val FEED_ID = "feedId"

        fun getInstance(feedId: Int): NoteCommentFragmentDialog {
            val dialog = NoteCommentFragmentDialog()
            val bundle = Bundle()
            bundle.putInt(FEED_ID, feedId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
