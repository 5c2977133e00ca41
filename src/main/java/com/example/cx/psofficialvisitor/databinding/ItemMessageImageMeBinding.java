/*
 * Binds the item_message_image_me layout to typed fields for its root and four image views. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up each required id
 * in turn and builds the instance only if every view is present. Otherwise it throws with the name
 * of the first missing id.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemMessageImageMeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The ConstraintLayout type obliges the layout root to be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  private ItemMessageImageMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView content, @NonNull ImageView resendView, @NonNull ImageView sendingView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.resendView = resendView;
    this.sendingView = sendingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are resolved against it. Attaching
    // happens in the next step, so the returned view is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.item_message_image_me, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageMeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw below. id still holds the value set just
    // before the failed lookup.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.resendView;
      ImageView resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ImageView sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemMessageImageMeBinding((ConstraintLayout) rootView, avatar, content, resendView,
          sendingView);
    }
    // For example, if resendView is present but sendingView is absent, the message names
    // R.id.sendingView by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
