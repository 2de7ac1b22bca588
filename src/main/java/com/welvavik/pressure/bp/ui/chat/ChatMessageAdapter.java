/*
 * Renders the chat as a list of message rows plus at most one footer row. setMessages copies a
 * list in, and setFooter picks the footer state; each one redraws the whole list. The footer adds
 * a row at position messages.size() only when its state is not FOOTER_NONE. getItemViewType
 * chooses among four layouts, and onBindViewHolder fills message rows according to the binding
 * class it finds in the holder. The regenerate button gets the listener given to the constructor
 * when its row is created.
 */
package com.welvavik.pressure.bp.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.databinding.ChatingRegenerateLayoutBinding;
import com.welvavik.pressure.bp.databinding.ChatingWaitLayoutBinding;
import com.welvavik.pressure.bp.databinding.ItemMessageReceiveBinding;
import com.welvavik.pressure.bp.databinding.ItemMessageSendBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first, then a waiting row while a reply is due or a
 * regenerate row when it did not come.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer states set by the activity; only FOOTER_NONE adds no row.
     */
    static final int FOOTER_NONE = 0;
    static final int FOOTER_WAIT = 1;
    static final int FOOTER_REGENERATE = 2;

    /**
     * View types for RecyclerView; these are a separate range from the footer states.
     */
    private static final int TYPE_AI = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_WAIT = 2;
    private static final int TYPE_REGENERATE = 3;

    private final List<ChatMessage> messages = new ArrayList<>();
    private final View.OnClickListener regenerateListener;
    private int footer = FOOTER_NONE;

    public ChatMessageAdapter(View.OnClickListener regenerateListener) {
        this.regenerateListener = regenerateListener;
    }

    public void setMessages(List<ChatMessage> list) {
        // The adapter keeps its own copy; a null list leaves it empty.
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooter(int footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount only counts this position when a footer is set, and any footer other than
        // FOOTER_WAIT shows the regenerate row.
        if (position == messages.size()) {
            return footer == FOOTER_WAIT ? TYPE_WAIT : TYPE_REGENERATE;
        }
        // Message type 1 is a user message; every other type is drawn as an AI reply.
        return messages.get(position).getType() == 1 ? TYPE_USER : TYPE_AI;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_USER:
                return new Holder(ItemMessageSendBinding.inflate(inflater, parent, false));
            case TYPE_WAIT:
                return new Holder(ChatingWaitLayoutBinding.inflate(inflater, parent, false));
            case TYPE_REGENERATE:
                ChatingRegenerateLayoutBinding regenerate = ChatingRegenerateLayoutBinding.inflate(inflater, parent, false);
                // The listener is attached once, when the holder is created, so rebinding needs no
                // further wiring.
                regenerate.btnRegenerate.setOnClickListener(regenerateListener);
                return new Holder(regenerate);
            default:
                return new Holder(ItemMessageReceiveBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows have no message to show.
        if (position == messages.size()) {
            return;
        }
        ChatMessage message = messages.get(position);
        ViewDataBinding item = ((Holder) holder).binding;
        if (item instanceof ItemMessageSendBinding) {
            ((ItemMessageSendBinding) item).tvMessage.setText(message.getMessage());
        } else if (item instanceof ItemMessageReceiveBinding) {
            ItemMessageReceiveBinding binding = (ItemMessageReceiveBinding) item;
            // A message without a doctor shows an empty name.
            binding.tvDoctorName.setText(message.getDoctor() == null ? "" : message.getDoctor().getDoctor_name());
            binding.tvMessage.setText(message.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 messages with the wait footer give 4 rows, with the footer at position 3.
        return messages.size() + (footer == FOOTER_NONE ? 0 : 1);
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept as the generic binding type; onBindViewHolder checks its concrete class with
         * instanceof.
         */
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
