/*
 * Gives typed access to the activity_test_type layout. It contains a SwipeRefreshLayout, a
 * RecyclerView, the project's EmptyLayout, a Toolbar and a title TextView, all under a
 * LinearLayout root. Both inflate overloads funnel into bind, which resolves the five IDs in a
 * fixed order. bind returns a binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

public final class ActivityTestTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTestClass;

  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Named toolBar to match R.id.toolBar, the ID bind looks up, so the layout's toolbar must carry
   * exactly that ID.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Invoked only from bind, once every one of the five lookups has returned a view.
   */
  private ActivityTestTypeBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTestClass, @NonNull EmptyLayout emptyLayout, @NonNull Toolbar toolBar, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTestClass = rvTestClass;
    this.emptyLayout = emptyLayout;
    this.toolBar = toolBar;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // attaching happens below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_test_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // refreshLayout is checked first, so a layout missing both it and rvTestClass reports
      // refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTestClass;
      RecyclerView rvTestClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTestClass == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      return new ActivityTestTypeBinding((LinearLayout) rootView, refreshLayout, rvTestClass, emptyLayout, toolBar, tvToolTitle);
    }
    // For example, with no tvToolTitle in the layout, id still equals R.id.tvToolTitle and the
    // message ends in :id/tvToolTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
