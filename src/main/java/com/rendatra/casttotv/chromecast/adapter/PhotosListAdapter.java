/*
 * Shows a list of media files as rows, each with a Glide thumbnail of its file path. Entries of
 * type 2 get a video placeholder and a visible duration badge; every other type gets the image
 * placeholder and the badge is hidden. The owner supplies the files through setListImageData and a
 * listener that receives the tapped position. getSectionText labels each position by the first
 * character of the file's folder name.
 */
package com.rendatra.casttotv.chromecast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.databinding.ItemImagesBinding;
import com.rendatra.casttotv.chromecast.fastScrollRecyclerView.FastScroller;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;
import com.rendatra.casttotv.chromecast.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PhotosListAdapter extends RecyclerView.Adapter<PhotosListAdapter.ImageListViewHolder> implements FastScroller.SectionIndexer {

    /**
     * Used for the Glide requests and for formatting durations through Utils.
     */
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before data arrives.
     */
    private List<MediaFileModel> listImageData;
    private ItemOnClickListener onClickListener;

    /**
     * Holds only the label last returned by getSectionText.
     */
    private String sectionText;

    public PhotosListAdapter(Context context) {
        this.mContext = context;
        this.listImageData = new ArrayList<>();
    }

    /**
     * Only swaps the reference and sends no change notice, so the caller has to notify the adapter
     * before the rows show the new list.
     */
    public void setListImageData(List<MediaFileModel> listImageData) {
        this.listImageData = listImageData;
    }

    /**
     * Must be set before rows are tapped: the tap handler calls it directly, so a tap with none
     * set throws a NullPointerException.
     */
    public void setItemOnClickListener(ItemOnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ImageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImagesBinding itemImagesBinding = ItemImagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageListViewHolder(itemImagesBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageListViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MediaFileModel mediaFileModel = listImageData.get(position);

        if (mediaFileModel == null) {
            return;
        }

        Glide.with(mContext).load(mediaFileModel.getFilePath())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_image_placeholder))
                .into(holder.binding.ivIcon);

        // Type 2 rows are bound as video; the else branch sets the badge to GONE, so a recycled
        // video row does not keep its badge on an image.
        if (mediaFileModel.getType() == 2) {
            Glide.with(mContext).load(mediaFileModel.getFilePath())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_video_placeholder))
                    .into(holder.binding.ivIcon);

            holder.binding.tvFileSize.setVisibility(View.VISIBLE);

            // With no duration, the badge is made visible with no text.
            if (mediaFileModel.getDuration() != null) {

                // A value with a colon counts as already formatted and is shown as is.
                if (mediaFileModel.getDuration().contains(":")) {
                    holder.binding.tvFileSize.setText(mediaFileModel.getDuration());

                }else {
                    // Any other value must be a whole number and is divided by 1000 before
                    // formatting: "125000" gives 125 and "999" gives 0. Text that is neither
                    // throws a NumberFormatException.
                    long duration = Long.parseLong(mediaFileModel.getDuration()) / 1000;
                    String hms = Utils.makeShortTimeString(mContext,duration);
                    holder.binding.tvFileSize.setText(hms);
                }
            } else {
                // Clearing the text stops a recycled row from showing another video's duration.
                holder.binding.tvFileSize.setText("");
            }

        }else {

            Glide.with(mContext).load(mediaFileModel.getFilePath())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_image_placeholder))
                    .into(holder.binding.ivIcon);

            holder.binding.tvFileSize.setVisibility(View.GONE);
        }

        // Reports the position this row was bound with.
        holder.binding.clImages.setOnClickListener(v -> {
            onClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list gives 0.
        return listImageData.size() != 0 ? listImageData.size() : 0;
    }

    /**
     * Keeps the row's binding so each bind reaches its views directly.
     */
    public class ImageListViewHolder extends RecyclerView.ViewHolder {

        private ItemImagesBinding binding;

        public ImageListViewHolder(@NonNull ItemImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public CharSequence getSectionText(int position) {
        // Uses the first character of the file's folder name, or "" for an empty name.
        String folderName = listImageData.get(position).getFolderName();
        // A file in "Screenshots" gives "S"; a null or empty folder name gives "".
        sectionText = TextUtils.isEmpty(folderName) ? "" : String.valueOf(folderName.charAt(0));
        return sectionText;
    }
}
