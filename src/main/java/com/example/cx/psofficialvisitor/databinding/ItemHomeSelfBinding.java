/*
 * Binds the home self item layout, a ConstraintLayout root with two images, three texts and a
 * divider view, to typed fields. inflate builds R.layout.item_home_self and passes it to bind.
 * bind checks the six children in a fixed order and constructs the binding only when all of them
 * exist. The first missing id stops the lookups and becomes the exception message, so every
 * instance has all six fields non-null.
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

public final class ItemHomeSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSelfType;

  /**
   * Declared as a plain View, so any widget class carrying v_line in the layout will match without
   * a cast failure.
   */
  @NonNull
  public final View vLine;

  private ItemHomeSelfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemPhoto,
      @NonNull ImageView ivOne, @NonNull TextView tvItemTitle, @NonNull TextView tvReadCount,
      @NonNull TextView tvSelfType, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivItemPhoto = ivItemPhoto;
    this.ivOne = ivOne;
    this.tvItemTitle = tvItemTitle;
    this.tvReadCount = tvReadCount;
    this.tvSelfType = tvSelfType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the item root. Attaching here would return the
    // parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.item_home_self, parent, false);
    // A true flag requires a parent; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_item_photo;
      // Each typed lookup casts on assignment, so a view with the right id but the wrong class
      // throws ClassCastException instead of reaching the missing-view path.
      ImageView ivItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPhoto == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvSelfType;
      TextView tvSelfType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemHomeSelfBinding((ConstraintLayout) rootView, ivItemPhoto, ivOne, tvItemTitle,
          tvReadCount, tvSelfType, vLine);
    }
    // Lookup order decides which id is reported. For example, a layout missing tvReadCount and
    // v_line names only tvReadCount, as package:id/tvReadCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
