/*
 * Binds the video-play layout to 27 typed view fields plus its ConstraintLayout root. Both inflate
 * overloads load the layout and pass its root to bind, which looks up every view by ID in a fixed
 * order and builds the instance only if all are present. The first ID found missing in that order
 * is turned into its resource name and thrown in a NullPointerException, so a returned binding
 * never holds a null field. Callers then read the public final fields directly.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field references a view inside the root, is assigned once in the constructor and
   * cannot be null once bind has returned.
   */
  @NonNull
  public final ImageView actionCast;

  @NonNull
  public final TextView currentTimeText;

  /**
   * Typed as a FrameLayout rather than an image or text view; it is still a required lookup in
   * bind, so the layout must declare it.
   */
  @NonNull
  public final FrameLayout flAdPlaceholderCastVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivNext15;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivPrev15s;

  @NonNull
  public final ImageView ivQueue;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVolumeDown;

  @NonNull
  public final ImageView ivVolumeUp;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llPlayBack;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTb;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView queueText;

  /**
   * sb and seekBar are both IndicatorSeekBar widgets from the com.warkiz library, bound from the
   * separate IDs sb and seek_bar.
   */
  @NonNull
  public final IndicatorSeekBar sb;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so the order here must match the call in bind exactly; a swapped
   * pair would still compile and silently bind the wrong views.
   */
  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCast, @NonNull TextView currentTimeText,
      @NonNull FrameLayout flAdPlaceholderCastVideo, @NonNull ImageView ivBack,
      @NonNull ImageView ivMode, @NonNull ImageView ivMute, @NonNull ImageView ivNext15,
      @NonNull ImageView ivPause, @NonNull ImageView ivPrev, @NonNull ImageView ivPrev15s,
      @NonNull ImageView ivQueue, @NonNull ImageView ivSpeed, @NonNull ImageView ivStop,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivVolumeDown, @NonNull ImageView ivVolumeUp,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llPlayBack,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llTb, @NonNull ImageView next,
      @NonNull ProgressBar pb, @NonNull TextView queueText, @NonNull IndicatorSeekBar sb,
      @NonNull IndicatorSeekBar seekBar, @NonNull TextView totalTimeText,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.actionCast = actionCast;
    this.currentTimeText = currentTimeText;
    this.flAdPlaceholderCastVideo = flAdPlaceholderCastVideo;
    this.ivBack = ivBack;
    this.ivMode = ivMode;
    this.ivMute = ivMute;
    this.ivNext15 = ivNext15;
    this.ivPause = ivPause;
    this.ivPrev = ivPrev;
    this.ivPrev15s = ivPrev15s;
    this.ivQueue = ivQueue;
    this.ivSpeed = ivSpeed;
    this.ivStop = ivStop;
    this.ivThumbnail = ivThumbnail;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.llControl = llControl;
    this.llPlayBack = llPlayBack;
    this.llSpeed = llSpeed;
    this.llTb = llTb;
    this.next = next;
    this.pb = pb;
    this.queueText = queueText;
    this.sb = sb;
    this.seekBar = seekBar;
    this.totalTimeText = totalTimeText;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. When attachToParent is true the view is added afterwards, which needs a non-null
    // parent. bind then runs on that root in both cases.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception,
    // carrying whichever ID was assigned last.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, if both iv_mute and tv_file_name were absent, the exception would
      // name iv_mute.
      id = R.id.actionCast;
      ImageView actionCast = ViewBindings.findChildViewById(rootView, id);
      if (actionCast == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so at any break id holds exactly the ID whose
      // view was not found.
      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder_cast_video;
      FrameLayout flAdPlaceholderCastVideo = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholderCastVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_next_15;
      ImageView ivNext15 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext15 == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_prev_15s;
      ImageView ivPrev15s = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev15s == null) {
        break missingId;
      }

      id = R.id.iv_queue;
      ImageView ivQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivQueue == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_volume_down;
      ImageView ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.iv_volume_up;
      ImageView ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_play_back;
      LinearLayout llPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBack == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_tb;
      LinearLayout llTb = ViewBindings.findChildViewById(rootView, id);
      if (llTb == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.queueText;
      TextView queueText = ViewBindings.findChildViewById(rootView, id);
      if (queueText == null) {
        break missingId;
      }

      id = R.id.sb;
      // findChildViewById returns a view typed by this assignment, so a view with the right ID but
      // a different class fails with ClassCastException rather than the missing-view exception.
      IndicatorSeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; another root type throws ClassCastException here.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, actionCast, currentTimeText,
          flAdPlaceholderCastVideo, ivBack, ivMode, ivMute, ivNext15, ivPause, ivPrev, ivPrev15s,
          ivQueue, ivSpeed, ivStop, ivThumbnail, ivVolumeDown, ivVolumeUp, llControl, llPlayBack,
          llSpeed, llTb, next, pb, queueText, sb, seekBar, totalTimeText, tvFileName);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
