/*
 * Shows sound tiles with a title, an icon and a coloured background. Tapping a tile opens
 * MusicPlayActivity with the complete SoundProvider list, starting at the tapped sound.
 */
package com.welvavik.pressure.bp.ui.info;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.SoundsModel;
import com.welvavik.pressure.bp.common.utils.SoundProvider;
import com.welvavik.pressure.bp.databinding.ItemSoundViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import java.util.ArrayList;

public class SoundAdapter extends DataBoundListAdapter<SoundsModel, ItemSoundViewBinding> {

    /**
     * The player receives SoundProvider's full list rather than this adapter's items, so next and
     * previous in the player walk that list. indexOf relies on SoundsModel equality and yields -1
     * when the item is absent.
     */
    private static void openSoundPlayer(SoundsModel item, ItemSoundViewBinding viewBinding, View view) {
        ArrayList<SoundsModel> soundList = SoundProvider.getSounds();
        int index = soundList.indexOf(item);

        MusicPlayActivity.start(viewBinding.getRoot().getContext(), soundList, index);
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    protected ItemSoundViewBinding createBinding(ViewGroup parent) {
        return ItemSoundViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
    protected void bind(ItemSoundViewBinding dataBinding, SoundsModel item) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        try {
            dataBinding.tvInfoTitle.setText(item.getTitle());
            dataBinding.ivCover.setImageResource(item.getIconId());
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on anything it cannot parse. The catch below swallows that exception, and the click
            // listener after this line is then never set.
            dataBinding.ivBg.setBackgroundColor(Color.parseColor(item.getColor()));
            dataBinding.getRoot().setOnClickListener(view -> openSoundPlayer(item, dataBinding, view));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
