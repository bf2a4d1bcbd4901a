/*
 * Binds the views of the item_folder_image layout to typed fields. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up three required
 * children in a fixed order. It returns an instance only if all are found and otherwise throws
 * with the first missing ID's resource name.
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

public final class ItemFolderImageBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFolderImage;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvImageCount;

  /**
   * Private; bind builds instances only after finding every view.
   */
  private ItemFolderImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFolderImage,
      @NonNull TextView tvFolderName, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.ivFolderImage = ivFolderImage;
    this.tvFolderName = tvFolderName;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the item root rather than the parent. An explicit addView follows when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_folder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id first. If iv_folder_image exists but tv_folder_name does
    // not, the break leaves id = R.id.tv_folder_name and tv_image_count is not searched.
    missingId: {
      id = R.id.iv_folder_image;
      ImageView ivFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      // Reached only with all three views found; assumes the root is a LinearLayout.
      return new ItemFolderImageBinding((LinearLayout) rootView, ivFolderImage, tvFolderName,
          tvImageCount);
    }
    // Resolves the numeric ID to a package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
