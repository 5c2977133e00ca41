/*
 * Binds the activity_perinfo layout to typed fields: a head-photo image, eleven LinearLayout rows,
 * a Toolbar and thirteen TextViews. inflate builds the view tree and passes its root to bind. bind
 * looks up all twenty-six children in a fixed order and constructs the object only when every one
 * is found. Callers then reach the views through the public fields and put getRoot() on screen. A
 * missing child stops binding with a NullPointerException naming the first absent ID, and a root
 * that is not a LinearLayout fails the cast in bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

/**
 * Instances never change: each field is final and is set once by the private constructor, so a
 * binding always refers to the view tree it was bound from.
 */
public final class ActivityPerinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * Each LinearLayout field is found by its own ID anywhere under the root, not as the parent of
   * the TextView with the matching name.
   */
  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final LinearLayout llHeadPhoto;

  @NonNull
  public final LinearLayout llHunyinState;

  @NonNull
  public final LinearLayout llJinjiGuanxi;

  @NonNull
  public final LinearLayout llJinjiLianxifangshi;

  @NonNull
  public final LinearLayout llJinjiName;

  @NonNull
  public final LinearLayout llLianxifangshi;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llOrgName;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llSex;

  /**
   * Typed as the AppCompat Toolbar. If the layout puts another class under R.id.toolbar, the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvHunyinState;

  @NonNull
  public final TextView tvJinji;

  @NonNull
  public final TextView tvJinjiGuanxi;

  @NonNull
  public final TextView tvJinjiLianxifangshi;

  @NonNull
  public final TextView tvJinjiName;

  @NonNull
  public final TextView tvLianxifangshi;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * so a swapped pair of LinearLayouts or TextViews would still compile but bind views to the
   * wrong fields.
   */
  private ActivityPerinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadPhoto,
      @NonNull LinearLayout llBirthDate, @NonNull LinearLayout llHeadPhoto,
      @NonNull LinearLayout llHunyinState, @NonNull LinearLayout llJinjiGuanxi,
      @NonNull LinearLayout llJinjiLianxifangshi, @NonNull LinearLayout llJinjiName,
      @NonNull LinearLayout llLianxifangshi, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llOrgName, @NonNull LinearLayout llRealName, @NonNull LinearLayout llSex,
      @NonNull Toolbar toolbar, @NonNull TextView tvBirthDate, @NonNull TextView tvHunyinState,
      @NonNull TextView tvJinji, @NonNull TextView tvJinjiGuanxi,
      @NonNull TextView tvJinjiLianxifangshi, @NonNull TextView tvJinjiName,
      @NonNull TextView tvLianxifangshi, @NonNull TextView tvNickName, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrgName, @NonNull TextView tvRealName, @NonNull TextView tvSex,
      @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.llBirthDate = llBirthDate;
    this.llHeadPhoto = llHeadPhoto;
    this.llHunyinState = llHunyinState;
    this.llJinjiGuanxi = llJinjiGuanxi;
    this.llJinjiLianxifangshi = llJinjiLianxifangshi;
    this.llJinjiName = llJinjiName;
    this.llLianxifangshi = llLianxifangshi;
    this.llNickName = llNickName;
    this.llOrgName = llOrgName;
    this.llRealName = llRealName;
    this.llSex = llSex;
    this.toolbar = toolbar;
    this.tvBirthDate = tvBirthDate;
    this.tvHunyinState = tvHunyinState;
    this.tvJinji = tvJinji;
    this.tvJinjiGuanxi = tvJinjiGuanxi;
    this.tvJinjiLianxifangshi = tvJinjiLianxifangshi;
    this.tvJinjiName = tvJinjiName;
    this.tvLianxifangshi = tvLianxifangshi;
    this.tvNickName = tvNickName;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrgName = tvOrgName;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
    this.tvToolTitle = tvToolTitle;
  }

  /**
   * Returns the LinearLayout type so callers need no cast, while the interface method is declared
   * to return View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater read the root's layout attributes
    // against that parent while still returning the inflated root itself, which bind needs to
    // cast.
    View root = inflater.inflate(R.layout.activity_perinfo, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated activity_perinfo tree. Each lookup stores its ID in id before
   * searching, so the error path knows which one failed.
   */
  @NonNull
  public static ActivityPerinfoBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    // The labeled block has a single exit: any break skips the constructor call and falls through
    // to the throw, so a partly bound object is never returned.
    missingId: {
      id = R.id.iv_headPhoto;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_birth_date;
      LinearLayout llBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (llBirthDate == null) {
        break missingId;
      }

      id = R.id.ll_head_photo;
      LinearLayout llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_hunyin_state;
      LinearLayout llHunyinState = ViewBindings.findChildViewById(rootView, id);
      if (llHunyinState == null) {
        break missingId;
      }

      id = R.id.ll_jinji_guanxi;
      LinearLayout llJinjiGuanxi = ViewBindings.findChildViewById(rootView, id);
      if (llJinjiGuanxi == null) {
        break missingId;
      }

      id = R.id.ll_jinji_lianxifangshi;
      LinearLayout llJinjiLianxifangshi = ViewBindings.findChildViewById(rootView, id);
      if (llJinjiLianxifangshi == null) {
        break missingId;
      }

      id = R.id.ll_jinji_name;
      LinearLayout llJinjiName = ViewBindings.findChildViewById(rootView, id);
      if (llJinjiName == null) {
        break missingId;
      }

      id = R.id.ll_lianxifangshi;
      LinearLayout llLianxifangshi = ViewBindings.findChildViewById(rootView, id);
      if (llLianxifangshi == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_org_name;
      LinearLayout llOrgName = ViewBindings.findChildViewById(rootView, id);
      if (llOrgName == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // The fixed order decides the error: with both ll_sex and toolbar absent, the break at
      // ll_sex fires first and only ll_sex is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_hunyin_state;
      TextView tvHunyinState = ViewBindings.findChildViewById(rootView, id);
      if (tvHunyinState == null) {
        break missingId;
      }

      id = R.id.tv_jinji;
      TextView tvJinji = ViewBindings.findChildViewById(rootView, id);
      if (tvJinji == null) {
        break missingId;
      }

      id = R.id.tv_jinji_guanxi;
      TextView tvJinjiGuanxi = ViewBindings.findChildViewById(rootView, id);
      if (tvJinjiGuanxi == null) {
        break missingId;
      }

      id = R.id.tv_jinji_lianxifangshi;
      TextView tvJinjiLianxifangshi = ViewBindings.findChildViewById(rootView, id);
      if (tvJinjiLianxifangshi == null) {
        break missingId;
      }

      id = R.id.tv_jinji_name;
      TextView tvJinjiName = ViewBindings.findChildViewById(rootView, id);
      if (tvJinjiName == null) {
        break missingId;
      }

      id = R.id.tv_lianxifangshi;
      TextView tvLianxifangshi = ViewBindings.findChildViewById(rootView, id);
      if (tvLianxifangshi == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null, which is what lets every
      // field carry @NonNull.
      return new ActivityPerinfoBinding((LinearLayout) rootView, ivHeadPhoto, llBirthDate,
          llHeadPhoto, llHunyinState, llJinjiGuanxi, llJinjiLianxifangshi, llJinjiName,
          llLianxifangshi, llNickName, llOrgName, llRealName, llSex, toolbar, tvBirthDate,
          tvHunyinState, tvJinji, tvJinjiGuanxi, tvJinjiLianxifangshi, tvJinjiName, tvLianxifangshi,
          tvNickName, tvOrderInfo, tvOrgName, tvRealName, tvSex, tvToolTitle);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException for an ID that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
