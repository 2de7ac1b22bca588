package com.welvavik.pressure.bp.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are data-binding layouts. A subclass creates the row binding, fills it
 * from an item and says when two items are the same; submitList diffs a new list against the
 * shown one with those checks.
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<DataBoundListAdapter.DataBoundViewHolder<V>> {

    private final AsyncListDiffer<T> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<T>() {
        @Override
        public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            return DataBoundListAdapter.this.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            return DataBoundListAdapter.this.areContentsTheSame(oldItem, newItem);
        }
    });

    /**
     * Shows the given list. The first list is shown at once; later ones after a background diff.
     */
    public void submitList(List<T> list) {
        differ.submitList(list);
    }

    @NonNull
    @Override
    public final DataBoundViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<>(createBinding(parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull DataBoundViewHolder<V> holder, int position) {
        bind(holder.binding, differ.getCurrentList().get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @NonNull
    protected abstract V createBinding(ViewGroup parent);

    protected abstract void bind(V binding, T item);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    /**
     * Holds one row's binding.
     */
    public static class DataBoundViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final V binding;

        DataBoundViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
