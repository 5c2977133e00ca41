/*
 * Holds typed references to the two children of the activity_deeplink_article layout, a
 * LinearLayout and an AppCompat Toolbar, under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up each child by ID and throws naming the first one that is missing, so an
 * instance always has both fields non-null.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityDeeplinkArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeeplinkArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWeb, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeeplinkArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeeplinkArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. attachToParent true with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_deeplink_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeeplinkArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; a root of any
      // other class throws ClassCastException here.
      return new ActivityDeeplinkArticleBinding((ConstraintLayout) rootView, llWeb, toolbar);
    }
    // Reached only after a break, with id still holding the ID that was not found, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
