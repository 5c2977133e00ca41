/*
 * Holds the views of the emptylayout layout: a LinearLayout root, a Button, a ProgressBar, an
 * ImageView and two TextViews. inflate inflates the layout and hands the root to bind, which looks
 * up five children by id and throws a NullPointerException naming the first missing one.
 * llEmptylayout is not searched for; bind takes it from the root itself, so it and getRoot() are
 * the same object.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class EmptylayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClick;

  @NonNull
  public final LinearLayout llEmptylayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvRetryReminder;

  private EmptylayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClick, @NonNull LinearLayout llEmptylayout, @NonNull ProgressBar pbLoading, @NonNull TextView tvMessage, @NonNull ImageView ivPhoto, @NonNull TextView tvRetryReminder) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.llEmptylayout = llEmptylayout;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
    this.ivPhoto = ivPhoto;
    this.tvRetryReminder = tvRetryReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below and never by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.emptylayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptylayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnClick;
      Button btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so no id is checked and this step
      // can never break out; it throws ClassCastException only if the root is not a LinearLayout.
      LinearLayout llEmptylayout = (LinearLayout) rootView;

      // id is set again before each search, so after the root step the failure message still names
      // the right view; e.g. a missing pbLoading leaves id == R.id.pbLoading and skips tvMessage,
      // ivPhoto and tvRetryReminder.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvRetryReminder;
      TextView tvRetryReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryReminder == null) {
        break missingId;
      }

      return new EmptylayoutBinding((LinearLayout) rootView, btnClick, llEmptylayout, pbLoading, tvMessage, ivPhoto, tvRetryReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
