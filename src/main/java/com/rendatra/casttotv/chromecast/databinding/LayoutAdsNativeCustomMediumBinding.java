/*
 * Maps the views of layout_ads_native_custom_medium to typed fields. It covers a NativeAdView root
 * with a button, a card, a logo, a title container, a MediaView and two text views. The inflate
 * overloads build the tree and call bind. bind resolves the seven children in a fixed order and
 * stops with an exception naming the first missing ID. Only when all are found does it cast the
 * root and call the private constructor. Every field then refers to a view in that single tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutAdsNativeCustomMediumBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton btCallAction;

  @NonNull
  public final MaterialCardView cvIconDevice;

  @NonNull
  public final ImageView ivLogoAds;

  /**
   * A LinearLayout child found by ID; a view with this ID of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llContainTitle;

  @NonNull
  public final MediaView mvAds;

  @NonNull
  public final TextView tvDesAds;

  @NonNull
  public final TextView tvNameAds;

  private LayoutAdsNativeCustomMediumBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton btCallAction, @NonNull MaterialCardView cvIconDevice,
      @NonNull ImageView ivLogoAds, @NonNull LinearLayout llContainTitle, @NonNull MediaView mvAds,
      @NonNull TextView tvDesAds, @NonNull TextView tvNameAds) {
    this.rootView = rootView;
    this.btCallAction = btCallAction;
    this.cvIconDevice = cvIconDevice;
    this.ivLogoAds = ivLogoAds;
    this.llContainTitle = llContainTitle;
    this.mvAds = mvAds;
    this.tvDesAds = tvDesAds;
    this.tvNameAds = tvNameAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeCustomMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root without layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeCustomMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params, since attach is false. The manual
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ads_native_custom_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeCustomMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Order of these lookups decides which ID is reported; bt_call_action comes first.
      id = R.id.bt_call_action;
      AppCompatButton btCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btCallAction == null) {
        break missingId;
      }

      id = R.id.cv_icon_device;
      MaterialCardView cvIconDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvIconDevice == null) {
        break missingId;
      }

      id = R.id.iv_logo_ads;
      ImageView ivLogoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAds == null) {
        break missingId;
      }

      id = R.id.ll_contain_title;
      // Fourth lookup. If the first three children exist and this one does not, id stays
      // R.id.ll_contain_title and the exception names it.
      LinearLayout llContainTitle = ViewBindings.findChildViewById(rootView, id);
      if (llContainTitle == null) {
        break missingId;
      }

      id = R.id.mv_ads;
      // The type is inferred from the variable, so a non-MediaView with this ID throws
      // ClassCastException at this assignment.
      MediaView mvAds = ViewBindings.findChildViewById(rootView, id);
      if (mvAds == null) {
        break missingId;
      }

      id = R.id.tv_des_ads;
      TextView tvDesAds = ViewBindings.findChildViewById(rootView, id);
      if (tvDesAds == null) {
        break missingId;
      }

      id = R.id.tv_name_ads;
      TextView tvNameAds = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAds == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so each constructor argument is non-null.
      return new LayoutAdsNativeCustomMediumBinding((NativeAdView) rootView, btCallAction,
          cvIconDevice, ivLogoAds, llContainTitle, mvAds, tvDesAds, tvNameAds);
    }
    // For example, if tv_des_ads is found but tv_name_ads is missing, id is R.id.tv_name_ads and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
