/*
 * Binds the activity_my_order_detail layout to thirty final fields: one nested title binding plus
 * image, layout and text views. Callers either inflate the layout through an inflate overload,
 * which hands the new root to bind, or call bind on a root they already have. bind walks the ids
 * in a fixed order and wraps the title section in its own binding. It constructs this object only
 * once all thirty lookups succeed; otherwise it throws a NullPointerException naming the first
 * missing id. The object keeps no state beyond these fields and its root.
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

public final class ActivityMyOrderDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; callers read it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object for the title section rather than the section's view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutBaseTitleBinding baseTitle;

  /**
   * This field and those below are each set once by bind from the child with the matching id; none
   * is reassigned, and none is null once construction succeeds.
   */
  @NonNull
  public final ImageView ivCloseReason;

  @NonNull
  public final ImageView ivCounselorPhoto;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final TextView tvAgainOrder;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCounselorAddress;

  /**
   * tvCounselorName and tvCounselorNameBottom come from different ids, as do tvOrderNumber and
   * tvOrderNumberBottom, so each is a separate view and updating one leaves its partner unchanged.
   */
  @NonNull
  public final TextView tvCounselorName;

  @NonNull
  public final TextView tvCounselorNameBottom;

  @NonNull
  public final TextView tvCounselorPhone;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDelOrder;

  @NonNull
  public final TextView tvDetailsTitleMain;

  @NonNull
  public final TextView tvDetailsTitleVice;

  @NonNull
  public final TextView tvOrderCreateDate;

  @NonNull
  public final TextView tvOrderFinishDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberBottom;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderPayDate;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOutTradeNo;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvSureFinish;

  @NonNull
  public final TextView tvVisitorName;

  @NonNull
  public final TextView tvVisitorPhone;

  /**
   * Private, so bind is the only way in, and it passes its arguments in exactly this parameter
   * order; adding or reordering a field means changing the fields, this list and the call in bind
   * together.
   */
  private ActivityMyOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBaseTitleBinding baseTitle, @NonNull ImageView ivCloseReason,
      @NonNull ImageView ivCounselorPhoto, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llVisitor, @NonNull TextView tvAgainOrder,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvComment,
      @NonNull TextView tvCounselorAddress, @NonNull TextView tvCounselorName,
      @NonNull TextView tvCounselorNameBottom, @NonNull TextView tvCounselorPhone,
      @NonNull TextView tvCreateDate, @NonNull TextView tvDelOrder,
      @NonNull TextView tvDetailsTitleMain, @NonNull TextView tvDetailsTitleVice,
      @NonNull TextView tvOrderCreateDate, @NonNull TextView tvOrderFinishDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberBottom,
      @NonNull TextView tvOrderPay, @NonNull TextView tvOrderPayDate,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderState, @NonNull TextView tvOutTradeNo,
      @NonNull TextView tvPayPrice, @NonNull TextView tvRefundMoney, @NonNull TextView tvSureFinish,
      @NonNull TextView tvVisitorName, @NonNull TextView tvVisitorPhone) {
    // Only assignments happen here, with no checks of its own, because bind has already rejected
    // every null view.
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivCloseReason = ivCloseReason;
    this.ivCounselorPhoto = ivCounselorPhoto;
    this.llBottomBtn = llBottomBtn;
    this.llVisitor = llVisitor;
    this.tvAgainOrder = tvAgainOrder;
    this.tvCancelOrder = tvCancelOrder;
    this.tvComment = tvComment;
    this.tvCounselorAddress = tvCounselorAddress;
    this.tvCounselorName = tvCounselorName;
    this.tvCounselorNameBottom = tvCounselorNameBottom;
    this.tvCounselorPhone = tvCounselorPhone;
    this.tvCreateDate = tvCreateDate;
    this.tvDelOrder = tvDelOrder;
    this.tvDetailsTitleMain = tvDetailsTitleMain;
    this.tvDetailsTitleVice = tvDetailsTitleVice;
    this.tvOrderCreateDate = tvOrderCreateDate;
    this.tvOrderFinishDate = tvOrderFinishDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberBottom = tvOrderNumberBottom;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderPayDate = tvOrderPayDate;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderState = tvOrderState;
    this.tvOutTradeNo = tvOutTradeNo;
    this.tvPayPrice = tvPayPrice;
    this.tvRefundMoney = tvRefundMoney;
    this.tvSureFinish = tvSureFinish;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorPhone = tvVisitorPhone;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when a parent is given; the
    // parent only shapes its layout params until the addView below attaches it.
    View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
    // parent is nullable in general but must be non-null on this path, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The title section is looked up first, so if it is absent no other id is checked and the
      // message names baseTitle.
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; this runs before the later lookups, so the nested
      // section's views are resolved first.
      LayoutBaseTitleBinding binding_baseTitle = LayoutBaseTitleBinding.bind(baseTitle);

      // Each remaining id follows the same pattern in field order. For example, if tv_comment is
      // absent, id is left at R.id.tv_comment, the twenty-two lookups after it are skipped, and
      // the exception names tv_comment.
      id = R.id.iv_close_reason;
      // findChildViewById looks only beneath rootView and returns null when no view there has the
      // id, which is what each null check catches.
      ImageView ivCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReason == null) {
        break missingId;
      }

      id = R.id.iv_counselor_photo;
      ImageView ivCounselorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCounselorPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_visitor;
      LinearLayout llVisitor = ViewBindings.findChildViewById(rootView, id);
      if (llVisitor == null) {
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

      id = R.id.tv_counselor_address;
      TextView tvCounselorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorAddress == null) {
        break missingId;
      }

      id = R.id.tv_counselor_name;
      TextView tvCounselorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorName == null) {
        break missingId;
      }

      id = R.id.tv_counselor_name_bottom;
      TextView tvCounselorNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorNameBottom == null) {
        break missingId;
      }

      id = R.id.tv_counselor_phone;
      TextView tvCounselorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorPhone == null) {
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

      id = R.id.tv_details_title_main;
      TextView tvDetailsTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitleMain == null) {
        break missingId;
      }

      id = R.id.tv_details_title_vice;
      TextView tvDetailsTitleVice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitleVice == null) {
        break missingId;
      }

      id = R.id.tv_order_create_date;
      TextView tvOrderCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_order_finish_date;
      TextView tvOrderFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinishDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_bottom;
      TextView tvOrderNumberBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberBottom == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_date;
      TextView tvOrderPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayDate == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_out_trade_no;
      TextView tvOutTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_sure_finish;
      TextView tvSureFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSureFinish == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // This is the last lookup; passing this check means all thirty views were found.
      id = R.id.tv_visitor_phone;
      TextView tvVisitorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // causes a ClassCastException here.
      return new ActivityMyOrderDetailBinding((LinearLayout) rootView, binding_baseTitle,
          ivCloseReason, ivCounselorPhoto, llBottomBtn, llVisitor, tvAgainOrder, tvCancelOrder,
          tvComment, tvCounselorAddress, tvCounselorName, tvCounselorNameBottom, tvCounselorPhone,
          tvCreateDate, tvDelOrder, tvDetailsTitleMain, tvDetailsTitleVice, tvOrderCreateDate,
          tvOrderFinishDate, tvOrderNumber, tvOrderNumberBottom, tvOrderPay, tvOrderPayDate,
          tvOrderPrice, tvOrderState, tvOutTradeNo, tvPayPrice, tvRefundMoney, tvSureFinish,
          tvVisitorName, tvVisitorPhone);
    }
    // Reached only through a break, so id names the first lookup that failed; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
