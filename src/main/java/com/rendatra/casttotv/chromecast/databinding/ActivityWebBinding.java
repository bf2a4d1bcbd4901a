/*
 * Binds the activity_web layout to typed fields: the WebView, a search TextView, a progress bar,
 * six ImageView buttons, sixteen LinearLayout entries, a toolbar and a FrameLayout. The inflate
 * methods create the view tree and pass the root to bind, which resolves all twenty-seven children
 * by ID and only then constructs the binding. A single absent ID aborts the whole bind with
 * NullPointerException naming it. The binding sets no listeners and no WebView settings, leaving
 * all behaviour to its caller.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

/**
 * Holds the web browser views: the page, its search box and progress, the shortcut grid with one
 * entry per site, the search fragment container and the bottom bar. Every field is non-null once
 * an instance exists.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot; typed ConstraintLayout because bind casts the view
   * it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  /**
   * bind only finds these ImageViews; any click behaviour must be attached by the caller after
   * binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Each site entry from llBuzz through llZingMp3 has its own field, so a site added to the layout
   * needs a new field, constructor parameter and lookup here, or the binding will not expose it.
   */
  @NonNull
  public final LinearLayout llBuzz;

  @NonNull
  public final LinearLayout llDailymotion;

  @NonNull
  public final LinearLayout llEspn;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llImdb;

  @NonNull
  public final LinearLayout llSoundcloud;

  @NonNull
  public final LinearLayout llSpotify;

  @NonNull
  public final LinearLayout llTiktok;

  @NonNull
  public final LinearLayout llTwitch;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llVimeo;

  @NonNull
  public final LinearLayout llYahoo;

  @NonNull
  public final LinearLayout llYoutube;

  @NonNull
  public final LinearLayout llZingMp3;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only looked up: JavaScript, clients and loading are left to the caller, since bind changes no
   * WebView setting.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPrev, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llBuzz, @NonNull LinearLayout llDailymotion,
      @NonNull LinearLayout llEspn, @NonNull LinearLayout llFacebook,
      @NonNull LinearLayout llGoogle, @NonNull LinearLayout llImdb,
      @NonNull LinearLayout llSoundcloud, @NonNull LinearLayout llSpotify,
      @NonNull LinearLayout llTiktok, @NonNull LinearLayout llTwitch,
      @NonNull LinearLayout llTwitter, @NonNull LinearLayout llVimeo, @NonNull LinearLayout llYahoo,
      @NonNull LinearLayout llYoutube, @NonNull LinearLayout llZingMp3, @NonNull ProgressBar pb,
      @NonNull Toolbar tb, @NonNull TextView tvSearch, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.ivRefresh = ivRefresh;
    this.ll1 = ll1;
    this.llBuzz = llBuzz;
    this.llDailymotion = llDailymotion;
    this.llEspn = llEspn;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llImdb = llImdb;
    this.llSoundcloud = llSoundcloud;
    this.llSpotify = llSpotify;
    this.llTiktok = llTiktok;
    this.llTwitch = llTwitch;
    this.llTwitter = llTwitter;
    this.llVimeo = llVimeo;
    this.llYahoo = llYahoo;
    this.llYoutube = llYoutube;
    this.llZingMp3 = llZingMp3;
    this.pb = pb;
    this.tb = tb;
    this.tvSearch = tvSearch;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: LayoutInflater builds layout parameters only from a parent, so the root's layout_
    // attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root joins it solely through addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, fl first and web_view last, so the reported ID is the
    // first absent one in that order, not in layout order; example: a layout lacking both
    // ll_tiktok and iv_home reports iv_home.
    missingId: {
      id = R.id.fl;
      // findChildViewById is generic, so a view of another class under an expected ID passes the
      // null check and throws ClassCastException at this assignment instead.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // ll_1 sits between iv_refresh and ll_buzz because the order follows the ID names.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_buzz;
      LinearLayout llBuzz = ViewBindings.findChildViewById(rootView, id);
      if (llBuzz == null) {
        break missingId;
      }

      id = R.id.ll_dailymotion;
      LinearLayout llDailymotion = ViewBindings.findChildViewById(rootView, id);
      if (llDailymotion == null) {
        break missingId;
      }

      id = R.id.ll_espn;
      LinearLayout llEspn = ViewBindings.findChildViewById(rootView, id);
      if (llEspn == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_imdb;
      LinearLayout llImdb = ViewBindings.findChildViewById(rootView, id);
      if (llImdb == null) {
        break missingId;
      }

      id = R.id.ll_soundcloud;
      LinearLayout llSoundcloud = ViewBindings.findChildViewById(rootView, id);
      if (llSoundcloud == null) {
        break missingId;
      }

      id = R.id.ll_spotify;
      LinearLayout llSpotify = ViewBindings.findChildViewById(rootView, id);
      if (llSpotify == null) {
        break missingId;
      }

      id = R.id.ll_tiktok;
      LinearLayout llTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llTiktok == null) {
        break missingId;
      }

      id = R.id.ll_twitch;
      LinearLayout llTwitch = ViewBindings.findChildViewById(rootView, id);
      if (llTwitch == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.ll_vimeo;
      LinearLayout llVimeo = ViewBindings.findChildViewById(rootView, id);
      if (llVimeo == null) {
        break missingId;
      }

      id = R.id.ll_yahoo;
      LinearLayout llYahoo = ViewBindings.findChildViewById(rootView, id);
      if (llYahoo == null) {
        break missingId;
      }

      id = R.id.ll_youtube;
      LinearLayout llYoutube = ViewBindings.findChildViewById(rootView, id);
      if (llYoutube == null) {
        break missingId;
      }

      id = R.id.ll_zing_mp3;
      LinearLayout llZingMp3 = ViewBindings.findChildViewById(rootView, id);
      if (llZingMp3 == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The last check; reaching the return below means all twenty-seven children exist.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a wrong root
      // type.
      return new ActivityWebBinding((ConstraintLayout) rootView, fl, ivBack, ivHome, ivNext, ivPlay,
          ivPrev, ivRefresh, ll1, llBuzz, llDailymotion, llEspn, llFacebook, llGoogle, llImdb,
          llSoundcloud, llSpotify, llTiktok, llTwitch, llTwitter, llVimeo, llYahoo, llYoutube,
          llZingMp3, pb, tb, tvSearch, webView);
    }
    // The message carries the full resource name, such as the package-qualified id/web_view, which
    // tells which ID to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
