/*
 * Gives typed access to the root and four views of the activity_xdt_article layout: a
 * CollapsingToolbarLayout, a RecyclerView, a Toolbar and an ImageView. inflate inflates that
 * layout and forwards the root to bind. bind looks the four views up by id in that order and, if
 * one is missing, throws a NullPointerException carrying its resource name.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.example.cx.psofficialvisitor.R;

public final class ActivityXdtArticleBinding implements ViewBinding {
  /**
   * getRoot hands back this object, which comes from casting the root given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivPhoto;

  private ActivityXdtArticleBinding(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXdtArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXdtArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the flag below decides attaching; parent must
    // then be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xdt_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXdtArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the current lookup; e.g. a layout with collapsingToolbarLayout and
    // recyclerView but no toolbar exits with id == R.id.toolbar, and ivPhoto is left unchecked.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The variable's declared type sets the check: a view with this id that is not a
      // RecyclerView throws ClassCastException here rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ActivityXdtArticleBinding((LinearLayout) rootView, collapsingToolbarLayout, recyclerView, toolbar, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
