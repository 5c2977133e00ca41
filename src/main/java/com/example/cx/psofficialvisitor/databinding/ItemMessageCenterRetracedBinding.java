/*
 * Binds the two text views of the item_message_center_retraced layout, content and retracted, and
 * keeps the ConstraintLayout root for getRoot. inflate creates the view tree and hands it to bind.
 * bind looks both children up in order and either builds the instance or throws a
 * NullPointerException naming the first one missing.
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

public final class ItemMessageCenterRetracedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView retracted;

  private ItemMessageCenterRetracedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView retracted) {
    this.rootView = rootView;
    this.content = content;
    this.retracted = retracted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterRetracedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterRetracedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still sets the root's layout params. The root is
    // added to the parent only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_center_retraced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterRetracedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.retracted;
      TextView retracted = ViewBindings.findChildViewById(rootView, id);
      if (retracted == null) {
        break missingId;
      }

      // Both children were found; the cast assumes the root is a ConstraintLayout.
      return new ItemMessageCenterRetracedBinding((ConstraintLayout) rootView, content, retracted);
    }
    // If content is missing, retracted is never looked up and the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
