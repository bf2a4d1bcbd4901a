/*
 * Shows media files as full-screen, zoomable images, one page per list entry, and reports taps on
 * an image to a listener as that page's index. The list and the listener are set once, in the
 * constructor. The adapter keeps a reference to the caller's list rather than a copy, so later
 * changes to that list appear only when pages are rebound.
 */
package com.rendatra.casttotv.chromecast.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.rendatra.casttotv.chromecast.databinding.ItemFullImageBinding;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;

import java.util.List;

public class FullImageViewPagerAdapter extends RecyclerView.Adapter<FullImageViewPagerAdapter.FullImageViewHolder> {
    private List<MediaFileModel> listFileModel;
    private ItemOnClickListener onClickListener;

    public FullImageViewPagerAdapter(List<MediaFileModel> listFileModel, ItemOnClickListener onClickListener) {
        this.listFileModel = listFileModel;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public FullImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FullImageViewHolder(ItemFullImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FullImageViewHolder holder, int position) {
        MediaFileModel model = listFileModel.get(position);
        if (model == null) {
            return;
        }
        // The file path goes to the view as a URI image source, and the click reports the position
        // captured at this bind.
        holder.binding.ivFullImage.setImage(ImageSource.uri(model.getFilePath()));
        holder.binding.ivFullImage.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        if (listFileModel != null) {
            return listFileModel.size();
        }
        return 0;
    }

    public class FullImageViewHolder extends RecyclerView.ViewHolder {
        private ItemFullImageBinding binding;

        public FullImageViewHolder(ItemFullImageBinding itemFullImageBinding) {
            super(itemFullImageBinding.getRoot());
            binding = itemFullImageBinding;
        }
    }
}
