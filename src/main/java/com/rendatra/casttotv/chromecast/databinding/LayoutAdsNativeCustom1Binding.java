/*
 * Binds the layout_ads_native_custom_1 layout, whose root is a Google Mobile Ads NativeAdView, to
 * typed fields for its button, icon, container and two text views. The inflate overloads create
 * the tree and hand it to bind. bind looks up the children in a fixed order, casts the root after
 * the third lookup, and throws on the first missing child. When it returns, every field refers to
 * a view in that one tree.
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
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdsNativeCustom1Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton btAdCallToAction;

  @NonNull
  public final ImageView ivAdAppIcon;

  @NonNull
  public final LinearLayout llOpenControl;

  /**
   * The root itself rather than a child, so no lookup can fail for it.
   */
  @NonNull
  public final NativeAdView nadView;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdHeadline;

  private LayoutAdsNativeCustom1Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton btAdCallToAction, @NonNull ImageView ivAdAppIcon,
      @NonNull LinearLayout llOpenControl, @NonNull NativeAdView nadView,
      @NonNull TextView tvAdBody, @NonNull TextView tvAdHeadline) {
    this.rootView = rootView;
    this.btAdCallToAction = btAdCallToAction;
    this.ivAdAppIcon = ivAdAppIcon;
    this.llOpenControl = llOpenControl;
    this.nadView = nadView;
    this.tvAdBody = tvAdBody;
    this.tvAdHeadline = tvAdHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeCustom1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params stay unset until the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeCustom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only reads layout params from parent. Attaching happens
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_ads_native_custom_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeCustom1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bt_ad_call_to_action;
      // The target type is inferred from the variable, so a child with this ID that is not an
      // AppCompatButton throws ClassCastException at this assignment.
      AppCompatButton btAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btAdCallToAction == null) {
        break missingId;
      }

      id = R.id.iv_ad_app_icon;
      ImageView ivAdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_open_control;
      LinearLayout llOpenControl = ViewBindings.findChildViewById(rootView, id);
      if (llOpenControl == null) {
        break missingId;
      }

      // Comes after three lookups, so a root that is not a NativeAdView is noticed only when those
      // children exist.
      NativeAdView nadView = (NativeAdView) rootView;

      id = R.id.tv_ad_body;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tv_ad_headline;
      TextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      return new LayoutAdsNativeCustom1Binding((NativeAdView) rootView, btAdCallToAction, ivAdAppIcon,
          llOpenControl, nadView, tvAdBody, tvAdHeadline);
    }
    // For example, if tv_ad_body is found but tv_ad_headline is not, id holds R.id.tv_ad_headline
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
