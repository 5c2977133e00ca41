/*
 * Wraps the empty_counselor_details_article layout, a LinearLayout whose children are not bound,
 * so the binding holds only its root. Both inflate overloads inflate that layout and pass the root
 * to bind, which looks up no ids.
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

public final class EmptyCounselorDetailsArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyCounselorDetailsArticleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCounselorDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCounselorDetailsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.empty_counselor_details_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCounselorDetailsArticleBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null test is the only check, and its message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root passes the check above, but one that is not a LinearLayout fails this cast
    // with ClassCastException.
    return new EmptyCounselorDetailsArticleBinding((LinearLayout) rootView);
  }
}
