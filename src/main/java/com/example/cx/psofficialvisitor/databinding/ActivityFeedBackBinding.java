/*
 * Holds typed references to the activity_feed_back layout's EditText etInput, an AppCompat Toolbar
 * and two TextViews, all under a LinearLayout root. Both inflate overloads inflate the layout and
 * hand the root to bind. bind tests the four children in turn and either builds a binding with all
 * fields non-null or throws, naming the first child it could not find.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final TextView tvToolTitle;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolRight, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.toolbar = toolbar;
    this.tvToolRight = tvToolRight;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes get no params from a container, and the
   * caller must add the root itself.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID is written in camel case, unlike the snake_case IDs beside it. If it is renamed in
      // the layout XML, R.id.etInput changes and this line must be changed to match.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tool_right;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four children are found. A root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etInput, toolbar, tvToolRight,
          tvToolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
