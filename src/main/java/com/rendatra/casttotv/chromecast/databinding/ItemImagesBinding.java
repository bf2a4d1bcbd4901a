/*
 * Holds typed references to the views of the item_images layout so callers can reach them without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * casts the root, checks that each required child exists, and only then calls the private
 * constructor. bind can also be used alone on a tree inflated elsewhere.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

public final class ItemImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFileSize;

  private ItemImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImages, @NonNull ImageView ivIcon, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.clImages = clImages;
    this.ivIcon = ivIcon;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to build the root's layout
    // params. Attaching is done just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view exception.
      ConstraintLayout clImages = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new ItemImagesBinding((ConstraintLayout) rootView, clImages, ivIcon, tvFileSize);
    }
    // For example, if iv_icon is found but tv_file_size is not, id still holds R.id.tv_file_size
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
