/*
 * Lists chats, each row built from one ChatMessage taken as that chat's last message. The full
 * flag chooses between the capped home list and the complete list with dates. setData copies the
 * rows to keep into the adapter's own list, and a tap passes the row's message to the listener.
 */
package com.welvavik.pressure.bp.ui.aidoctor.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.databinding.ItemChatMainListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Past chats, one row each from the chat's last message. The home screen shows the latest three;
 * the full list (full = true) shows all of them with their dates.
 */
public class ChatMainAdapter extends RecyclerView.Adapter<ChatMainAdapter.Holder> {
    /**
     * Row cap used when full is false.
     */
    private static final int HOME_COUNT = 3;
    private final boolean full;
    private final List<ChatMessage> chats = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ChatMessage lastMessage);
    }

    public ChatMainAdapter(boolean full) {
        this.full = full;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ChatMessage> data) {
        chats.clear();
        if (data != null) {
            // Copies out of a subList view, so the caller's list is not held. With 5 messages the
            // home list keeps the first 3; with 2 it keeps both.
            chats.addAll(full ? data : data.subList(0, Math.min(HOME_COUNT, data.size())));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemChatMainListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatMessage message = chats.get(position);
        // The row title is the chat id, not a name.
        holder.binding.tvTitle.setText(message.getChatId());
        holder.binding.tvContent.setText(message.getMessage());
        // The time is formatted on every row but shown only in the full list.
        holder.binding.tvTime.setVisibility(full ? View.VISIBLE : View.GONE);
        holder.binding.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemChatMainListBinding binding;

        Holder(ItemChatMainListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
