/*
 * Binds one counselor list entry, a LinearLayout with a head photo ImageView and seven labels, to
 * typed final fields. inflate creates the entry and hands it to bind; bind can also wrap a root
 * inflated elsewhere. bind looks up all eight children once in field order and builds the holder
 * only when every one of them is found, so callers can read any field without a null check. A
 * missing child stops the lookups at that point and is named in a NullPointerException.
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

public final class ItemCounselorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final TextView skillText;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWorkLevel;

  private ItemCounselorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull TextView skillText, @NonNull TextView tvGrade,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRemark, @NonNull TextView tvWorkLevel) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.skillText = skillText;
    this.tvGrade = tvGrade;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRemark = tvRemark;
    this.tvWorkLevel = tvWorkLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the entry has no parent-derived layout parameters and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only contributes layout parameters; the view is
    // attached by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_counselor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_headPhoto;
      // The type is inferred from the assignment, so a view with this id that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.skillText;
      TextView skillText = ViewBindings.findChildViewById(rootView, id);
      if (skillText == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_workLevel;
      TextView tvWorkLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLevel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must still be a LinearLayout or
      // this cast throws ClassCastException.
      return new ItemCounselorFragmentBinding((LinearLayout) rootView, ivHeadPhoto, skillText,
          tvGrade, tvMoney, tvName, tvNum, tvRemark, tvWorkLevel);
    }
    // For example, if the photo, skillText, tv_grade and tv_money are found but tv_name is absent,
    // id is R.id.tv_name here; the three labels after it are never checked and only tv_name is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
