/*
 * Binds the activity_videoplay layout to typed, final fields, one per looked-up view, plus the
 * root. inflate builds the view tree from that layout and passes the root to bind, and bind can
 * also be called on an existing root. bind finds six children in order (the JzvdStd view, two
 * ImageViews, two TextViews and a Toolbar) and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.example.cx.psofficialvisitor.R;

public final class ActivityVideoplayBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the root it is given, which
   * therefore has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStd videoplayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAllRights;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoplayBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd videoplayer, @NonNull ImageView ivBack, @NonNull ImageView ivCollection, @NonNull TextView tvContent, @NonNull TextView tvAllRights, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.videoplayer = videoplayer;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.tvContent = tvContent;
    this.tvAllRights = tvAllRights;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent, if given, only shapes layout
    // params; the addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_videoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the listed order and each sets id first; e.g. a layout lacking ivBack ends
    // here with id == R.id.ivBack, and ivCollection, tvContent, tvAllRights and toolbar are not
    // searched.
    missingId: {
      id = R.id.videoplayer;
      JzvdStd videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvAllRights;
      TextView tvAllRights = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRights == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast can still throw
      // ClassCastException.
      return new ActivityVideoplayBinding((LinearLayout) rootView, videoplayer, ivBack, ivCollection, tvContent, tvAllRights, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
