/*
 * Binds the activity_recorddetails layout, rooted in a ConstraintLayout, to a status image, a
 * Toolbar, a FocusTextView title, nine plain TextViews and a bare View. inflate produces the tree
 * and hands its root to bind, which resolves the thirteen children in a fixed order. The private
 * constructor runs only after every lookup succeeds. Any absent child ends binding with a
 * NullPointerException naming the first ID that failed.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;

public final class ActivityRecorddetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvToolRight;

  /**
   * Typed as FocusTextView, so the view under tv_tool_title must be of that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FocusTextView tvToolTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed only as View, so a widget of any class with the ID view_one satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  /**
   * Parameter order must follow the final call in bind. Nine parameters are TextViews, so a swap
   * would compile and quietly wire views to the wrong fields.
   */
  private ActivityRecorddetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivState, @NonNull Toolbar toolbar, @NonNull TextView tvCheckReport,
      @NonNull TextView tvFive, @NonNull TextView tvFour, @NonNull TextView tvInviteFriend,
      @NonNull TextView tvOne, @NonNull TextView tvState, @NonNull TextView tvThree,
      @NonNull TextView tvToolRight, @NonNull FocusTextView tvToolTitle, @NonNull TextView tvTwo,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.toolbar = toolbar;
    this.tvCheckReport = tvCheckReport;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvInviteFriend = tvInviteFriend;
    this.tvOne = tvOne;
    this.tvState = tvState;
    this.tvThree = tvThree;
    this.tvToolRight = tvToolRight;
    this.tvToolTitle = tvToolTitle;
    this.tvTwo = tvTwo;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRecorddetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityRecorddetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recorddetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, and every break in the labeled block leads to one error
   * path, so a binding with null fields is never returned.
   */
  @NonNull
  public static ActivityRecorddetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_report;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_tool_right;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      FocusTextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Last lookup, so a missing view_one is reported only when all twelve earlier children were
      // found.
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      return new ActivityRecorddetailsBinding((ConstraintLayout) rootView, ivState, toolbar,
          tvCheckReport, tvFive, tvFour, tvInviteFriend, tvOne, tvState, tvThree, tvToolRight,
          tvToolTitle, tvTwo, viewOne);
    }
    // Example: a layout lacking both tv_four and tv_state breaks at tv_four, so the message reads
    // "Missing required view with ID: " followed by the full resource name of tv_four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
