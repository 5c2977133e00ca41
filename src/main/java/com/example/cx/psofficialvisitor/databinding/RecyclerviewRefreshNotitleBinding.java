/*
 * Gives typed access to the root LinearLayout inflated from recyclerview_refresh_notitle, and to
 * nothing else. Both inflate overloads end in bind, which only casts the view it is given.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cx.psofficialvisitor.R;

public final class RecyclerviewRefreshNotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerviewRefreshNotitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRefreshNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRefreshNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params to the root. The
    // view is added by hand afterwards, so every path goes through bind.
    View root = inflater.inflate(R.layout.recyclerview_refresh_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRefreshNotitleBinding bind(@NonNull View rootView) {

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new RecyclerviewRefreshNotitleBinding((LinearLayout) rootView);
  }
}
