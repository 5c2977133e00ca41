/*
 * Connects the header_organization_details layout, a LinearLayout, to one image and six text
 * views. inflate builds the detached tree, optionally adds it to a parent, and calls bind. bind
 * finds each child by ID in field order and either returns a holder with all seven references set,
 * or throws an exception naming the first ID it could not find. The holder never changes its
 * references, so callers update the views' contents rather than the fields.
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

public final class HeaderOrganizationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCounselorNum;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnfold;

  /**
   * Reached only from bind after all seven lookups succeed. Arguments must follow the field order,
   * since the six TextView parameters are interchangeable to the compiler.
   */
  private HeaderOrganizationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhone, @NonNull TextView tvAddress, @NonNull TextView tvCounselorNum,
      @NonNull TextView tvGrade, @NonNull TextView tvOrderNum, @NonNull TextView tvRemark,
      @NonNull TextView tvUnfold) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.tvAddress = tvAddress;
    this.tvCounselorNum = tvCounselorNum;
    this.tvGrade = tvGrade;
    this.tvOrderNum = tvOrderNum;
    this.tvRemark = tvRemark;
    this.tvUnfold = tvUnfold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrganizationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrganizationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout's LinearLayout root, which bind
    // searches and casts, and not the parent.
    View root = inflater.inflate(R.layout.header_organization_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrganizationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup, and id records which lookup
    // was running when it left.
    missingId: {
      // findChildViewById searches the subtree below rootView, so a view with this ID placed
      // outside the inflated layout is not found.
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_counselor_num;
      TextView tvCounselorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorNum == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      // The root is cast without a check. A root of another type throws ClassCastException only
      // after all children were found.
      return new HeaderOrganizationDetailsBinding((LinearLayout) rootView, ivPhone, tvAddress,
          tvCounselorNum, tvGrade, tvOrderNum, tvRemark, tvUnfold);
    }
    // Worked case: if tv_grade is absent while iv_phone, tv_address and tv_counselor_num exist, id
    // equals R.id.tv_grade. The message names tv_grade, and tv_order_num, tv_remark and tv_unfold
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
