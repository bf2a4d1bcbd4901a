/*
 * Wraps the activity_help layout so its inner ConstraintLayout, dot container, ad placeholder
 * frame, two text views, toolbar and ViewPager are reachable as typed fields. Both inflate methods
 * end in bind, which looks up each view in a fixed order and throws on the first one it cannot
 * find, naming its id. All views are required.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.casttotv.chromecast.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it is given; it
   * is separate from the nested cl view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final FrameLayout flAdPlaceholderHelp;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager vp;

  /**
   * Private so that instances come only from bind, after each view has been found non-null.
   */
  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout dotLayout, @NonNull FrameLayout flAdPlaceholderHelp,
      @NonNull TextView skipButton, @NonNull Toolbar tb, @NonNull TextView tvSkip,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.cl = cl;
    this.dotLayout = dotLayout;
    this.flAdPlaceholderHelp = flAdPlaceholderHelp;
    this.skipButton = skipButton;
    this.tb = tb;
    this.tvSkip = tvSkip;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout root instead of
    // the parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If cl and dotLayout are found but
      // fl_ad_placeholder_help is not, the exception names fl_ad_placeholder_help and the
      // remaining four views are never checked.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder_help;
      FrameLayout flAdPlaceholderHelp = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholderHelp == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityHelpBinding((ConstraintLayout) rootView, cl, dotLayout, flAdPlaceholderHelp,
          skipButton, tb, tvSkip, vp);
    }
    // Converts the id from the failing check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
