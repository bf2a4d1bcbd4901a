/*
 * Wraps the activity_guide layout so its button, ad placeholder frame, toolbar, five image views
 * and five text views can be reached as typed fields instead of by id lookups. Callers either
 * inflate the layout through one of the inflate methods, which both end in bind, or call bind on a
 * view that is already inflated. bind looks up every required view in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first id it could not find.
 * Fields are final and set once, so a binding always matches the single view tree it was built
 * from.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it is given; it
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final FrameLayout flAdPlaceholderGuide;

  /**
   * Each of these five image views and the five text views below is required: if any one is absent
   * from the layout, bind throws and no binding exists.
   */
  @NonNull
  public final ShapeableImageView siv1;

  @NonNull
  public final ShapeableImageView siv2;

  @NonNull
  public final ShapeableImageView siv3;

  @NonNull
  public final ShapeableImageView siv4;

  @NonNull
  public final ShapeableImageView siv5;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvUserGuide1;

  @NonNull
  public final TextView tvUserGuide2;

  @NonNull
  public final TextView tvUserGuide3;

  @NonNull
  public final TextView tvUserGuide4;

  @NonNull
  public final TextView tvUserGuide5;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * found non-null before it is stored.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btOk,
      @NonNull FrameLayout flAdPlaceholderGuide, @NonNull ShapeableImageView siv1,
      @NonNull ShapeableImageView siv2, @NonNull ShapeableImageView siv3,
      @NonNull ShapeableImageView siv4, @NonNull ShapeableImageView siv5, @NonNull Toolbar tb,
      @NonNull TextView tvUserGuide1, @NonNull TextView tvUserGuide2, @NonNull TextView tvUserGuide3,
      @NonNull TextView tvUserGuide4, @NonNull TextView tvUserGuide5) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.flAdPlaceholderGuide = flAdPlaceholderGuide;
    this.siv1 = siv1;
    this.siv2 = siv2;
    this.siv3 = siv3;
    this.siv4 = siv4;
    this.siv5 = siv5;
    this.tb = tb;
    this.tvUserGuide1 = tvUserGuide1;
    this.tvUserGuide2 = tvUserGuide2;
    this.tvUserGuide3 = tvUserGuide3;
    this.tvUserGuide4 = tvUserGuide4;
    this.tvUserGuide5 = tvUserGuide5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than the parent, which
    // bind needs to cast to ConstraintLayout. The parent is still passed so its layout params are
    // applied.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order. If bt_ok exists but fl_ad_placeholder_guide does not, id
      // is left holding R.id.fl_ad_placeholder_guide, the block is left, and the views after it
      // are never looked up.
      id = R.id.bt_ok;
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder_guide;
      FrameLayout flAdPlaceholderGuide = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholderGuide == null) {
        break missingId;
      }

      id = R.id.siv_1;
      ShapeableImageView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.siv_2;
      ShapeableImageView siv2 = ViewBindings.findChildViewById(rootView, id);
      if (siv2 == null) {
        break missingId;
      }

      id = R.id.siv_3;
      ShapeableImageView siv3 = ViewBindings.findChildViewById(rootView, id);
      if (siv3 == null) {
        break missingId;
      }

      id = R.id.siv_4;
      ShapeableImageView siv4 = ViewBindings.findChildViewById(rootView, id);
      if (siv4 == null) {
        break missingId;
      }

      id = R.id.siv_5;
      ShapeableImageView siv5 = ViewBindings.findChildViewById(rootView, id);
      if (siv5 == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_1;
      TextView tvUserGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_2;
      TextView tvUserGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_3;
      TextView tvUserGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_4;
      TextView tvUserGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide4 == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_5;
      TextView tvUserGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide5 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, btOk, flAdPlaceholderGuide,
          siv1, siv2, siv3, siv4, siv5, tb, tvUserGuide1, tvUserGuide2, tvUserGuide3, tvUserGuide4,
          tvUserGuide5);
    }
    // Turns the numeric id left by the failing check into its resource name, so the exception
    // message reads as a layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
