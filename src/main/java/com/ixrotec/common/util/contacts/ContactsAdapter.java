/*
 * Binds a list of ContactModel rows to one layout for both view types. onBindViewHolder shows the
 * index letter only on rows of type 1. Groups come from comparing neighbouring rows, so a list
 * that is not sorted by index shows the same letter again at each break.
 */
package com.ixrotec.common.util.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotec.common.databinding.LayaoutItemContactsBinding;

import java.util.List;

/**
 * Rows of phone contacts; the first row of each index letter shows the letter (view type 1, the
 * one PinnedHeaderDecoration pins). A tap on a row reports its contact.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Holder> {

    public interface OnContactClickListener {
        void onClick(ContactModel model);
    }

    private final List<ContactModel> models;
    private OnContactClickListener cListener;

    public ContactsAdapter(List<ContactModel> models) {
        this.models = models;
    }

    public void setcListener(OnContactClickListener listener) {
        this.cListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row is compared with the row before it, so the indexes A, A, B give the types 1, 0,
        // 1. Every index must be non-null, or equals throws.
        return position == 0 || !models.get(position).getIndex().equals(models.get(position - 1).getIndex()) ? 1 : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayaoutItemContactsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactModel model = models.get(position);
        holder.binding.tvIndex.setText(model.getIndex());
        // Visibility is set both ways because recycled holders keep whatever state their last row
        // gave them.
        holder.binding.tvIndex.setVisibility(getItemViewType(position) == 1 ? View.VISIBLE : View.GONE);
        holder.binding.tvName.setText(model.getName());
        // The listener is read at tap time, so a listener set after binding is still used.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (cListener != null) {
                cListener.onClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return models == null ? 0 : models.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayaoutItemContactsBinding binding;

        Holder(LayaoutItemContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
