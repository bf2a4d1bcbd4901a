/*
 * Exposes the item_web_video layout's views as typed fields: a thumbnail, a nested LinearLayout
 * and three text views under a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind searches for each child, stops at the first missing one, and throws with that resource
 * name. On success it calls the private constructor, so every field is set once and never changes.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

public final class ItemWebVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnailView;

  @NonNull
  public final LinearLayout ll;

  /**
   * Unlike ll, this is a child found by ID, not the root itself.
   */
  @NonNull
  public final LinearLayout llVideoLayout;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoType;

  private ItemWebVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnailView,
      @NonNull LinearLayout ll, @NonNull LinearLayout llVideoLayout, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoSize, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.ivThumbnailView = ivThumbnailView;
    this.ll = ll;
    this.llVideoLayout = llVideoLayout;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so its layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The explicit addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_web_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_view;
      // The first lookup, so if several children are missing, iv_thumbnail_view is the one
      // reported.
      ImageView ivThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailView == null) {
        break missingId;
      }

      // Runs after the thumbnail lookup, so a root that is not a LinearLayout is only detected
      // once that child is found.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_video_layout;
      // The type comes from the variable, so a view with this ID that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      return new ItemWebVideoBinding((LinearLayout) rootView, ivThumbnailView, ll, llVideoLayout,
          tvVideoName, tvVideoSize, tvVideoType);
    }
    // For example, if every view up to tv_video_size exists but tv_video_type does not, id is
    // R.id.tv_video_type and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
