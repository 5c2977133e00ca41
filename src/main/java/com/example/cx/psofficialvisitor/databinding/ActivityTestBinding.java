/*
 * Wraps the activity_test layout in a typed object. inflate builds the view tree from
 * R.layout.activity_test and hands its root to bind. bind looks up fourteen required child views
 * by id and passes them, with the RelativeLayout root, to the private constructor. Because bind is
 * the only way to reach the constructor, and it throws as soon as one id is absent, every public
 * view field of a returned instance is non-null. The object holds no other state; callers read the
 * fields and use getRoot to place the tree.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.FSeekBar;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrew;

  @NonNull
  public final ImageView ivQuestionImg;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout ltProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FSeekBar skProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFatherQuestion;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final FocusTextView tvToolTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The views are
   * stored without being checked again.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrew, @NonNull ImageView ivQuestionImg, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout ltProgress, @NonNull RecyclerView recyclerView,
      @NonNull FSeekBar skProgress, @NonNull Toolbar toolbar, @NonNull TextView tvFatherQuestion,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestion, @NonNull TextView tvToolRight,
      @NonNull FocusTextView tvToolTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrew = btnPrew;
    this.ivQuestionImg = ivQuestionImg;
    this.llQuestion = llQuestion;
    this.ltProgress = ltProgress;
    this.recyclerView = recyclerView;
    this.skProgress = skProgress;
    this.toolbar = toolbar;
    this.tvFatherQuestion = tvFatherQuestion;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvToolRight = tvToolRight;
    this.tvToolTitle = tvToolTitle;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated detached and gets no LayoutParams generated from a
   * parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false. Given a parent, the root takes LayoutParams from it without
    // being attached yet. Attachment then happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. A missing view therefore throws after the tree has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still in "id".
    int id;
    // Lookups run in a fixed order. If btnPrew and tvType were both absent, id would still hold
    // R.id.btnPrew when the block is left, so the message names btnPrew only.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the descendants of rootView. Its generic result is cast by this
      // assignment, so a view with this id but of another type throws ClassCastException instead
      // of giving null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrew;
      Button btnPrew = ViewBindings.findChildViewById(rootView, id);
      if (btnPrew == null) {
        break missingId;
      }

      id = R.id.ivQuestionImg;
      ImageView ivQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImg == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ltProgress;
      LinearLayout ltProgress = ViewBindings.findChildViewById(rootView, id);
      if (ltProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skProgress;
      FSeekBar skProgress = ViewBindings.findChildViewById(rootView, id);
      if (skProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFatherQuestion;
      TextView tvFatherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherQuestion == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The resource id tv_tool_right feeds the camel-case field tvToolRight. Renaming the id in
      // the layout means changing this line too.
      id = R.id.tv_tool_right;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      // Typed as FocusTextView, so the view with id tv_tool_title in activity_test must be that
      // widget or a subclass of it.
      FocusTextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all fourteen children were found.
      return new ActivityTestBinding((RelativeLayout) rootView, btnNext, btnPrew, ivQuestionImg,
          llQuestion, ltProgress, recyclerView, skProgress, toolbar, tvFatherQuestion, tvProgress,
          tvQuestion, tvToolRight, tvToolTitle, tvType);
    }
    // Reached only through a break, with id holding the id that failed. The local variable shares
    // the label's name without conflict, because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on the return value and on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
