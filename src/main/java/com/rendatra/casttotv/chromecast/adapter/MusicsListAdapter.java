/*
 * Lists single music files as rows with album artwork, the album name and the file name, and gives
 * the fast scroller a one-letter label for each row. setImageDataList replaces the list reference
 * and redraws all rows. Binding loads artwork through Glide from the media provider's album-art
 * URI for the file's album ID, and sends taps on a row to the listener as that row's position. The
 * same list backs getItemCount, binding and the section labels, so all three follow the list that
 * was set last.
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
import com.rendatra.casttotv.chromecast.databinding.ItemMusicBinding;
import com.rendatra.casttotv.chromecast.fastScrollRecyclerView.FastScroller;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class MusicsListAdapter extends RecyclerView.Adapter<MusicsListAdapter.MusicListViewHolder> implements FastScroller.SectionIndexer {

    Context mContext;
    List<MediaFileModel> folderDataList;
    /**
     * Holds only the most recent section label.
     */
    String sectionText;

    ItemOnClickListener onClickListener;


    public MusicsListAdapter(Context mContext) {
        this.mContext = mContext;
        // An empty starting list lets getItemCount return 0 before any data arrives.
        folderDataList = new ArrayList<>();
    }

    public void setImageDataList(List<MediaFileModel> folderDataList) {
        this.folderDataList = folderDataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(ItemOnClickListener onItemClickListner) {
        this.onClickListener = onItemClickListner;
    }

    @NonNull
    @Override
    public MusicListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMusicBinding itemMusicBinding = ItemMusicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MusicListViewHolder(itemMusicBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicListViewHolder holder, int position) {
        MediaFileModel mediaFileModel = folderDataList.get(position);
        Glide.with(mContext).load(Uri.parse("content://media/external/audio/albumart/" + mediaFileModel.getAlbumId())).apply(new RequestOptions().placeholder(R.drawable.ic_music_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.binding.icon);
        holder.binding.tvAlbumName.setText(mediaFileModel.getSongAlbum());
        holder.binding.tvFileName.setText(mediaFileModel.getFileName());
        // The listener gets the position captured at this bind, and a null listener makes the tap
        // do nothing.
        holder.binding.ll.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public CharSequence getSectionText(int position) {
        MediaFileModel model = folderDataList.get(position);
        // The bubble text is the first character of the file name, so "song.mp3" gives "s", and
        // an empty name gives "".
        sectionText = TextUtils.isEmpty(model.getFileName()) ? "" : String.valueOf(model.getFileName().charAt(0));
        return sectionText;
    }

    @Override
    public int getItemCount() {
        return folderDataList.size();
    }

    public class MusicListViewHolder extends RecyclerView.ViewHolder {
        private ItemMusicBinding binding;

        public MusicListViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
