/*
 * Binds the views of the birthday selection activity layout to typed fields. inflate builds the
 * tree from R.layout.activity_birthday_select and hands it to bind. bind resolves thirteen
 * children by id and passes them, with the root, to the private constructor. If any id is missing,
 * bind throws a NullPointerException naming the first one not found, rather than returning a
 * partly filled binding.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

/**
 * Final with a private constructor, so every instance comes from bind with all fields non-null.
 */
public final class ActivityBirthdaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields tv1 to tv3 come from ids tv1 to tv3, but tv4 to tv6 come from tv_4 to tv_6; the layout
   * ids must keep exactly these spellings, or the lookups in bind miss.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as plain View, so any view class carrying the v_click id passes the lookup.
   */
  @NonNull
  public final View vClick;

  private ActivityBirthdaySelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvToolRight, @NonNull TextView tvYear,
      @NonNull View vClick) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvToolRight = tvToolRight;
    this.tvYear = tvYear;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand after inflating, so with attachToParent true a null parent makes
   * addView throw a NullPointerException; a non-null parent also supplies layout params.
   */
  @NonNull
  public static ActivityBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_birthday_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdaySelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view not found; the
    // toolbar lookup, for example, is reached only once btn_save has been found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_tool_right;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout, or it throws a ClassCastException.
      return new ActivityBirthdaySelectBinding((ConstraintLayout) rootView, btnSave, toolbar, tv1,
          tv2, tv3, tv4, tv5, tv6, tvDay, tvMonth, tvToolRight, tvYear, vClick);
    }
    // Resolves the failing numeric id to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
