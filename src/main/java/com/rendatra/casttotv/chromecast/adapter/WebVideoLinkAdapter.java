/*
 * Shows a list of web video entries as rows, each with a center-cropped, rounded thumbnail loaded
 * from its URL, a name, a type and an optional height label. The owner passes the entries through
 * setImageDataList, which redraws all rows, and a listener that receives the tapped position. Rows
 * are view-binding holders made in onCreateViewHolder and filled in onBindViewHolder; this adapter
 * gives no section labels.
 */
package com.rendatra.casttotv.chromecast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.databinding.ItemWebVideoBinding;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class WebVideoLinkAdapter extends RecyclerView.Adapter<WebVideoLinkAdapter.WebVideoLinkViewHolder> {

    /**
     * Used for the Glide requests that load thumbnails.
     */
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any entries arrive.
     */
    private List<WebVideo> listWebVideo;
    private ItemOnClickListener onClickListener;

    public WebVideoLinkAdapter(Context context) {
        this.mContext = context;
        this.listWebVideo = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself and rebinds every row; a null list makes the next
     * getItemCount throw a NullPointerException.
     */
    public void setImageDataList(List<WebVideo> listWebVideo) {
        this.listWebVideo = listWebVideo;
        notifyDataSetChanged();
    }

    /**
     * Must be set before rows are tapped: the tap handler calls it directly, so a tap with none
     * set throws a NullPointerException.
     */
    public void setOnItemClickListener(ItemOnClickListener itemOnClickListener) {
        this.onClickListener = itemOnClickListener;
    }

    @NonNull
    @Override
    public WebVideoLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWebVideoBinding binding = ItemWebVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WebVideoLinkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WebVideoLinkViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        WebVideo webVideo = listWebVideo.get(position);

        // A null entry returns early and leaves the row's views as they are.
        if (webVideo == null) {
            return;
        }

        // No load starts when the URL is null, and a recycled row's earlier image is cleared.
        if (webVideo.getThumbnail_url() != null) {
            // Glide applies the transforms in order, so the image is cropped to the view first and
            // then its corners are rounded with a radius of 8 pixels.
            Glide.with(mContext).load(webVideo.getThumbnail_url())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(8))
                            .placeholder(R.drawable.ic_video_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.binding.ivThumbnailView);
        } else {
            Glide.with(mContext).clear(holder.binding.ivThumbnailView);
        }

        // Name and type are set on every bind, so a recycled row always shows this entry's values.
        holder.binding.tvVideoName.setText(webVideo.getName());
        holder.binding.tvVideoType.setText(webVideo.getType());

        // Any non-empty height is shown unchanged, for example "720p" or "1080"; a null or empty
        // height hides the label, so a recycled row does not keep the previous entry's label.
        if (webVideo.getHeight() != null && !webVideo.getHeight().isEmpty()) {
            holder.binding.tvVideoSize.setVisibility(View.VISIBLE);

            if (webVideo.getHeight().contains("p")) {
                holder.binding.tvVideoSize.setText(webVideo.getHeight());

            }else if (webVideo.getHeight().length() < 5) {
                holder.binding.tvVideoSize.setText(webVideo.getHeight());

            }else {
                holder.binding.tvVideoSize.setText(webVideo.getHeight());
            }

        }else {
            holder.binding.tvVideoSize.setVisibility(View.GONE);
        }

        // Reports the position this row was bound with.
        holder.binding.ll.setOnClickListener(v -> {
            onClickListener.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list gives 0.
        return listWebVideo.size() != 0 ? listWebVideo.size() : 0;
    }

    /**
     * Keeps the row's binding so each bind reaches its views directly.
     */
    public class WebVideoLinkViewHolder extends RecyclerView.ViewHolder {

        private ItemWebVideoBinding binding;

        public WebVideoLinkViewHolder(@NonNull ItemWebVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
