/*
 * Binds the complaint list layout: a root LinearLayout, a RecyclerView and an appcompat Toolbar.
 * bind finds both views by id under the root and throws a NullPointerException naming the first
 * absent one.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance has passed bind's lookups and holds no null view.
   */
  private ActivityComplaintListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView complaintList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.complaintList = complaintList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root's XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added afterwards, so the
    // binding's root stays this layout's own root.
    View root = inflater.inflate(R.layout.activity_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.complaintList;
      // Only descendants of rootView are searched. If rootView is not a ViewGroup, every lookup is
      // null and the first id is reported.
      RecyclerView complaintList = ViewBindings.findChildViewById(rootView, id);
      if (complaintList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityComplaintListBinding((LinearLayout) rootView, complaintList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
