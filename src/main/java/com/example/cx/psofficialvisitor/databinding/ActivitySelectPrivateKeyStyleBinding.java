/*
 * Gives typed access to the activity_select_private_key_style layout. That layout holds three of
 * the project's SwitchButton widgets plus a Toolbar and its title TextView, all under a
 * LinearLayout root. Each inflate overload inflates the layout without attaching it, attaches it
 * only on request, then hands the root to bind. bind resolves the five IDs in declaration order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * absent ID.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.SwitchButton;

public final class ActivitySelectPrivateKeyStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * switchZhiwei, switchShoushi and switchMima share the SwitchButton type and are looked up in
   * that order. When several are absent, the error names the earliest.
   */
  @NonNull
  public final SwitchButton switchZhiwei;

  @NonNull
  public final SwitchButton switchShoushi;

  @NonNull
  public final SwitchButton switchMima;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Reachable only from bind, so every argument has already been found and checked for null.
   */
  private ActivitySelectPrivateKeyStyleBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton switchZhiwei, @NonNull SwitchButton switchShoushi, @NonNull SwitchButton switchMima, @NonNull Toolbar toolbar, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.switchZhiwei = switchZhiwei;
    this.switchShoushi = switchShoushi;
    this.switchMima = switchMima;
    this.toolbar = toolbar;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPrivateKeyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPrivateKeyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root and not the parent because attachToRoot is false. The
    // parent, when given, only shapes the root's layout parameters until addView below attaches
    // it.
    View root = inflater.inflate(R.layout.activity_select_private_key_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPrivateKeyStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.switchZhiwei;
      SwitchButton switchZhiwei = ViewBindings.findChildViewById(rootView, id);
      if (switchZhiwei == null) {
        break missingId;
      }

      id = R.id.switchShoushi;
      SwitchButton switchShoushi = ViewBindings.findChildViewById(rootView, id);
      if (switchShoushi == null) {
        break missingId;
      }

      id = R.id.switchMima;
      SwitchButton switchMima = ViewBindings.findChildViewById(rootView, id);
      if (switchMima == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      return new ActivitySelectPrivateKeyStyleBinding((LinearLayout) rootView, switchZhiwei, switchShoushi, switchMima, toolbar, tvToolTitle);
    }
    // getResourceName turns the ID held at the break into a package:type/entry name such as
    // com.example.cx.psofficialvisitor:id/switchMima, so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
