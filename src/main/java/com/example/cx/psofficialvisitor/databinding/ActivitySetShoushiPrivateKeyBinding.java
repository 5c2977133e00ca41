/*
 * Gives typed access to the activity_set_shoushi_private_key layout. Its children include the
 * project's LockPatternView and LockPatternIndicator, two TextViews, and an included title layout
 * held as its own nested binding. Inflation goes through bind, which finds the title view, wraps
 * it with LayoutBaseTitleBinding.bind, then resolves the remaining four IDs in order. Any absent
 * ID stops construction with a NullPointerException naming it, so a returned binding has every
 * field set.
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
import com.example.cx.psofficialvisitor.widget.lock.LockPatternIndicator;
import com.example.cx.psofficialvisitor.widget.lock.LockPatternView;

public final class ActivitySetShoushiPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included title layout rather than a view, so the title's own child
   * views are reached through this object.
   */
  @NonNull
  public final LayoutBaseTitleBinding baseTitle;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final LockPatternIndicator lockPatterIndicator;

  @NonNull
  public final TextView messageTv;

  private ActivitySetShoushiPrivateKeyBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseTitleBinding baseTitle, @NonNull LockPatternView lockPatternView, @NonNull TextView resetBtn, @NonNull LockPatternIndicator lockPatterIndicator, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.lockPatternView = lockPatternView;
    this.resetBtn = resetBtn;
    this.lockPatterIndicator = lockPatterIndicator;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetShoushiPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetShoushiPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_shoushi_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetShoushiPrivateKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.baseTitle;
      // Found as a plain View because only its presence matters here. The typed lookups of its
      // children happen in LayoutBaseTitleBinding.bind on the next line.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later ID
      // turns out to be absent and this method then throws.
      LayoutBaseTitleBinding binding_baseTitle = LayoutBaseTitleBinding.bind(baseTitle);

      id = R.id.lockPatternView;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.lockPatterIndicator;
      LockPatternIndicator lockPatterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockPatterIndicator == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The nested binding is passed in place of the included view, which is why the constructor
      // takes a LayoutBaseTitleBinding for baseTitle.
      return new ActivitySetShoushiPrivateKeyBinding((LinearLayout) rootView, binding_baseTitle, lockPatternView, resetBtn, lockPatterIndicator, messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
