/*
 * Holds typed references to the views of the fragment_my layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up seventeen child
 * views by id in a fixed order and hands them, with the root, to the private constructor. Every
 * field is final and set once, so an instance refers only to the view tree it was built from. A
 * tree missing any of these ids yields no instance at all.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind throws before
   * construction if any of them is absent; callers can read them without null checks.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final CircleImageView ivMyPhot;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCancellationAccount;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llExitLogin;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMineMessage;

  @NonNull
  public final LinearLayout llMyCollection;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llMyTest;

  @NonNull
  public final LinearLayout llSetPrivateKey;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final TextView myMydoctor;

  @NonNull
  public final TextView myMydoctorprivate;

  @NonNull
  public final RelativeLayout rlPer;

  @NonNull
  public final TextView tvMyName;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found; parameters follow the same alphabetical order in which bind looks the views up.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull View dotView,
      @NonNull CircleImageView ivMyPhot, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llCancellationAccount, @NonNull LinearLayout llChangePwd,
      @NonNull LinearLayout llExitLogin, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llMineMessage, @NonNull LinearLayout llMyCollection,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llMyTest,
      @NonNull LinearLayout llSetPrivateKey, @NonNull LinearLayout llVersionUpdate,
      @NonNull TextView myMydoctor, @NonNull TextView myMydoctorprivate,
      @NonNull RelativeLayout rlPer, @NonNull TextView tvMyName) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.ivMyPhot = ivMyPhot;
    this.llAboutUs = llAboutUs;
    this.llCancellationAccount = llCancellationAccount;
    this.llChangePwd = llChangePwd;
    this.llExitLogin = llExitLogin;
    this.llFeedback = llFeedback;
    this.llMineMessage = llMineMessage;
    this.llMyCollection = llMyCollection;
    this.llMyOrder = llMyOrder;
    this.llMyTest = llMyTest;
    this.llSetPrivateKey = llSetPrivateKey;
    this.llVersionUpdate = llVersionUpdate;
    this.myMydoctor = myMydoctor;
    this.myMydoctorprivate = myMydoctorprivate;
    this.rlPer = rlPer;
    this.tvMyName = tvMyName;
  }

  /**
   * Satisfies ViewBinding with a covariant ScrollView return; it is the same object bind received
   * and cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to produce
   * layout parameters from; the caller attaches the view itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters; attaching, when requested, happens afterwards through addView. When attachToParent
   * is true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated trees get the same id checks as trees
    // supplied from outside.
    return bind(root);
  }

  /**
   * Checks ids one at a time and stops at the first absent view; if both ll_feedback and tvMyName
   * were missing, ll_feedback is checked first and is the one reported.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The labeled block stands in for a chain of nested ifs: any break skips the constructor call
    // and falls through to the error path after the block.
    missingId: {
      id = R.id.dotView;
      // findChildViewById returns null rather than throwing when no view carries the id, which is
      // what each null check after a lookup relies on.
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.ivMyPhot;
      CircleImageView ivMyPhot = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPhot == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_account;
      LinearLayout llCancellationAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationAccount == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      LinearLayout llChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.ll_exit_login;
      LinearLayout llExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (llExitLogin == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_mine_message;
      LinearLayout llMineMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMineMessage == null) {
        break missingId;
      }

      id = R.id.ll_my_collection;
      LinearLayout llMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (llMyCollection == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_test;
      LinearLayout llMyTest = ViewBindings.findChildViewById(rootView, id);
      if (llMyTest == null) {
        break missingId;
      }

      id = R.id.ll_set_private_key;
      LinearLayout llSetPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (llSetPrivateKey == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.my_mydoctor;
      TextView myMydoctor = ViewBindings.findChildViewById(rootView, id);
      if (myMydoctor == null) {
        break missingId;
      }

      id = R.id.my_mydoctorprivate;
      TextView myMydoctorprivate = ViewBindings.findChildViewById(rootView, id);
      if (myMydoctorprivate == null) {
        break missingId;
      }

      id = R.id.rl_per;
      RelativeLayout rlPer = ViewBindings.findChildViewById(rootView, id);
      if (rlPer == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast fails with ClassCastException
      // if the layout's root is not a ScrollView.
      return new FragmentMyBinding((ScrollView) rootView, dotView, ivMyPhot, llAboutUs,
          llCancellationAccount, llChangePwd, llExitLogin, llFeedback, llMineMessage,
          llMyCollection, llMyOrder, llMyTest, llSetPrivateKey, llVersionUpdate, myMydoctor,
          myMydoctorprivate, rlPer, tvMyName);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so no partially filled binding is ever
    // returned; handlers that catch only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
