/*
 * Binds the views of the item_cast_device layout to typed fields. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind treats the root itself as
 * clItem and looks up four further children in order. It returns an instance only if all are found
 * and otherwise throws naming the first missing ID.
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

public final class ItemCastDeviceBinding implements ViewBinding {
  /**
   * The layout root; the same object is also exposed as clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root by a cast in bind rather than by an ID lookup, so it is never reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivChromecast;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; reached only from bind once every child view is found.
   */
  private ItemCastDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivChromecast,
      @NonNull ImageView ivSelected, @NonNull TextView tvDeviceName, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivChromecast = ivChromecast;
    this.ivSelected = ivSelected;
    this.tvDeviceName = tvDeviceName;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the item's own root, which bind requires
    // for its cast. The parent only shapes layout params unless attachToParent adds the root
    // below.
    View root = inflater.inflate(R.layout.item_cast_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // id is set before each lookup. With iv_chromecast and iv_selected found but tv_device_name
      // absent, the break leaves id = R.id.tv_device_name.
      id = R.id.iv_chromecast;
      ImageView ivChromecast = ViewBindings.findChildViewById(rootView, id);
      if (ivChromecast == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView and clItem are the same object, so both fields of the instance point to the
      // item's root.
      return new ItemCastDeviceBinding((ConstraintLayout) rootView, clItem, ivChromecast,
          ivSelected, tvDeviceName, tvSubTitle);
    }
    // Turns the failing ID into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
