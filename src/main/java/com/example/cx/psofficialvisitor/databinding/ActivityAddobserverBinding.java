/*
 * Binds the add-observer layout to typed fields for its name input, toolbar, two toolbar texts,
 * labels and a plain view. inflate loads the layout and hands it to bind, which looks up eight
 * child views by id in a fixed order. All eight are required, and the first one absent aborts the
 * bind with a NullPointerException carrying its resource name. The title is typed as the app's
 * FocusTextView, so the layout must declare that class under tv_tool_title.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;

public final class ActivityAddobserverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvToolRight;

  /**
   * findChildViewById returns a generic type, so if the layout declares a different class under
   * this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FocusTextView tvToolTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed as a plain View, so any view class under view_two satisfies it.
   */
  @NonNull
  public final View viewTwo;

  private ActivityAddobserverBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull Toolbar toolbar, @NonNull TextView tvOne, @NonNull TextView tvRelation,
      @NonNull TextView tvToolRight, @NonNull FocusTextView tvToolTitle, @NonNull TextView tvTwo,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvOne = tvOne;
    this.tvRelation = tvRelation;
    this.tvToolRight = tvToolRight;
    this.tvToolTitle = tvToolTitle;
    this.tvTwo = tvTwo;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddobserverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddobserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_addobserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddobserverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and the first null stops the rest, so the error names only
    // the first missing view even when several are absent.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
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

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; the eight views
      // are passed in the constructor's parameter order.
      return new ActivityAddobserverBinding((ConstraintLayout) rootView, etName, toolbar, tvOne,
          tvRelation, tvToolRight, tvToolTitle, tvTwo, viewTwo);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
