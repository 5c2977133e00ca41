/*
 * Holds the activity_orderform layout's views: five TextViews, a RecyclerView named
 * recyclerViewCounselor and an ImageView. bind finds the seven IDs in order and hands them to the
 * private constructor, and the inflate overloads produce the tree bind works on. Unlike several
 * other bindings in this package, no Toolbar is required here.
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

public final class ActivityOrderformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPerName;

  @NonNull
  public final TextView tvHone;

  @NonNull
  public final RecyclerView recyclerViewCounselor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommit;

  /**
   * bind is its sole caller, so all eight references are non-null once it returns.
   */
  private ActivityOrderformBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalMoney, @NonNull TextView tvOrderNo, @NonNull TextView tvPerName, @NonNull TextView tvHone, @NonNull RecyclerView recyclerViewCounselor, @NonNull ImageView ivBack, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.tvTotalMoney = tvTotalMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvPerName = tvPerName;
    this.tvHone = tvHone;
    this.recyclerViewCounselor = recyclerViewCounselor;
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_orderform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search so that, after a break, it names the failed view; a
    // layout missing both tvHone and ivBack reports tvHone.
    missingId: {
      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPerName;
      TextView tvPerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerName == null) {
        break missingId;
      }

      id = R.id.tvHone;
      TextView tvHone = ViewBindings.findChildViewById(rootView, id);
      if (tvHone == null) {
        break missingId;
      }

      id = R.id.recyclerViewCounselor;
      RecyclerView recyclerViewCounselor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCounselor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The view under this ID must be an ImageView or a subclass of it; a view of another class
      // fails with ClassCastException instead of the missing-view message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // All lookups succeeded; the only failure left is a ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityOrderformBinding((LinearLayout) rootView, tvTotalMoney, tvOrderNo, tvPerName, tvHone, recyclerViewCounselor, ivBack, tvCommit);
    }
    // getResourceName maps the numeric ID back to its resource name, which is clearer in the
    // exception than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller guarding against a bad layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
