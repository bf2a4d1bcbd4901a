/*
 * Shows a list of photo folders as rows, each with the folder name, its file count followed by the
 * image-item label, and its first file loaded as a cover through Glide. The owner builds it with a
 * Context, passes folders through setFolderDataList, which redraws every row, and registers an
 * ItemOnClickListener that receives the tapped position. Rows are view-binding holders made in
 * onCreateViewHolder and filled in onBindViewHolder, and getSectionText gives a one-character
 * label for the same positions.
 */
package com.rendatra.casttotv.chromecast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.rendatra.casttotv.chromecast.model.MediaFolderData;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotosAlbumAdapter extends RecyclerView.Adapter<PhotosAlbumAdapter.AllFolderViewHolder> implements FastScroller.SectionIndexer {

    /**
     * Used for every Glide request and for reading the item label string.
     */
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; later it holds the caller's
     * list itself, not a copy.
     */
    private List<MediaFolderData> listFolderData;
    /**
     * Holds only the label last returned by getSectionText; nothing else here reads it.
     */
    private String sectionText;
    private ItemOnClickListener onClickListener;

    public PhotosAlbumAdapter(Context context) {
        this.mContext = context;
        this.listFolderData = new ArrayList<>();
    }

    /**
     * notifyDataSetChanged rebinds all rows because no finer change is known; changes the caller
     * later makes to the same list show only after another notify. A null list makes the next
     * getItemCount throw a NullPointerException.
     */
    public void setFolderDataList(List<MediaFolderData> folderDataList) {
        this.listFolderData = folderDataList;
        notifyDataSetChanged();
    }

    /**
     * Can be set before or after the data; while it is null, taps do nothing.
     */
    public void setItemOnClickListener(ItemOnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public AllFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderImageBinding itemFolderImageBinding = ItemFolderImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AllFolderViewHolder(itemFolderImageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllFolderViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A null entry returns early and leaves the row's views as they are.
        MediaFolderData mediaFolderData = listFolderData.get(position);

        if (mediaFolderData == null) {
            return;
        }

        holder.binding.tvFolderName.setText(mediaFolderData.getFolderName());

        // A folder with 12 files shows "12 " followed by the image-item label.
        holder.binding.tvImageCount.setText(mediaFolderData.getMediaFileList().size() + " " + mContext.getString(R.string.text_image_item));

        // An empty folder has no first file to use as a cover, so it gets neither a thumbnail nor
        // a click handler, and a recycled row drops the ones of the folder it showed before.
        if (mediaFolderData.getMediaFileList().size() == 0) {
            Glide.with(mContext).clear(holder.binding.ivFolderImage);
            holder.binding.getRoot().setOnClickListener(null);
            return;
        }

        // DiskCacheStrategy.ALL lets Glide cache both the source and the resized image, and the
        // placeholder shows until the cover is ready.
        Glide.with(mContext).load(mediaFolderData.getMediaFileList().get(0).getFilePath())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_image_placeholder))
                .into(holder.binding.ivFolderImage);

        // The listener is read at tap time, so one set after binding still gets the tap; the
        // position is the one this row was bound with.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list gives 0.
        return listFolderData.size() != 0 ? listFolderData.size() : 0;
    }

    @Override
    public CharSequence getSectionText(int position) {
        // The first character of the folder name, or "" for an empty name.
        String folderName = listFolderData.get(position).getFolderName();
        // "Camera" gives "C"; a null or empty name gives "".
        sectionText = TextUtils.isEmpty(folderName) ? "" : String.valueOf(folderName.charAt(0));
        return sectionText;
    }


    /**
     * Keeps the row's binding so each bind reaches its views without lookups.
     */
    public static class AllFolderViewHolder extends RecyclerView.ViewHolder {

        private ItemFolderImageBinding binding;

        public AllFolderViewHolder(@NonNull ItemFolderImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
