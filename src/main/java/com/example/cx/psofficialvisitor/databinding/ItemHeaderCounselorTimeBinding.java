/*
 * Binds the counselor time header item, a LinearLayout root holding an icon, a nested
 * LinearLayout, a money text and a way text, to typed fields. inflate builds
 * R.layout.item_header_counselor_time and passes it to bind. bind resolves the four children in a
 * fixed order and constructs the binding only when all are found. The first id that is not found
 * is turned into an exception message, so a binding never exists with a null field.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemHeaderCounselorTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This inner LinearLayout is found by id as a descendant and is a different object from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWay;

  private ItemHeaderCounselorTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull TextView tvMoney, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvMoney = tvMoney;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCounselorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCounselorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the item root. Returning the parent
    // instead would make bind search the wrong view.
    View root = inflater.inflate(R.layout.item_header_counselor_time, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCounselorTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llItem;
      // The generic lookup takes its type from the variable. A view with id llItem that is not a
      // LinearLayout therefore fails with ClassCastException, not through the missing-view path.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemHeaderCounselorTimeBinding((LinearLayout) rootView, ivIcon, llItem, tvMoney,
          tvWay);
    }
    // id still holds the last id tried. For example, if tv_money is absent, the message ends in
    // package:id/tv_money and tv_way is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
