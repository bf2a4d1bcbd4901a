/*
 * Binds the views of the dialog_rewarded_ads layout to typed fields. inflate creates the layout
 * and hands its root to bind, or callers pass an existing root to bind directly. bind looks up
 * seven required children in a fixed order and builds the instance only when all are found.
 * Otherwise it throws with the resource name of the first missing ID.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendatra.casttotv.chromecast.R;

public final class DialogRewardedAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with ID bt_watch_ad must be of that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btWatchAd;

  /**
   * The view under ID iv here is a LottieAnimationView, not an ImageView; it is typed by this
   * layout's declaration alone.
   */
  @NonNull
  public final LottieAnimationView iv;

  @NonNull
  public final ImageView ivCloseRate;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, once every view it passes has been found.
   */
  private DialogRewardedAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btWatchAd, @NonNull LottieAnimationView iv,
      @NonNull ImageView ivCloseRate, @NonNull ProgressBar pb, @NonNull TextView tv2,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btWatchAd = btWatchAd;
    this.iv = iv;
    this.ivCloseRate = ivCloseRate;
    this.pb = pb;
    this.tv2 = tv2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root rather than the parent, which
    // bind needs. Attaching then happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_rewarded_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress. If bt_watch_ad and iv are found but pb is
    // not, the break leaves id = R.id.pb and tv_2 onward are never checked.
    missingId: {
      id = R.id.bt_watch_ad;
      AppCompatButton btWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btWatchAd == null) {
        break missingId;
      }

      id = R.id.iv;
      LottieAnimationView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close_rate;
      ImageView ivCloseRate = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRate == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast assumes the root passed in is a
      // RelativeLayout.
      return new DialogRewardedAdsBinding((RelativeLayout) rootView, btWatchAd, iv, ivCloseRate, pb,
          tv2, tvContent, tvTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
