/*
 * Gives typed access to the views of the item_message_report_me layout. inflate builds the layout
 * and passes its root to bind, which looks up nine required child views by id and hands them to
 * the private constructor. bind can also be called directly on a view inflated elsewhere. All
 * fields are final and set once, so a binding stays tied to the one view tree it was built from. A
 * missing view ends bind with an exception rather than leaving a null field.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

import jp.shts.android.library.TriangleLabelView;

public final class ItemMessageReportMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final TriangleLabelView triangleLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageReportMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView completeTime, @NonNull ConstraintLayout content, @NonNull CardView cv1,
      @NonNull ImageView ivCover, @NonNull ImageView resendView, @NonNull ImageView sendingView,
      @NonNull TriangleLabelView triangleLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.completeTime = completeTime;
    this.content = content;
    this.cv1 = cv1;
    this.ivCover = ivCover;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.triangleLabel = triangleLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemMessageReportMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReportMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs. parent
    // is passed only so its layout params apply, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_message_report_me, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReportMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so the first missing view ends the
    // search with id still naming it. For example, if avatar and completeTime are found but
    // content is absent, id holds R.id.content at the break.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.completeTime;
      TextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.triangleLabel;
      TriangleLabelView triangleLabel = ViewBindings.findChildViewById(rootView, id);
      if (triangleLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMessageReportMeBinding((ConstraintLayout) rootView, avatar, completeTime,
          content, cv1, ivCover, resendView, sendingView, triangleLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
