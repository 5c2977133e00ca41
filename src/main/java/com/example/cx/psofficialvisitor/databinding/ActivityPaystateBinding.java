/*
 * Holds typed references to the views of the activity_paystate layout. inflate creates the layout
 * and hands its root to bind. bind finds the two buttons, the back image and the title row, and
 * only then builds the object through the private constructor. The root must be a LinearLayout,
 * and any absent child stops binding with a NullPointerException naming that ID.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityPaystateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnCheckOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityPaystateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackHome,
      @NonNull Button btnCheckOrder, @NonNull ImageView ivBack, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnCheckOrder = btnCheckOrder;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaystateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaystateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout parameters, but attach is false, so it
    // returns the layout's own root rather than the parent; the view is attached by hand below.
    View root = inflater.inflate(R.layout.activity_paystate, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaystateBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_back_home;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_check_order;
      Button btnCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new ActivityPaystateBinding((LinearLayout) rootView, btnBackHome, btnCheckOrder, ivBack,
          llTitle);
    }
    // Example: with btn_back_home present and btn_check_order absent, the block exits at the
    // second check and the message names btn_check_order as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
