/*
 * Binds the splash-screen layout to typed fields: inflate loads the layout and hands its root to
 * bind, which looks up four required child views by ID. bind wraps them with the FrameLayout root
 * in one instance, or throws naming the first ID it could not find.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete FrameLayout type so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogSplash;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvContentSplash;

  @NonNull
  public final TextView tvTitleSplash;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogSplash,
      @NonNull ProgressBar pbLoader, @NonNull TextView tvContentSplash,
      @NonNull TextView tvTitleSplash) {
    this.rootView = rootView;
    this.ivLogSplash = ivLogSplash;
    this.pbLoader = pbLoader;
    this.tvContentSplash = tvContentSplash;
    this.tvTitleSplash = tvTitleSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the layout's own root. With attachToParent
    // true the parent must be non-null, since it is added to below.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception, so the return inside
    // runs only when all four views were found.
    missingId: {
      id = R.id.iv_log_splash;
      ImageView ivLogSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivLogSplash == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tv_content_splash;
      TextView tvContentSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSplash == null) {
        break missingId;
      }

      id = R.id.tv_title_splash;
      TextView tvTitleSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplash == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, ivLogSplash, pbLoader,
          tvContentSplash, tvTitleSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
