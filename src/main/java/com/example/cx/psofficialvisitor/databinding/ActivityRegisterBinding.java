/*
 * Binds the activity_register layout's eight views, including two EditTexts, a CheckBox and a
 * Button, to typed final fields. Either inflate overload inflates the layout and passes the root
 * to bind, which looks up the IDs from tvAgreement to agreementRadiobutton and builds the binding
 * only if none is missing. On the first absent ID, bind throws with that ID's resource name
 * instead of returning.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox agreementRadiobutton;

  /**
   * Private: instances come only from bind, which has already rejected null views.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreement, @NonNull Toolbar toolbar, @NonNull EditText etPhone, @NonNull ImageView ivDelete, @NonNull EditText etPwd, @NonNull ImageView ivEye, @NonNull Button btnRegister, @NonNull CheckBox agreementRadiobutton) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.toolbar = toolbar;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.btnRegister = btnRegister;
    this.agreementRadiobutton = agreementRadiobutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given container layout parameters, since the parent is
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if non-null, informs the root's layout parameters only; attaching is left to the
    // flag checked next.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks follow field order; with etPhone and etPwd both missing, the break happens at
    // etPhone, so the absence of etPwd goes unreported until etPhone is restored.
    missingId: {
      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The view under this ID must be a CheckBox or a subclass of it; a RadioButton, for example,
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.agreementRadiobutton;
      CheckBox agreementRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (agreementRadiobutton == null) {
        break missingId;
      }

      // The root cast is the last step; a non-LinearLayout root throws ClassCastException here
      // even though every child was found.
      return new ActivityRegisterBinding((LinearLayout) rootView, tvAgreement, toolbar, etPhone, ivDelete, etPwd, ivEye, btnRegister, agreementRadiobutton);
    }
    // id holds the failed lookup's ID here, converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
