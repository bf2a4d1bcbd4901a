/*
 * Holds typed references to the views of the smart-TV cast screen layout, and instances are built
 * only through bind. The inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, then hand the root to bind. bind checks six child views in a fixed order and
 * throws naming the first one it cannot find, so every field of a returned instance is non-null.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.casttotv.chromecast.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityCastForSmartTvActivityBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btConnect;
    @NonNull
    public final CircleIndicator ci3;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final FrameLayout flAdPlaceholderScreenMirrorCast;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar tb;
    @NonNull
    public final ViewPager vp2;

    private ActivityCastForSmartTvActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btConnect, @NonNull CircleIndicator ci3, @NonNull ConstraintLayout cl, @NonNull FrameLayout flAdPlaceholderScreenMirrorCast, @NonNull Toolbar tb, @NonNull ViewPager vp2) {
        this.rootView = rootView;
        this.btConnect = btConnect;
        this.ci3 = ci3;
        this.cl = cl;
        this.flAdPlaceholderScreenMirrorCast = flAdPlaceholderScreenMirrorCast;
        this.tb = tb;
        this.vp2 = vp2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCastForSmartTvActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastForSmartTvActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the
        // layout root; a non-null parent only contributes layout params here.
        View root = inflater.inflate(R.layout.activity_cast_for_smart_tv_activity, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastForSmartTvActivityBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on the first null result, the throw below
        // reports that view. Example: if bt_connect and ci3 are found but the lookup for R.id.cl
        // returns null, id is R.id.cl when control reaches the throw.
        int id = R.id.bt_connect;
        AppCompatButton btConnect = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_connect);
        if (btConnect != null) {
            id = R.id.ci3;
            CircleIndicator ci3 = (CircleIndicator) ViewBindings.findChildViewById(rootView, R.id.ci3);
            if (ci3 != null) {
                id = R.id.cl;
                ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
                if (cl != null) {
                    id = R.id.fl_ad_placeholder_screen_mirror_cast;
                    FrameLayout flAdPlaceholderScreenMirrorCast = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ad_placeholder_screen_mirror_cast);
                    if (flAdPlaceholderScreenMirrorCast != null) {
                        id = R.id.tb;
                        Toolbar tb = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tb);
                        if (tb != null) {
                            id = R.id.vp2;
                            // Declared as the ViewPager class, not ViewPager2, so code using this
                            // field must use the ViewPager API.
                            ViewPager vp2 = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp2);
                            if (vp2 != null) {
                                // The root itself is cast to ConstraintLayout; a root of another
                                // type throws ClassCastException here, after all children were
                                // found.
                                return new ActivityCastForSmartTvActivityBinding((ConstraintLayout) rootView, btConnect, ci3, cl, flAdPlaceholderScreenMirrorCast, tb, vp2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id into its full resource name for the message; it throws
        // Resources.NotFoundException if these resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
