/*
 * Binds the activity_test_paper_info layout, rooted in a RelativeLayout, to sixteen required child
 * views. inflate builds the tree from R.layout.activity_test_paper_info and passes the root to
 * bind. bind looks up each id in a fixed order, then either hands all sixteen views to the private
 * constructor or throws with the first missing id. No state exists beyond these final references,
 * so a returned instance has every field non-null and can be read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityTestPaperInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTestStart;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvPaperClass;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPaperPrice;

  @NonNull
  public final TextView tvTestGuide;

  @NonNull
  public final TextView tvTestNum;

  @NonNull
  public final TextView tvTestPeopleNum;

  @NonNull
  public final TextView tvTestRemark;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Private, so instances exist only after bind has found all sixteen views. The arguments are
   * stored unchecked and in the order bind passes them.
   */
  private ActivityTestPaperInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTestStart, @NonNull ImageView ivCollection, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCollection, @NonNull Toolbar toolBar,
      @NonNull TextView tvCollection, @NonNull TextView tvPaperClass, @NonNull TextView tvPaperName,
      @NonNull TextView tvPaperPrice, @NonNull TextView tvTestGuide, @NonNull TextView tvTestNum,
      @NonNull TextView tvTestPeopleNum, @NonNull TextView tvTestRemark, @NonNull TextView tvTestTime,
      @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.btnTestStart = btnTestStart;
    this.ivCollection = ivCollection;
    this.ivPhoto = ivPhoto;
    this.llBottom = llBottom;
    this.llCollection = llCollection;
    this.toolBar = toolBar;
    this.tvCollection = tvCollection;
    this.tvPaperClass = tvPaperClass;
    this.tvPaperName = tvPaperName;
    this.tvPaperPrice = tvPaperPrice;
    this.tvTestGuide = tvTestGuide;
    this.tvTestNum = tvTestNum;
    this.tvTestPeopleNum = tvTestPeopleNum;
    this.tvTestRemark = tvTestRemark;
    this.tvTestTime = tvTestTime;
    this.tvToolTitle = tvToolTitle;
  }

  /**
   * Returns the root as RelativeLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityTestPaperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies LayoutParams during inflation but receives the root only
   * through the explicit addView. That call requires a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityTestPaperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_paper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the tree already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestPaperInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still in "id".
    int id;
    // The first lookup to return null exits the block. For example, if only tvTestTime were
    // missing, fifteen lookups would succeed, id would hold R.id.tvTestTime, and the message would
    // end with id/tvTestTime.
    missingId: {
      id = R.id.btnTestStart;
      // findChildViewById searches the descendants of rootView. Its generic result is cast by the
      // assignment, so a wrong widget type throws ClassCastException rather than being reported as
      // missing.
      Button btnTestStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTestStart == null) {
        break missingId;
      }

      // Ids mix naming styles: iv_collection and tv_collection use underscores, while most others
      // are camel case. Each field takes the camel-case form, so ivCollection comes from
      // iv_collection.
      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      // The id toolBar keeps the capital B, and the field toolBar matches it.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvPaperClass;
      TextView tvPaperClass = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperClass == null) {
        break missingId;
      }

      id = R.id.tvPaperName;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tvPaperPrice;
      TextView tvPaperPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperPrice == null) {
        break missingId;
      }

      id = R.id.tvTestGuide;
      TextView tvTestGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTestGuide == null) {
        break missingId;
      }

      id = R.id.tvTestNum;
      TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNum == null) {
        break missingId;
      }

      id = R.id.tvTestPeopleNum;
      TextView tvTestPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvTestRemark;
      TextView tvTestRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRemark == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      // In this layout tv_tool_title is typed as a plain TextView, unlike the FocusTextView in
      // ActivityTestBinding.
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout. The argument order must match the
      // constructor's parameter list, because all sixteen fields are positional.
      return new ActivityTestPaperInfoBinding((RelativeLayout) rootView, btnTestStart, ivCollection,
          ivPhoto, llBottom, llCollection, toolBar, tvCollection, tvPaperClass, tvPaperName,
          tvPaperPrice, tvTestGuide, tvTestNum, tvTestPeopleNum, tvTestRemark, tvTestTime,
          tvToolTitle);
    }
    // Reached only through a break. id still names the lookup that failed, and getResourceName
    // turns it into the text used below.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
