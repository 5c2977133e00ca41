/*
 * Binds the four child views of the activity_reset_pwd layout, two EditTexts, a Toolbar and a
 * Button, into final public fields under a LinearLayout root. Both inflate overloads feed into
 * bind. bind checks each ID in turn and throws a NullPointerException naming the first one it
 * cannot find, so any instance it returns has every field set.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etPwd;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etOldPwd, @NonNull Toolbar toolbar, @NonNull Button btnReset, @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.etOldPwd = etOldPwd;
    this.toolbar = toolbar;
    this.btnReset = btnReset;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of the parent. Attaching is
    // left to the optional addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order decides which ID the error names. If both etOldPwd and etPwd were absent, the
      // message would name etOldPwd because it is checked first.
      id = R.id.etOldPwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise a ClassCastException
      // is thrown here instead of the NullPointerException below.
      return new ActivityResetPwdBinding((LinearLayout) rootView, etOldPwd, toolbar, btnReset, etPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
