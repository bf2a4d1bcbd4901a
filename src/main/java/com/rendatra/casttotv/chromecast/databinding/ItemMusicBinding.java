/*
 * Gives typed access to the views of the item_music layout: a LinearLayout root with an icon, two
 * text views and a divider. The inflate overloads create the tree and delegate to bind. bind looks
 * up each child in a fixed order and throws on the first one that is absent. A binding is only
 * built once every child is found, so all public fields are non-null.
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

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final View vDivider;

  private ItemMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout ll, @NonNull TextView tvAlbumName, @NonNull TextView tvFileName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.ll = ll;
    this.tvAlbumName = tvAlbumName;
    this.tvFileName = tvFileName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no params object until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from it. addView below does the
    // attaching, and calling it with a null parent and attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and that order decides which ID the exception reports when
      // several children are missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast comes after the icon lookup, so a missing icon is reported before a wrong root
      // type can raise ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Declared as plain View, so a child of any view class with this ID is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemMusicBinding((LinearLayout) rootView, icon, ll, tvAlbumName, tvFileName,
          vDivider);
    }
    // For example, if icon and tv_album_name exist but tv_file_name does not, id is
    // R.id.tv_file_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
