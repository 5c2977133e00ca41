/*
 * Binds the item_message_list layout, exposing its root plus three text views, one image view and
 * a MsgView from the flyco tab layout library. The inflate overloads create the tree and delegate
 * to bind. bind finds the five required views in a fixed order and passes them to the private
 * constructor. A missing id stops the search and raises an exception naming it.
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
import com.flyco.tablayout.widget.MsgView;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * Typed as the library's MsgView, so the layout must use that class at this id for the lookup's
   * typed result to hold.
   */
  @NonNull
  public final MsgView msgView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView ivHeadPhoto, @NonNull MsgView msgView,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.ivHeadPhoto = ivHeadPhoto;
    this.msgView = msgView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller adds the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately so that root
    // remains the inflated layout root handed to bind.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed. Setting id before each one makes it record the first
    // missing view when the block is left early.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.msgView;
      MsgView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // All five children exist here, and the root cast demands a ConstraintLayout.
      return new ItemMessageListBinding((ConstraintLayout) rootView, contentText, ivHeadPhoto,
          msgView, nameText, timeText);
    }
    // Example: with contentText and iv_head_photo present but msgView missing, id holds
    // R.id.msgView. nameText and timeText are never searched, and the message names msgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
