/*
 * Gives typed access to the dialog_timepicker layout: a CardView root holding a NumberPicker,
 * three TextViews (title, cancel and ensure), a LinearLayout and a view typed as plain View.
 * Either inflate overload passes the inflated root to bind. bind looks up these six children by id
 * in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class DialogTimepickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class under line_one satisfies bind.
   */
  @NonNull
  public final View lineOne;

  /**
   * The NumberPicker is exposed directly, so callers set its range and values on this field.
   */
  @NonNull
  public final NumberPicker numberpicker;

  @NonNull
  public final TextView numberpickerCancel;

  @NonNull
  public final TextView numberpickerEnsure;

  @NonNull
  public final TextView numberpickerTitle;

  @NonNull
  public final LinearLayout numberpickerType1;

  private DialogTimepickerBinding(@NonNull CardView rootView, @NonNull View lineOne,
      @NonNull NumberPicker numberpicker, @NonNull TextView numberpickerCancel,
      @NonNull TextView numberpickerEnsure, @NonNull TextView numberpickerTitle,
      @NonNull LinearLayout numberpickerType1) {
    this.rootView = rootView;
    this.lineOne = lineOne;
    this.numberpicker = numberpicker;
    this.numberpickerCancel = numberpickerCancel;
    this.numberpickerEnsure = numberpickerEnsure;
    this.numberpickerTitle = numberpickerTitle;
    this.numberpickerType1 = numberpickerType1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated CardView layout root and not the parent; a
    // given parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_timepicker, parent, false);
    // Adds the root by hand when requested; this calls addView on parent, so parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order is line_one, numberpicker, then cancel, ensure, title and type1. A layout lacking
    // both numberpicker_ensure and numberpicker_type1 is reported as missing numberpicker_ensure.
    missingId: {
      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.numberpicker;
      NumberPicker numberpicker = ViewBindings.findChildViewById(rootView, id);
      if (numberpicker == null) {
        break missingId;
      }

      id = R.id.numberpicker_cancel;
      TextView numberpickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerCancel == null) {
        break missingId;
      }

      id = R.id.numberpicker_ensure;
      TextView numberpickerEnsure = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerEnsure == null) {
        break missingId;
      }

      id = R.id.numberpicker_title;
      TextView numberpickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerTitle == null) {
        break missingId;
      }

      id = R.id.numberpicker_type1;
      LinearLayout numberpickerType1 = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerType1 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must also be a CardView for the cast.
      return new DialogTimepickerBinding((CardView) rootView, lineOne, numberpicker,
          numberpickerCancel, numberpickerEnsure, numberpickerTitle, numberpickerType1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
