/*
 * Gives typed access to the nine child views of the dialog_reminder layout: a constraint Barrier,
 * an ImageView, two fields typed as plain View and five TextViews. Either inflate overload leads
 * to bind, which finds each child by id in a fixed order. bind builds the binding only when all
 * nine are present; otherwise it throws a NullPointerException naming the first id it could not
 * find. The root is held as a CardView.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class DialogReminderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to CardView, so the layout's top element must be of
   * that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView contentView;

  /**
   * lineOne and lineTwo are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogReminderBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ImageView contentView, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull TextView tvCenter, @NonNull TextView tvLeft, @NonNull TextView tvReminder,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentView = contentView;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvReminder = tvReminder;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent, while a non-null
    // parent can still supply layout parameters. Attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    // This branch calls addView on parent, so it is only valid when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in this order: barrier, contentView, line_one, line_two, then the text views.
   * If both line_two and tv_title are missing, the message names line_two, because the block is
   * left at the first failure.
   */
  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.contentView;
      ImageView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root must be a CardView for the cast.
      return new DialogReminderBinding((CardView) rootView, barrier, contentView, lineOne, lineTwo,
          tvCenter, tvLeft, tvReminder, tvRight, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
