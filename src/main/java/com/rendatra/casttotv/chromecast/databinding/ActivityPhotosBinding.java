/*
 * Binds the activity_photos layout to typed fields: a RecyclerView list with a FastScroller, a
 * progress bar, an empty-state image, a toolbar and an ad placeholder. inflate builds the tree and
 * hands its root to bind, which resolves the six children by ID in alphabetical order. bind
 * returns only when all six are present; otherwise it throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.fastScrollRecyclerView.FastScroller;

/**
 * Holds the activity_photos views, shared by the album and file list screens. Every field is
 * non-null once an instance exists.
 */
public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own FastScroller, so the layout must use that class under this ID or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FastScroller fastScroller;

  /**
   * A FrameLayout, the type NativeAds.inflateInto looks its placeholder up as, so this ID can
   * serve as that method's placeholderId.
   */
  @NonNull
  public final FrameLayout flAdPlaceholderPhotos;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final Toolbar tb;

  private ActivityPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScroller fastScroller, @NonNull FrameLayout flAdPlaceholderPhotos,
      @NonNull ImageView ivEmpty, @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvPhotos,
      @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.fastScroller = fastScroller;
    this.flAdPlaceholderPhotos = flAdPlaceholderPhotos;
    this.ivEmpty = ivEmpty;
    this.pbLoad = pbLoad;
    this.rvPhotos = rvPhotos;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the root joins it only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the labelled block can report which view
    // broke out; example: with no pb_load the message names R.id.pb_load.
    missingId: {
      id = R.id.fast_scroller;
      FastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder_photos;
      FrameLayout flAdPlaceholderPhotos = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholderPhotos == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root is cast, not looked up: bind requires the view passed in to be the
      // ConstraintLayout root itself.
      return new ActivityPhotosBinding((ConstraintLayout) rootView, fastScroller,
          flAdPlaceholderPhotos, ivEmpty, pbLoad, rvPhotos, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
