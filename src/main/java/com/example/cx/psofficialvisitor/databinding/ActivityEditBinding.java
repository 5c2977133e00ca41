/*
 * Holds typed references to the activity_edit layout's EditText, AppCompat Toolbar and two
 * TextViews under a LinearLayout root. inflate builds the view tree and passes it to bind, which
 * checks the four children in field order and throws for the first ID it cannot find. bind calls
 * the private constructor only when all four are present, so every public field of an instance is
 * non-null.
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

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Private, so instances come only from bind. The two TextViews share a type, so swapping
   * tvToolRight and tvToolTitle here or in bind's call would still compile but bind the wrong
   * views.
   */
  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolRight, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tvToolRight = tvToolRight;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root rather than parent; attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      return new ActivityEditBinding((LinearLayout) rootView, etContent, toolbar, tvToolRight,
          tvToolTitle);
    }
    // id is the ID of the first missing child. For example, it is R.id.tv_tool_right when the
    // EditText and Toolbar were found but that TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
