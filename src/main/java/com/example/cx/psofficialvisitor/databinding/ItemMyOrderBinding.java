/*
 * Gives typed access to the views of the item_my_order layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind, which requires sixteen child views: two
 * ImageViews, the LinearLayout llBottomBtn and thirteen TextViews. All of them must be present for
 * a binding to exist. The first one missing stops bind with an exception that names its resource
 * id.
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

public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; the child views below are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseReason;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final TextView tvAgainOrder;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDelOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderEndDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvSureFinish;

  /**
   * The thirteen TextView parameters share one type, so type checking cannot catch swapped
   * arguments. bind must pass them in exactly this order, or fields would point at the wrong
   * views.
   */
  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseReason,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llBottomBtn,
      @NonNull TextView tvAgainOrder, @NonNull TextView tvCancelOrder, @NonNull TextView tvComment,
      @NonNull TextView tvCreateDate, @NonNull TextView tvDelOrder, @NonNull TextView tvName,
      @NonNull TextView tvOrderEndDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderPay, @NonNull TextView tvOrderState, @NonNull TextView tvPrice,
      @NonNull TextView tvRefundMoney, @NonNull TextView tvSureFinish) {
    this.rootView = rootView;
    this.ivCloseReason = ivCloseReason;
    this.ivPhoto = ivPhoto;
    this.llBottomBtn = llBottomBtn;
    this.tvAgainOrder = tvAgainOrder;
    this.tvCancelOrder = tvCancelOrder;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvDelOrder = tvDelOrder;
    this.tvName = tvName;
    this.tvOrderEndDate = tvOrderEndDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderState = tvOrderState;
    this.tvPrice = tvPrice;
    this.tvRefundMoney = tvRefundMoney;
    this.tvSureFinish = tvSureFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view returned is the layout root and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, it identifies the view that
    // was missing.
    int id;
    // Lookups run in alphabetical order of their id names, and that order decides which view is
    // reported. For instance, if tv_comment and tv_price are both missing, tv_comment is checked
    // first, the break fires there, and tv_price is never looked up.
    missingId: {
      id = R.id.iv_close_reason;
      ImageView ivCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReason == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      // The lookup's return type is inferred from this assignment. If the id exists but names a
      // different widget type, a ClassCastException is raised here instead of the missing-view
      // exception.
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_again_order;
      TextView tvAgainOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_del_order;
      TextView tvDelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDelOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_end_date;
      TextView tvOrderEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEndDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      // tv_sure_finish is the last check; once it passes, only the cast below can still fail.
      id = R.id.tv_sure_finish;
      TextView tvSureFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSureFinish == null) {
        break missingId;
      }

      // Every lookup succeeded, so all sixteen references are non-null, and the argument order
      // matches the constructor's parameter list one for one.
      return new ItemMyOrderBinding((LinearLayout) rootView, ivCloseReason, ivPhoto, llBottomBtn,
          tvAgainOrder, tvCancelOrder, tvComment, tvCreateDate, tvDelOrder, tvName, tvOrderEndDate,
          tvOrderNumber, tvOrderPay, tvOrderState, tvPrice, tvRefundMoney, tvSureFinish);
    }
    // getResourceName expands the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
