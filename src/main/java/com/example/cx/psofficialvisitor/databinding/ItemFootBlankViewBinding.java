/*
 * Wraps the blank footer layout, a ConstraintLayout with no referenced children, so it can be
 * inflated and held like the other item bindings. inflate builds R.layout.item_foot_blank_view and
 * passes it to bind, which only checks and casts the root.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.cx.psofficialvisitor.R;

public final class ItemFootBlankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFootBlankViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the footer root; any attaching is done
    // below.
    View root = inflater.inflate(R.layout.item_foot_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootBlankViewBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, so the null check is done
    // explicitly and names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new ItemFootBlankViewBinding((ConstraintLayout) rootView);
  }
}
