/*
 * Binds a LinearLayout entry that holds a single label to one typed final field. With only one
 * child, bind checks it with a plain if/else instead of tracking a failing id, and otherwise
 * follows the same inflate-then-bind path, throwing when the label is missing.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemCounselorDetailsSuspendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemCounselorDetailsSuspendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselorDetailsSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselorDetailsSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counselor_details_suspend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselorDetailsSuspendBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched; a null result means the layout has no view with
    // this id below the root.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      // The id is fixed here, so the message always names the textView id when this branch runs.
      String missingId =
          rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // The root must be a LinearLayout; any other class throws ClassCastException at this cast.
      return new ItemCounselorDetailsSuspendBinding((LinearLayout) rootView, textView);
    }
  }
}
