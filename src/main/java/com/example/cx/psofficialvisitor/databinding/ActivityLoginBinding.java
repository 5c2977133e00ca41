/*
 * Gives typed access to the fifteen views of the activity_login layout: two EditTexts, a Button, a
 * CheckBox, a Toolbar, five TextViews and five ImageViews. The single-argument inflate delegates
 * to the three-argument one, which inflates the layout and hands the root to bind; bind resolves
 * every ID in declaration order and only then calls the private constructor. A binding either
 * holds every view or is never created, since the first absent ID ends bind with an exception.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserAccount;

  @NonNull
  public final EditText etUserPwd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final TextView tvLookAround;

  @NonNull
  public final ImageView iBtnDelAccount;

  @NonNull
  public final ImageView iBtnDelPwd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final CheckBox rbAgreement;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQQ;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the sixteen references can
   * be null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserAccount, @NonNull EditText etUserPwd, @NonNull Button btnLogin, @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy, @NonNull Toolbar toolbar, @NonNull TextView tvToolRight, @NonNull TextView tvLookAround, @NonNull ImageView iBtnDelAccount, @NonNull ImageView iBtnDelPwd, @NonNull TextView tvForgetPwd, @NonNull ImageView ivWechat, @NonNull CheckBox rbAgreement, @NonNull ImageView ivPhone, @NonNull ImageView ivQQ) {
    this.rootView = rootView;
    this.etUserAccount = etUserAccount;
    this.etUserPwd = etUserPwd;
    this.btnLogin = btnLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.toolbar = toolbar;
    this.tvToolRight = tvToolRight;
    this.tvLookAround = tvLookAround;
    this.iBtnDelAccount = iBtnDelAccount;
    this.iBtnDelPwd = iBtnDelPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.ivWechat = ivWechat;
    this.rbAgreement = rbAgreement;
    this.ivPhone = ivPhone;
    this.ivQQ = ivQQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching is controlled only by the attachToParent
    // check that follows.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; for instance, with both tvForgetPwd and ivQQ absent, id still
    // holds the ID of tvForgetPwd when the break fires, so only that name appears in the message.
    missingId: {
      id = R.id.etUserAccount;
      EditText etUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (etUserAccount == null) {
        break missingId;
      }

      id = R.id.etUserPwd;
      EditText etUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etUserPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolRight;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tvLookAround;
      TextView tvLookAround = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAround == null) {
        break missingId;
      }

      id = R.id.iBtnDelAccount;
      ImageView iBtnDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (iBtnDelAccount == null) {
        break missingId;
      }

      id = R.id.iBtnDelPwd;
      ImageView iBtnDelPwd = ViewBindings.findChildViewById(rootView, id);
      if (iBtnDelPwd == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rbAgreement;
      // findChildViewById is generic, so a view that exists under this ID but is not a CheckBox
      // fails with ClassCastException here rather than with the missing-view message.
      CheckBox rbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreement == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on any other root passes all
      // lookups and then throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, etUserAccount, etUserPwd, btnLogin, tvUserAgreement, tvPrivacyPolicy, toolbar, tvToolRight, tvLookAround, iBtnDelAccount, iBtnDelPwd, tvForgetPwd, ivWechat, rbAgreement, ivPhone, ivQQ);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message
    // identifies the view; it throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to detect a missing view must catch NullPointerException, not a resource
    // or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
