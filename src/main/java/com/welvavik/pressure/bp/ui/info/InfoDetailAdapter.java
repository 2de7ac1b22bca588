/*
 * Binds each article row, a question and its answer text, into an inflated item layout; the two
 * diff methods decide which rows count as the same item or as unchanged.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.InfoDetailItemModel;
import com.welvavik.pressure.bp.databinding.ItemKnowledgeDetailBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

/**
 * The question and answer rows of one article.
 */
public class InfoDetailAdapter extends DataBoundListAdapter<InfoDetailItemModel, ItemKnowledgeDetailBinding> {

    @NonNull
    @Override
    protected ItemKnowledgeDetailBinding createBinding(ViewGroup parent) {
        return ItemKnowledgeDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bind(ItemKnowledgeDetailBinding binding, InfoDetailItemModel item) {
        binding.tvQuestion.setText(item.getQuestion());
        binding.tvContent.setText(item.getContent());
    }

    @Override
    protected boolean areItemsTheSame(InfoDetailItemModel oldItem, InfoDetailItemModel newItem) {
        // Identity, not equality: only the very same model object counts as the same item.
        return oldItem == newItem;
    }

    @Override
    protected boolean areContentsTheSame(InfoDetailItemModel oldItem, InfoDetailItemModel newItem) {
        // Never reports equal contents, so an item kept between lists always counts as changed.
        return false;
    }
}
