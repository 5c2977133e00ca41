/*
 * Binds the item_message_file_me layout: an avatar, a content container, a file icon, the
 * recommondText and tv_title text views, and two status image views. inflate builds the tree and
 * always finishes in bind, the sole caller of the private constructor, so an instance exists only
 * when all seven children were found. bind checks them in a fixed order, from avatar to tv_title,
 * and throws a NullPointerException naming the first absent one. The root must be a
 * ConstraintLayout for the final cast.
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

public final class ItemMessageFileMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView recommondText;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageFileMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout content, @NonNull ImageView ivFile,
      @NonNull TextView recommondText, @NonNull ImageView resendView,
      @NonNull ImageView sendingView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.ivFile = ivFile;
    this.recommondText = recommondText;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFileMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only provides layout params.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_file_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFileMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.recommondText;
      TextView recommondText = ViewBindings.findChildViewById(rootView, id);
      if (recommondText == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup passed. The arguments go to fields by position, so reordering them would
      // silently swap views of the same type, such as resendView and sendingView.
      return new ItemMessageFileMeBinding((ConstraintLayout) rootView, avatar, content, ivFile,
          recommondText, resendView, sendingView, tvTitle);
    }
    // The message names the failed id. With avatar, content and iv_file present but recommondText
    // missing, later lookups are skipped and recommondText is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
