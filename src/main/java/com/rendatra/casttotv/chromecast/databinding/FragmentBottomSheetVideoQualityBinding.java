/*
 * Binds the views of the fragment_bottom_sheet_video_quality layout to typed fields. inflate
 * creates the layout without attaching it through the inflater, optionally adds it to a parent,
 * and then passes the root to bind. bind searches for seven required children in a fixed order and
 * returns an instance only when all are present. Otherwise it reports the first missing ID in a
 * NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

public final class FragmentBottomSheetVideoQualityBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the supplied root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final RecyclerView rvResolution;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so the view under ID tb must be
   * that class.
   */
  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvContentMode;

  /**
   * Declared as a plain View, so whatever view class carries ID v satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View v;

  /**
   * Private; bind is the only path to an instance and calls this only once every argument is
   * non-null.
   */
  private FragmentBottomSheetVideoQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQuestion, @NonNull LinearLayout llMode,
      @NonNull RecyclerView rvResolution, @NonNull Toolbar tb, @NonNull TextView tvContentMode,
      @NonNull View v) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.llMode = llMode;
    this.rvResolution = rvResolution;
    this.tb = tb;
    this.tvContentMode = tvContentMode;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the return value is the layout root. The parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetVideoQualityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first records its ID in id. If iv_close through rv_resolution exist but tb does
    // not, the break leaves id = R.id.tb and the remaining two views are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.rv_resolution;
      RecyclerView rvResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_content_mode;
      TextView tvContentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMode == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The cast to ConstraintLayout assumes that is
      // the layout's root type.
      return new FragmentBottomSheetVideoQualityBinding((ConstraintLayout) rootView, ivClose,
          ivQuestion, llMode, rvResolution, tb, tvContentMode, v);
    }
    // Builds a readable package:type/entry name from the int ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
