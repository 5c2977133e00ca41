/*
 * Binds the activity_test_class layout, whose root is a CoordinatorLayout, to five required child
 * views. inflate builds the tree and calls bind. bind looks up each id, then either builds the
 * instance through the private constructor or throws, naming the first missing id. An instance
 * holds only these final references, so every field is non-null once returned.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

public final class ActivityTestClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTestClass;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Private, so the only route to an instance is bind, after its checks.
   */
  private ActivityTestClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTestClass, @NonNull Toolbar toolBar, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rvTestClass = rvTestClass;
    this.toolBar = toolBar;
    this.tvToolTitle = tvToolTitle;
  }

  /**
   * Returns the root typed as CoordinatorLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent supplies the root's LayoutParams, and then adds
   * the root only when asked. attachToParent true with a null parent fails at addView before bind
   * runs.
   */
  @NonNull
  public static ActivityTestClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestClassBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still in "id".
    int id;
    // The first null lookup leaves the block, so this order decides which id the error names.
    missingId: {
      id = R.id.emptyLayout;
      // The view found under emptyLayout must be assignable to EmptyLayout, or this assignment
      // throws ClassCastException.
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id rv_test_class feeds the field rvTestClass.
      id = R.id.rv_test_class;
      RecyclerView rvTestClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTestClass == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // In this layout tv_tool_title is typed as a plain TextView, while ActivityTestBinding types
      // the same id as FocusTextView. Each binding checks only against its own layout.
      id = R.id.tv_tool_title;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout.
      return new ActivityTestClassBinding((CoordinatorLayout) rootView, emptyLayout, refreshLayout,
          rvTestClass, toolBar, tvToolTitle);
    }
    // Turns the failed id into a readable resource name for the message. If only refreshLayout
    // were absent, the message would end with id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
