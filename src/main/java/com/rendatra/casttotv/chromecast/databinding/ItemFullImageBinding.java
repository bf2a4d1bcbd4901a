/*
 * Binds the single full-image view of the item_full_image layout. inflate creates the layout,
 * optionally adds it to a parent, and calls bind on the root. bind looks up the view by ID and
 * throws with its resource name if it is absent.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rendatra.casttotv.chromecast.R;

public final class ItemFullImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SubsamplingScaleImageView, so the view under iv_full_image must be that class or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final SubsamplingScaleImageView ivFullImage;

  /**
   * Private; only bind creates instances, after the lookup succeeds.
   */
  private ItemFullImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView ivFullImage) {
    this.rootView = rootView;
    this.ivFullImage = ivFullImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    // With one lookup, a break can only mean iv_full_image was not found, so id is always
    // R.id.iv_full_image at the throw.
    missingId: {
      id = R.id.iv_full_image;
      SubsamplingScaleImageView ivFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImage == null) {
        break missingId;
      }

      return new ItemFullImageBinding((ConstraintLayout) rootView, ivFullImage);
    }
    // Gives the package:type/entry name of that ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
