/*
 * Binds the lock-pattern screen layout, holding its root LinearLayout, the LockPatternView and two
 * TextViews. Both inflate overloads end in bind, which looks up each view by id and throws if one
 * is absent, so a binding never holds a null view.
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
import com.example.cx.psofficialvisitor.widget.lock.LockPatternView;

public final class ActivityCheckShoushiPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView forgetGestureBtn;

  @NonNull
  public final TextView messageTv;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityCheckShoushiPrivateKeyBinding(@NonNull LinearLayout rootView, @NonNull LockPatternView lockPatternView, @NonNull TextView forgetGestureBtn, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.lockPatternView = lockPatternView;
    this.forgetGestureBtn = forgetGestureBtn;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckShoushiPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckShoushiPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so root is always the layout's
    // own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_check_shoushi_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckShoushiPrivateKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lockPatternView;
      // findChildViewById searches the root's descendants, not the root itself. A null result
      // leaves the missingId block with id still naming the absent view.
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.forgetGestureBtn;
      TextView forgetGestureBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetGestureBtn == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityCheckShoushiPrivateKeyBinding((LinearLayout) rootView, lockPatternView, forgetGestureBtn, messageTv);
    }
    // The message gives the missing resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
