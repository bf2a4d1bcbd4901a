/*
 * Lists music folders as rows showing the folder name, a song count and artwork, and gives the
 * fast scroller one-letter section labels. setFolderDataList replaces the list reference and
 * redraws every row. For a non-empty folder, onBindViewHolder loads artwork through Glide from the
 * media provider's album-art URI, using the folder's first file, and sends taps on the row to the
 * listener as that row's position. getSectionText reads the same list by position, so the
 * scroller's labels follow whatever list was set last.
 */
package com.rendatra.casttotv.chromecast.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.databinding.ItemFolderImageBinding;
import com.rendatra.casttotv.chromecast.fastScrollRecyclerView.FastScroller;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.model.MediaFolderData;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class MusicAlbumAdapter extends RecyclerView.Adapter<MusicAlbumAdapter.AllFolderViewHolder> implements FastScroller.SectionIndexer {
    private Context mContext;
    private List<MediaFolderData> listFolderData;
    private ItemOnClickListener onClickListener;
    /**
     * Holds only the label computed by the latest getSectionText call; nothing else in the adapter
     * reads it.
     */
    private String sectionText;


    public MusicAlbumAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts with an empty list so that getItemCount and the scroller work before any data is
        // set.
        listFolderData = new ArrayList<>();
    }

    public void setFolderDataList(List<MediaFolderData> listFolderData) {
        this.listFolderData = listFolderData;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public AllFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderImageBinding itemFolderImageBinding = ItemFolderImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AllFolderViewHolder(itemFolderImageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllFolderViewHolder holder, int position) {
        MediaFolderData mediaFolderData = listFolderData.get(position);
        if (mediaFolderData == null) {
            return;
        }
        holder.binding.tvFolderName.setText(mediaFolderData.getFolderName());
        // The text is the folder's file count followed by the song label, so a folder of 12 files
        // shows "12 " and then that string.
        holder.binding.tvImageCount.setText(mediaFolderData.getMediaFileList().size() + " "
                + mContext.getString(R.string.text_song_item));
        // An empty folder keeps its name and count but gets no artwork load and no click listener
        // in this bind, and a recycled row drops the ones of the folder it showed before.
        if (mediaFolderData.getMediaFileList().size() == 0) {
            Glide.with(mContext).clear(holder.binding.ivFolderImage);
            holder.binding.getRoot().setOnClickListener(null);
            return;
        }
        // The first file's album ID picks the folder artwork.
        MediaFileModel mediaFileModel = mediaFolderData.getMediaFileList().get(0);
        Glide.with(mContext).load(Uri.parse("content://media/external/audio/albumart/" + mediaFileModel.getAlbumId()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_music_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivFolderImage);
        holder.binding.getRoot().setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so this is simply the number of folders.
        return listFolderData.size() != 0 ? listFolderData.size() : 0;
    }

    @Override
    public CharSequence getSectionText(int position) {
        // The bubble text is the first character of the folder name, so "Rock" gives "R", and an
        // empty name gives "".
        MediaFolderData folderData = listFolderData.get(position);
        sectionText = TextUtils.isEmpty(folderData.getFolderName()) ? "" : String.valueOf(folderData.getFolderName().charAt(0));
        return sectionText;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class AllFolderViewHolder extends RecyclerView.ViewHolder {
        private ItemFolderImageBinding binding;

        public AllFolderViewHolder(ItemFolderImageBinding itemFolderImageBinding) {
            super(itemFolderImageBinding.getRoot());
            binding = itemFolderImageBinding;
        }
    }
}
