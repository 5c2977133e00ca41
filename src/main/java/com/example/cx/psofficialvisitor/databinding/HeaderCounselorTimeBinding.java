/*
 * Connects the header_counselor_time layout to eight child views (two images, a list and five text
 * views) under a LinearLayout root. inflate produces a detached tree and hands its root to bind.
 * bind searches the tree for each ID in a fixed order. It then either builds the holder with every
 * reference set, or throws an exception that names the first missing ID. Callers read the public
 * fields directly and use getRoot to place the whole tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class HeaderCounselorTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final RecyclerView recyclerViewWay;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Only bind calls this private constructor, and it does so after every lookup succeeded, so each
   * field is non-null whenever an instance exists.
   */
  private HeaderCounselorTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivHeadPhoto, @NonNull RecyclerView recyclerViewWay,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvGrade,
      @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivHeadPhoto = ivHeadPhoto;
    this.recyclerViewWay = recyclerViewWay;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCounselorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCounselorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout parameters while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.header_counselor_time, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCounselorTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. The first null ends the block, so the exception
    // reports only one ID even when several are absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_headPhoto;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerView_way;
      RecyclerView recyclerViewWay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWay == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new HeaderCounselorTimeBinding((LinearLayout) rootView, icon, ivHeadPhoto,
          recyclerViewWay, tvAddress, tvAge, tvGrade, tvName, tvSex);
    }
    // Worked case: icon, iv_headPhoto and recyclerView_way are found, but tv_address is absent. id
    // then equals R.id.tv_address, getResourceName turns it into its full resource name, and the
    // message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
