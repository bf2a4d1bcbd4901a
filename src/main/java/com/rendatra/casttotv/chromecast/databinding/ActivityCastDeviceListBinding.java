/*
 * Holds typed references to the views of the cast device list layout so callers avoid repeated
 * lookups. Callers get an instance from one of the two inflate methods, which inflate the layout
 * and pass the new root to bind, or by calling bind on a root that is already inflated. bind looks
 * up every required child in a fixed order and either builds the object or throws, so a
 * constructed instance never holds a missing view. getRoot returns the root that was bound.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

public final class ActivityCastDeviceListBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btDisconnect;
    @NonNull
    public final AppCompatButton btStartMirror;
    @NonNull
    public final FrameLayout flAdPlaceholderCastList;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final RecyclerView rvDevices;
    /**
     * Root passed to bind, kept private and reachable only through getRoot; it must be a
     * ConstraintLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar tb;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvContentGuide;
    @NonNull
    public final TextView tvSearching;

    /**
     * Private so that every instance comes out of bind, which has already confirmed that each
     * argument was found in the layout.
     */
    private ActivityCastDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btDisconnect, @NonNull AppCompatButton btStartMirror, @NonNull FrameLayout flAdPlaceholderCastList, @NonNull ProgressBar pb, @NonNull RecyclerView rvDevices, @NonNull Toolbar tb, @NonNull TextView tvContent, @NonNull TextView tvContentGuide, @NonNull TextView tvSearching) {
        this.rootView = rootView;
        this.btDisconnect = btDisconnect;
        this.btStartMirror = btStartMirror;
        this.flAdPlaceholderCastList = flAdPlaceholderCastList;
        this.pb = pb;
        this.rvDevices = rvDevices;
        this.tb = tb;
        this.tvContent = tvContent;
        this.tvContentGuide = tvContentGuide;
        this.tvSearching = tvSearching;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCastDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is fixed to false so it returns the layout root itself rather
        // than the parent; attaching is done by hand below. A given parent still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.activity_cast_device_list, parent, false);
        // Passing true with a null parent throws a NullPointerException here, because parent is
        // dereferenced without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastDeviceListBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the view being looked up, so when a lookup returns
        // null the nested checks fall through to the throw with that id. Example: if bt_disconnect
        // is found but bt_start_mirror is not, id ends as R.id.bt_start_mirror and the message
        // names that resource.
        int id = R.id.bt_disconnect;
        // Each cast assumes the layout declares the view with this class; a different view class
        // under the same id throws ClassCastException instead of the missing-view error.
        AppCompatButton btDisconnect = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_disconnect);
        if (btDisconnect != null) {
            id = R.id.bt_start_mirror;
            AppCompatButton btStartMirror = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_start_mirror);
            if (btStartMirror != null) {
                id = R.id.fl_ad_placeholder_cast_list;
                FrameLayout flAdPlaceholderCastList = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ad_placeholder_cast_list);
                if (flAdPlaceholderCastList != null) {
                    id = R.id.pb;
                    ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb);
                    if (pb != null) {
                        id = R.id.rv_devices;
                        RecyclerView rvDevices = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_devices);
                        if (rvDevices != null) {
                            id = R.id.tb;
                            Toolbar tb = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tb);
                            if (tb != null) {
                                id = R.id.tv_content;
                                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                                if (tvContent != null) {
                                    id = R.id.tv_content_guide;
                                    TextView tvContentGuide = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content_guide);
                                    if (tvContentGuide != null) {
                                        id = R.id.tv_searching;
                                        TextView tvSearching = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_searching);
                                        if (tvSearching != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root cast fails if the layout root is not a
                                            // ConstraintLayout.
                                            return new ActivityCastDeviceListBinding((ConstraintLayout) rootView, btDisconnect, btStartMirror, flAdPlaceholderCastList, pb, rvDevices, tb, tvContent, tvContentGuide, tvSearching);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, so the message names the first missing view
        // instead of showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
