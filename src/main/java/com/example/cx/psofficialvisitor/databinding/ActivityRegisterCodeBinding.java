/*
 * Gives typed access to the child views of the activity_register_code layout. Both inflate
 * overloads end in bind, and callers may also call bind directly on a view tree they already hold.
 * bind looks up eleven views by ID in a fixed order and builds an instance only when every one is
 * found. The first ID it cannot find stops the lookups and raises a NullPointerException that
 * names that ID. Once built, an instance's fields never change.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityRegisterCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied root to LinearLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * tvPwdOne through tvPwdSix are six separate fields, not an array, and bind looks each one up
   * under its own ID.
   */
  @NonNull
  public final TextView tvPwdOne;

  @NonNull
  public final TextView tvPwdTwo;

  @NonNull
  public final TextView tvPwdThree;

  @NonNull
  public final TextView tvPwdFour;

  @NonNull
  public final TextView tvPwdFive;

  @NonNull
  public final TextView tvPwdSix;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button btnGetVerificationCode;

  @NonNull
  public final TextView tvNotReceiver;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityRegisterCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPwdOne, @NonNull TextView tvPwdTwo, @NonNull TextView tvPwdThree, @NonNull TextView tvPwdFour, @NonNull TextView tvPwdFive, @NonNull TextView tvPwdSix, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull Button btnGetVerificationCode, @NonNull TextView tvNotReceiver) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPwdOne = tvPwdOne;
    this.tvPwdTwo = tvPwdTwo;
    this.tvPwdThree = tvPwdThree;
    this.tvPwdFour = tvPwdFour;
    this.tvPwdFive = tvPwdFive;
    this.tvPwdSix = tvPwdSix;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.tvNotReceiver = tvNotReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent,
    // and bind below receives the layout's own root. The parent is still passed so the root gets
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_register_code, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a lookup returns null and breaks out, id
      // still holds the ID that was not found.
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPwdOne;
      TextView tvPwdOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdOne == null) {
        break missingId;
      }

      id = R.id.tvPwdTwo;
      TextView tvPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTwo == null) {
        break missingId;
      }

      id = R.id.tvPwdThree;
      TextView tvPwdThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdThree == null) {
        break missingId;
      }

      id = R.id.tvPwdFour;
      TextView tvPwdFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdFour == null) {
        break missingId;
      }

      id = R.id.tvPwdFive;
      TextView tvPwdFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdFive == null) {
        break missingId;
      }

      id = R.id.tvPwdSix;
      TextView tvPwdSix = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdSix == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnGetVerificationCode;
      Button btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvNotReceiver;
      TextView tvNotReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceiver == null) {
        break missingId;
      }

      return new ActivityRegisterCodeBinding((LinearLayout) rootView, tvPhoneNumber, tvPwdOne, tvPwdTwo, tvPwdThree, tvPwdFour, tvPwdFive, tvPwdSix, recyclerView, toolbar, btnGetVerificationCode, tvNotReceiver);
    }
    // Converts the ID left at the break into its resource name for the message. For example, if
    // tvPwdThree were absent, id stays at R.id.tvPwdThree and the message ends with
    // com.example.cx.psofficialvisitor:id/tvPwdThree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
