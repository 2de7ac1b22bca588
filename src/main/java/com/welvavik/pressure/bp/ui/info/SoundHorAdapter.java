/*
 * Binds sounds into the ItemSoundHorViewBinding layout with a title, an icon and a coloured
 * background. Tapping a tile opens MusicPlayActivity with SoundProvider's full list, starting at
 * the tapped sound.
 */
package com.welvavik.pressure.bp.ui.info;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.SoundsModel;
import com.welvavik.pressure.bp.common.utils.SoundProvider;
import com.welvavik.pressure.bp.databinding.ItemSoundHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import java.util.ArrayList;

public class SoundHorAdapter extends DataBoundListAdapter<SoundsModel, ItemSoundHorViewBinding> {

    private static void openSoundPlayer(SoundsModel item, ItemSoundHorViewBinding viewBinding, View view) {
        ArrayList<SoundsModel> soundList = SoundProvider.getSounds();
        int index = soundList.indexOf(item);

        MusicPlayActivity.start(viewBinding.getRoot().getContext(), soundList, index);
    }

    @Override
    @NonNull
    protected ItemSoundHorViewBinding createBinding(ViewGroup parent) {
        return ItemSoundHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected boolean areContentsTheSame(SoundsModel oldItem, SoundsModel newItem) {
        // Every pair is reported as different, whatever their fields.
        return false;
    }

    @Override
    protected boolean areItemsTheSame(SoundsModel oldItem, SoundsModel newItem) {
        return false;
    }

    @Override
    protected void bind(ItemSoundHorViewBinding dataBinding, SoundsModel item) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        try {
            dataBinding.tvTitle.setText(item.getTitle());
            dataBinding.ivIcon.setImageResource(item.getIconId());
            // An unparseable colour string makes parseColor throw. The catch below prints the
            // error, and the tile is left without a click listener.
            dataBinding.viewBackground.setBackgroundColor(Color.parseColor(item.getColor()));
            dataBinding.getRoot().setOnClickListener(view -> openSoundPlayer(item, dataBinding, view));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
