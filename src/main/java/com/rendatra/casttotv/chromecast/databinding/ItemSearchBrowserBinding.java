/*
 * Binds the item_search_browser layout, a LinearLayout holding two images and a text view, to
 * typed fields. Callers inflate through one of the inflate overloads or pass an existing tree to
 * bind. bind resolves the children one by one and constructs the binding only when all are
 * present; otherwise it throws naming the missing ID.
 */
package com.rendatra.casttotv.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.casttotv.chromecast.R;

public final class ItemSearchBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIc1;

  @NonNull
  public final ImageView ivUpLeft;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvSearch;

  private ItemSearchBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIc1,
      @NonNull ImageView ivUpLeft, @NonNull LinearLayout ll, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivIc1 = ivIc1;
    this.ivUpLeft = ivUpLeft;
    this.ll = ll;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root's layout params stay unset until the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds manually, so a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_search_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ic1;
      // The generic return type is inferred from the variable, so a view with this ID that is not
      // an ImageView fails here with ClassCastException.
      ImageView ivIc1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIc1 == null) {
        break missingId;
      }

      id = R.id.iv_up_left;
      ImageView ivUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUpLeft == null) {
        break missingId;
      }

      // The cast runs after two lookups, so a missing iv_ic1 or iv_up_left is reported before a
      // wrong root type is detected.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ItemSearchBrowserBinding((LinearLayout) rootView, ivIc1, ivUpLeft, ll, tvSearch);
    }
    // For example, with both images present and tv_search absent, id ends as R.id.tv_search and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
