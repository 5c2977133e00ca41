/*
 * Wraps the five child views of the activity_org_code layout and its ConstraintLayout root in one
 * object with a typed field for each. inflate builds the layout and passes its root to bind, which
 * looks the views up by id in order and calls the private constructor only if all are present. The
 * first missing id ends the search and is reported by name in a NullPointerException.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityOrgCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etOrgCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvToolRight;

  private ActivityOrgCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etOrgCode, @NonNull Toolbar toolbar, @NonNull TextView tvBottom,
      @NonNull TextView tvToolRight) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etOrgCode = etOrgCode;
    this.toolbar = toolbar;
    this.tvBottom = tvBottom;
    this.tvToolRight = tvToolRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it; the
   * inflater itself never attaches, so bind always gets the layout's own root.
   */
  @NonNull
  public static ActivityOrgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_org_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: if btn_next and et_org_code exist but toolbar does not, the break leaves id at
    // R.id.toolbar, tv_bottom and tv_tool_right are never searched, and the exception names
    // toolbar.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_org_code;
      EditText etOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (etOrgCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_tool_right;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivityOrgCodeBinding((ConstraintLayout) rootView, btnNext, etOrgCode, toolbar,
          tvBottom, tvToolRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
