/*
 * Binds one complaint list row, a ConstraintLayout with three labels for receiver, remark and
 * time, to typed final fields. inflate creates the row from its layout and hands it to bind, and
 * bind can also wrap a row inflated elsewhere. bind resolves the three labels once, in field
 * order, and throws instead of returning a partial holder when any of them is missing.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemComplaintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complaintReceiver;

  @NonNull
  public final TextView complaintRemark;

  @NonNull
  public final TextView complaintTime;

  private ItemComplaintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView complaintReceiver, @NonNull TextView complaintRemark,
      @NonNull TextView complaintTime) {
    this.rootView = rootView;
    this.complaintReceiver = complaintReceiver;
    this.complaintRemark = complaintRemark;
    this.complaintTime = complaintTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only contributes layout parameters; the row is
    // attached below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.complaint_receiver;
      // findChildViewById returns null when no descendant has this id, which sends control past
      // the block to the error path with id left at this value.
      TextView complaintReceiver = ViewBindings.findChildViewById(rootView, id);
      if (complaintReceiver == null) {
        break missingId;
      }

      id = R.id.complaint_remark;
      TextView complaintRemark = ViewBindings.findChildViewById(rootView, id);
      if (complaintRemark == null) {
        break missingId;
      }

      id = R.id.complaint_time;
      TextView complaintTime = ViewBindings.findChildViewById(rootView, id);
      if (complaintTime == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemComplaintListBinding((ConstraintLayout) rootView, complaintReceiver,
          complaintRemark, complaintTime);
    }
    // For example, when complaint_receiver is found but complaint_remark is not, id equals
    // R.id.complaint_remark here and its resource name goes into the message; complaint_time is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
