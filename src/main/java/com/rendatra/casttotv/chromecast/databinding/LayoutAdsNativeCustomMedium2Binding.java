/*
 * Gives typed access to the views of layout_ads_native_custom_medium_2. Its root is a NativeAdView
 * containing a call-to-action button, a card, a logo image, a MediaView and two text views.
 * inflate creates the tree and delegates to bind, which can also bind a tree inflated elsewhere.
 * bind fetches each child in a fixed order and throws at the first missing one. Otherwise it
 * builds the binding with all six children plus the root.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutAdsNativeCustomMedium2Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton btCallAction;

  @NonNull
  public final MaterialCardView cvIconDevice;

  @NonNull
  public final ImageView ivLogoAds;

  /**
   * A MediaView from the ads library, found like any other child by its ID.
   */
  @NonNull
  public final MediaView mvAds;

  @NonNull
  public final TextView tvDesAds;

  @NonNull
  public final TextView tvNameAds;

  private LayoutAdsNativeCustomMedium2Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton btCallAction, @NonNull MaterialCardView cvIconDevice,
      @NonNull ImageView ivLogoAds, @NonNull MediaView mvAds, @NonNull TextView tvDesAds,
      @NonNull TextView tvNameAds) {
    this.rootView = rootView;
    this.btCallAction = btCallAction;
    this.cvIconDevice = cvIconDevice;
    this.ivLogoAds = ivLogoAds;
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
  public static LayoutAdsNativeCustomMedium2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params for the root are not created, so its layout_ attributes apply
    // only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeCustomMedium2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView does the attaching. This keeps parent-derived layout
    // params, but requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ads_native_custom_medium_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeCustomMedium2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bt_call_action;
      // The first lookup, so bt_call_action is the ID reported when several children are missing.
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

      id = R.id.mv_ads;
      // The type is inferred from the variable, so a view with this ID of another class fails here
      // with ClassCastException.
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

      // The root cast happens only here, after all six lookups succeed, so missing children are
      // always reported before a wrong root type.
      return new LayoutAdsNativeCustomMedium2Binding((NativeAdView) rootView, btCallAction,
          cvIconDevice, ivLogoAds, mvAds, tvDesAds, tvNameAds);
    }
    // For example, if everything through mv_ads is present but tv_des_ads is absent, id is
    // R.id.tv_des_ads and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
