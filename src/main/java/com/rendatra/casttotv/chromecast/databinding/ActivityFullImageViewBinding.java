/*
 * Holds typed references to the views of the full image viewer layout, such as the previous, pause
 * and next image views and a ViewPager2. bind looks up eight children in a fixed order and builds
 * an instance only when every one is present, so the fields are never null; the inflate overloads
 * pass it a newly inflated root. A missing child ends in a NullPointerException whose message
 * names the first id that was not found.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendatra.casttotv.chromecast.R;

public final class ActivityFullImageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final FrameLayout flAdPlaceholderCastFullImage;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPause;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar tb;
    /**
     * Declared as ViewPager2, unlike the ViewPager in the smart-TV screen binding, so pager code
     * for this screen must use the ViewPager2 API.
     */
    @NonNull
    public final ViewPager2 vp2;

    private ActivityFullImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull FrameLayout flAdPlaceholderCastFullImage, @NonNull ImageView ivNext, @NonNull ImageView ivPause, @NonNull ImageView ivPrev, @NonNull ProgressBar pb, @NonNull Toolbar tb, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.cl = cl;
        this.flAdPlaceholderCastFullImage = flAdPlaceholderCastFullImage;
        this.ivNext = ivNext;
        this.ivPause = ivPause;
        this.ivPrev = ivPrev;
        this.pb = pb;
        this.tb = tb;
        this.vp2 = vp2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the attach flag false returns the layout root itself; a given parent only
        // supplies layout params at this point.
        View root = inflater.inflate(R.layout.activity_full_image_view, parent, false);
        // Attaching happens after inflation; with attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullImageViewBinding bind(@NonNull View rootView) {
        // Lookups run in alphabetical id order, and id is reassigned before each so the throw
        // reports the first missing one. Example: if iv_next, iv_pause and iv_prev exist but pb
        // does not, id is R.id.pb.
        int id = R.id.cl;
        ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
        if (cl != null) {
            id = R.id.fl_ad_placeholder_cast_full_image;
            FrameLayout flAdPlaceholderCastFullImage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ad_placeholder_cast_full_image);
            if (flAdPlaceholderCastFullImage != null) {
                id = R.id.iv_next;
                ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next);
                if (ivNext != null) {
                    id = R.id.iv_pause;
                    ImageView ivPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pause);
                    if (ivPause != null) {
                        id = R.id.iv_prev;
                        ImageView ivPrev = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_prev);
                        if (ivPrev != null) {
                            id = R.id.pb;
                            ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb);
                            if (pb != null) {
                                id = R.id.tb;
                                Toolbar tb = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tb);
                                if (tb != null) {
                                    id = R.id.vp2;
                                    ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp2);
                                    if (vp2 != null) {
                                        // This is the only path to a constructed binding; the root
                                        // must be a ConstraintLayout or the cast throws
                                        // ClassCastException.
                                        return new ActivityFullImageViewBinding((ConstraintLayout) rootView, cl, flAdPlaceholderCastFullImage, ivNext, ivPause, ivPrev, pb, tb, vp2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; getResourceName gives the readable id name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
