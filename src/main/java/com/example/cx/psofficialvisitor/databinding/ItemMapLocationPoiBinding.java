/*
 * Binds the map location point item, a ConstraintLayout root with a name text, an address text and
 * a radio button, to typed fields. Both inflate overloads build R.layout.item_map_location_poi and
 * pass it to bind. bind resolves the three children by id and returns a binding only when all
 * three exist. Otherwise it throws with the first missing id, so an instance never holds a null
 * field.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemMapLocationPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * The radio button is held by reference so the holder can set its checked state for each item.
   */
  @NonNull
  public final RadioButton isSelectedRadio;

  @NonNull
  public final TextView nameText;

  private ItemMapLocationPoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull RadioButton isSelectedRadio,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.isSelectedRadio = isSelectedRadio;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLocationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLocationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned for bind to search.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_map_location_poi, parent, false);
    // attachToParent true requires a non-null parent, because addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLocationPoiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.isSelectedRadio;
      // The result casts on assignment, so an isSelectedRadio view that is not a RadioButton
      // throws ClassCastException instead of being reported as missing.
      RadioButton isSelectedRadio = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedRadio == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMapLocationPoiBinding((ConstraintLayout) rootView, addressText, isSelectedRadio,
          nameText);
    }
    // addressText is checked first. If both addressText and nameText are missing, the message
    // names only package:id/addressText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
