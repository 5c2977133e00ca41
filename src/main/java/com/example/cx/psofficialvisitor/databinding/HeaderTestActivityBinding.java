/*
 * Binds the header layout of a test screen, a ConstraintLayout with a progress seek bar, two view
 * stubs and three labels, to typed final fields. Both inflate overloads build the view tree and
 * finish in bind, and bind can also wrap a tree inflated elsewhere. Either way the six children
 * are looked up once, in field order, and no holder is made unless all six are found. The ViewStub
 * fields hold the stubs themselves, so after a stub is inflated and replaced in the hierarchy the
 * field still refers to the removed stub, not to what replaced it.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.FSeekBar;

public final class HeaderTestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FSeekBar skProgress;

  @NonNull
  public final ViewStub stubFatherQuestion;

  @NonNull
  public final ViewStub stubQuestionImg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTestPaperName;

  private HeaderTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FSeekBar skProgress, @NonNull ViewStub stubFatherQuestion,
      @NonNull ViewStub stubQuestionImg, @NonNull TextView tvProgress, @NonNull TextView tvQuestion,
      @NonNull TextView tvTestPaperName) {
    this.rootView = rootView;
    this.skProgress = skProgress;
    this.stubFatherQuestion = stubFatherQuestion;
    this.stubQuestionImg = stubQuestionImg;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvTestPaperName = tvTestPaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout parameters while
    // keeping attachment under this method's control; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sk_progress;
      // The FSeekBar type is taken from the assignment, so if the view with this id belongs to
      // another class the line throws ClassCastException instead of reporting the id as missing.
      FSeekBar skProgress = ViewBindings.findChildViewById(rootView, id);
      if (skProgress == null) {
        break missingId;
      }

      id = R.id.stub_father_question;
      ViewStub stubFatherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (stubFatherQuestion == null) {
        break missingId;
      }

      id = R.id.stub_question_img;
      ViewStub stubQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (stubQuestionImg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_test_paper_name;
      TextView tvTestPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new HeaderTestActivityBinding((ConstraintLayout) rootView, skProgress,
          stubFatherQuestion, stubQuestionImg, tvProgress, tvQuestion, tvTestPaperName);
    }
    // id still holds the lookup that failed: if sk_progress and both stubs are found but
    // tv_progress is absent, tv_progress is the name reported, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
