/*
 * Binds the activity_test_new layout, rooted in a ConstraintLayout, to seven required views.
 * inflate builds the tree and delegates to bind. bind checks each id in order and either
 * constructs the instance or throws, naming the first absent view. Since the constructor is
 * private and only bind calls it, every field of a returned instance refers to a view that was
 * found.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;

public final class ActivityTestNewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final FocusTextView tvToolTitle;

  /**
   * Stores the views as given; bind has already rejected any null.
   */
  private ActivityTestNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPre, @NonNull Button btnSubmit, @NonNull RecyclerView rvAnswer,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolRight, @NonNull FocusTextView tvToolTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSubmit = btnSubmit;
    this.rvAnswer = rvAnswer;
    this.toolbar = toolbar;
    this.tvToolRight = tvToolRight;
    this.tvToolTitle = tvToolTitle;
  }

  /**
   * Narrows the return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent-generated LayoutParams and is not
   * attached.
   */
  @NonNull
  public static ActivityTestNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. When parent is
   * given, inflation still passes false, so attachment happens only through addView.
   */
  @NonNull
  public static ActivityTestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestNewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still in "id".
    int id;
    // Checks run in the order below. If btn_pre and btn_submit were both missing, id would hold
    // R.id.btn_pre when the block is left, and only btn_pre would be reported.
    missingId: {
      // This layout uses snake-case ids such as btn_next, which feed camel-case fields such as
      // btnNext. These are different ids from R.id.btnNext in ActivityTestBinding.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      // The view with id rv_answer must be a RecyclerView, or this assignment throws
      // ClassCastException.
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tool_right;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      // Here tv_tool_title must be a FocusTextView or a subclass, as in ActivityTestBinding.
      FocusTextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // Requires activity_test_new's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here after all lookups succeeded.
      return new ActivityTestNewBinding((ConstraintLayout) rootView, btnNext, btnPre, btnSubmit,
          rvAnswer, toolbar, tvToolRight, tvToolTitle);
    }
    // Runs only after a break. The failed id becomes a resource name for the message, which ends
    // with id/btn_submit if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
