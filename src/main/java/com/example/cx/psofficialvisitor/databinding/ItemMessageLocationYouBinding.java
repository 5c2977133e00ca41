/*
 * Binds the item_message_location_you layout, exposing its root and seven child views, among them
 * a nested ConstraintLayout and a view held as plain View. The inflate overloads create the tree
 * and pass its root to bind. bind resolves the seven ids in order and builds the instance only
 * when every one is found, throwing with the first missing name otherwise.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemMessageLocationYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final ImageView centerMarker;

  /**
   * A nested ConstraintLayout separate from rootView. The layout must use that class at this id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView nameText;

  private ItemMessageLocationYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView avatar, @NonNull View barrier,
      @NonNull ImageView centerMarker, @NonNull ConstraintLayout content,
      @NonNull ImageView mapView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.avatar = avatar;
    this.barrier = barrier;
    this.centerMarker = centerMarker;
    this.content = content;
    this.mapView = mapView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLocationYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLocationYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false still builds the root's layout parameters from the
    // parent. Attaching below keeps bind working on the layout root instead of the parent.
    View root = inflater.inflate(R.layout.item_message_location_you, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLocationYouBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after this block report which view was missing.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.centerMarker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Every child was found. The root must also be a ConstraintLayout, or this cast throws.
      return new ItemMessageLocationYouBinding((ConstraintLayout) rootView, addressText, avatar,
          barrier, centerMarker, content, mapView, nameText);
    }
    // Example: with addressText through centerMarker found but content missing, id is
    // R.id.content. mapView and nameText are never searched, and the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
