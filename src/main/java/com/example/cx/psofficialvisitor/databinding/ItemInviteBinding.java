/*
 * Binds the invite list item layout, a ConstraintLayout root holding seven text views and three
 * plain views, to typed fields. inflate builds R.layout.item_invite and passes it to bind. bind
 * resolves all ten children in a fixed order and then calls the private constructor. The first id
 * that cannot be found ends the lookups and becomes the exception message, so a returned binding
 * has every field non-null. Adding a view to the binding means adding a field, a constructor
 * parameter, a lookup here and a matching argument in the constructor call.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTwo;

  /**
   * viewOne, viewThree and viewTwo are typed as plain View, so any widget class with those ids is
   * accepted.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Arguments are assigned by position, so the call in bind must list the views in this same
   * order, or fields of the same type are silently swapped.
   */
  private ItemInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvOne, @NonNull TextView tvRank, @NonNull TextView tvRelation,
      @NonNull TextView tvShare, @NonNull TextView tvState, @NonNull TextView tvTwo,
      @NonNull View viewOne, @NonNull View viewThree, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvRank = tvRank;
    this.tvRelation = tvRelation;
    this.tvShare = tvShare;
    this.tvState = tvState;
    this.tvTwo = tvTwo;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root container-derived layout
    // params and returns the item root, which bind needs as its search root.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    // A true flag needs a non-null parent; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_name;
      // Each text lookup casts to TextView on assignment. A view with the right id but another
      // class throws ClassCastException instead of taking the missing-view path.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view_one;
      // A plain View target never fails a cast, so these three lookups can only fail by the id
      // being absent.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // view_three is checked before view_two, so if both are absent the message names view_three.
      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemInviteBinding((ConstraintLayout) rootView, tvName, tvOne, tvRank, tvRelation,
          tvShare, tvState, tvTwo, viewOne, viewThree, viewTwo);
    }
    // id holds the last id tried. For example, a layout lacking tv_state reports
    // package:id/tv_state, and tv_two and the three views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
