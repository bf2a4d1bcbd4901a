/*
 * Binds the four views of the fast_scroller layout, which is always inflated into an existing
 * parent. Unlike the detached-root bindings, inflate attaches the layout to the given parent and
 * then binds that parent. getRoot therefore returns the parent, and every lookup searches the
 * parent's children. bind throws with the name of the first ID it cannot find.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

import java.util.Objects;

public final class FastScrollerBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  private FastScrollerBinding(@NonNull View rootView, @NonNull TextView fastscrollBubble,
      @NonNull ImageView fastscrollHandle, @NonNull FrameLayout fastscrollScrollbar,
      @NonNull ImageView fastscrollTrack) {
    this.rootView = rootView;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, and there is no parent-less overload, because the layout is only
   * ever placed inside one.
   */
  @NonNull
  public static FastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a message naming "parent" instead of failing inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the parent and returns the parent. Binding the parent
    // on the next line makes the new views reachable as its children.
    inflater.inflate(R.layout.fast_scroller, parent);
    return bind(parent);
  }

  @NonNull
  public static FastScrollerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it is the ID that was not found. For example,
    // with bubble and handle present but no fastscroll_scrollbar, id = R.id.fastscroll_scrollbar.
    missingId: {
      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      // The root is stored as given, so getRoot returns the parent passed to inflate, not a view
      // from the layout itself.
      return new FastScrollerBinding(rootView, fastscrollBubble, fastscrollHandle,
          fastscrollScrollbar, fastscrollTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
