/*
 * Binds the main screen layout to typed fields. The inflate methods build the activity_main view
 * tree and pass its root to bind. bind looks up the eight required children by ID and either
 * returns a binding holding them all or throws NullPointerException naming the first ID not found.
 * Nothing is cached: every inflate or bind call makes a new tree or a new lookup.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

/**
 * Holds the main screen views: the toolbar and one entry per screen. Every field is non-null once
 * an instance exists.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScreenMirror;

  @NonNull
  public final LinearLayout llBrowser;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvMn1;

  @NonNull
  public final TextView tvMn4;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScreenMirror, @NonNull LinearLayout llBrowser,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llPhoto, @NonNull LinearLayout llVideo,
      @NonNull Toolbar tb, @NonNull TextView tvMn1, @NonNull TextView tvMn4) {
    this.rootView = rootView;
    this.clScreenMirror = clScreenMirror;
    this.llBrowser = llBrowser;
    this.llMusic = llMusic;
    this.llPhoto = llPhoto;
    this.llVideo = llVideo;
    this.tb = tb;
    this.tvMn1 = tvMn1;
    this.tvMn4 = tvMn4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout parameters from a container, so the root's
    // layout_ attributes are dropped until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand gives the root layout parameters from parent
    // while bind still receives the layout's own root, not parent; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when any check breaks out of the labelled block id
    // holds the ID that failed; example: a layout without tb breaks at that step with id equal to
    // R.id.tb.
    missingId: {
      id = R.id.cl_screen_mirror;
      ConstraintLayout clScreenMirror = ViewBindings.findChildViewById(rootView, id);
      if (clScreenMirror == null) {
        break missingId;
      }

      id = R.id.ll_browser;
      LinearLayout llBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llBrowser == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_mn_1;
      TextView tvMn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMn1 == null) {
        break missingId;
      }

      id = R.id.tv_mn_4;
      TextView tvMn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMn4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here after every child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, clScreenMirror, llBrowser,
          llMusic, llPhoto, llVideo, tb, tvMn1, tvMn4);
    }
    // getResourceName gives the package:type/name form, so the message names the view by its
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
