/*
 * Holds typed references to the views of the web-browser casting layout, including views named for
 * an IP address, a tutorial, three guide texts and an animation. Instances come only from bind,
 * reached directly or through the inflate overloads, which inflate the layout without attaching it
 * and attach it by hand on request. bind resolves thirteen child views one after another, each
 * check nested inside the previous one, and returns only when all are present; otherwise it throws
 * naming the first absent id. The returned object keeps the root privately and hands it out
 * through getRoot.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendatra.casttotv.chromecast.R;

public final class ActivityCastForWebBrowserBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btCast;
    @NonNull
    public final AppCompatButton btShareIp;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ConstraintLayout clTutorial;
    @NonNull
    public final FrameLayout flAdPlaceholderWebBrowser;
    @NonNull
    public final ImageView ivCopy;
    /**
     * Typed as Lottie's LottieAnimationView, so the layout must declare that class under
     * lav_mirror or the cast in bind fails.
     */
    @NonNull
    public final LottieAnimationView lavMirror;
    @NonNull
    public final LinearLayout llContainIpAddress;
    /**
     * Root view given to bind; it must be a ConstraintLayout and is reachable only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar tb;
    @NonNull
    public final TextView tvGuide1;
    @NonNull
    public final TextView tvGuide2;
    @NonNull
    public final TextView tvGuide3;
    @NonNull
    public final TextView tvIpAddress;

    private ActivityCastForWebBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btCast, @NonNull AppCompatButton btShareIp, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clTutorial, @NonNull FrameLayout flAdPlaceholderWebBrowser, @NonNull ImageView ivCopy, @NonNull LottieAnimationView lavMirror, @NonNull LinearLayout llContainIpAddress, @NonNull Toolbar tb, @NonNull TextView tvGuide1, @NonNull TextView tvGuide2, @NonNull TextView tvGuide3, @NonNull TextView tvIpAddress) {
        this.rootView = rootView;
        this.btCast = btCast;
        this.btShareIp = btShareIp;
        this.cl = cl;
        this.clTutorial = clTutorial;
        this.flAdPlaceholderWebBrowser = flAdPlaceholderWebBrowser;
        this.ivCopy = ivCopy;
        this.lavMirror = lavMirror;
        this.llContainIpAddress = llContainIpAddress;
        this.tb = tb;
        this.tvGuide1 = tvGuide1;
        this.tvGuide2 = tvGuide2;
        this.tvGuide3 = tvGuide3;
        this.tvIpAddress = tvIpAddress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCastForWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastForWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false so its return value is the layout root that bind
        // expects; passing attachToParent through would make inflate return the parent instead,
        // and bind would then search from the parent.
        View root = inflater.inflate(R.layout.activity_cast_for_web_browser, parent, false);
        // The attach is done by hand; a null parent with attachToParent true throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastForWebBrowserBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress and is read only by the throw at the end, after a null
        // result skips all remaining nested checks. Example: with bt_cast through iv_copy present
        // and lav_mirror absent, the first six lookups pass, id becomes R.id.lav_mirror, and the
        // exception names it.
        int id = R.id.bt_cast;
        AppCompatButton btCast = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_cast);
        if (btCast != null) {
            id = R.id.bt_share_ip;
            AppCompatButton btShareIp = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_share_ip);
            if (btShareIp != null) {
                id = R.id.cl;
                ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
                if (cl != null) {
                    id = R.id.cl_tutorial;
                    ConstraintLayout clTutorial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_tutorial);
                    if (clTutorial != null) {
                        id = R.id.fl_ad_placeholder_web_browser;
                        FrameLayout flAdPlaceholderWebBrowser = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ad_placeholder_web_browser);
                        if (flAdPlaceholderWebBrowser != null) {
                            id = R.id.iv_copy;
                            ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_copy);
                            if (ivCopy != null) {
                                id = R.id.lav_mirror;
                                LottieAnimationView lavMirror = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lav_mirror);
                                if (lavMirror != null) {
                                    id = R.id.ll_contain_ip_address;
                                    LinearLayout llContainIpAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_contain_ip_address);
                                    if (llContainIpAddress != null) {
                                        id = R.id.tb;
                                        Toolbar tb = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tb);
                                        if (tb != null) {
                                            id = R.id.tv_guide_1;
                                            // The three guide TextViews are checked separately and
                                            // in order, so a layout missing tv_guide_2 fails on
                                            // that id even if tv_guide_3 is also missing.
                                            TextView tvGuide1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide_1);
                                            if (tvGuide1 != null) {
                                                id = R.id.tv_guide_2;
                                                TextView tvGuide2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide_2);
                                                if (tvGuide2 != null) {
                                                    id = R.id.tv_guide_3;
                                                    TextView tvGuide3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide_3);
                                                    if (tvGuide3 != null) {
                                                        id = R.id.tv_ip_address;
                                                        TextView tvIpAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ip_address);
                                                        if (tvIpAddress != null) {
                                                            // The found children and the root, cast to
                                                            // ConstraintLayout, go to the constructor in the
                                                            // order it expects; swapping two arguments of the
                                                            // same type, such as the guide texts, would still
                                                            // compile but bind the wrong views.
                                                            return new ActivityCastForWebBrowserBinding((ConstraintLayout) rootView, btCast, btShareIp, cl, clTutorial, flAdPlaceholderWebBrowser, ivCopy, lavMirror, llContainIpAddress, tb, tvGuide1, tvGuide2, tvGuide3, tvIpAddress);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; the id is turned into its resource name so the message
        // identifies the missing view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
