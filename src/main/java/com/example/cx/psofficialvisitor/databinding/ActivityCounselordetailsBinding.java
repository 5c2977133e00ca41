/*
 * Holds typed references to the views of the activity_counselordetails layout, so callers do not
 * have to look them up by hand. Both inflate overloads end in bind, which searches under the root
 * for each of the 35 child views by ID. bind stops and throws at the first view it cannot find;
 * otherwise it passes them all to the private constructor in one call. An instance therefore
 * either has every public field non-null or is never created, and the final fields keep pointing
 * at the same view objects for as long as the binding is held.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.cx.psofficialvisitor.widget.autoview.ScrollViewForRv;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCounselordetailsBinding implements ViewBinding {
  /**
   * The outer RelativeLayout of the layout. It is private and reached only through getRoot, which
   * returns it with its concrete type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final LinearLayout llAppraise;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llParent;

  /**
   * This class attaches no adapter or layout manager to the four RecyclerViews. Anything a list
   * needs to show content must come from the layout XML or from the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewAppraise;

  @NonNull
  public final RecyclerView recyclerViewArticle;

  @NonNull
  public final RecyclerView recyclerViewCounselor;

  @NonNull
  public final RecyclerView recyclerViewNotice;

  /**
   * Typed as ScrollViewForRv, and bind assigns its lookup result straight to that type. A view
   * under R.id.scrollView of any other class makes bind fail with a ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final ScrollViewForRv scrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so it matches what
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * None of the twenty TextViews has text set here. Each shows only what the layout XML gives it
   * until the caller writes to it.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvAppraiseMore;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvArticleMore;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCounselorAction;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvGoodAtAction;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTwo;

  @NonNull
  public final TextView tvNoticeAction;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSeeDetails;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvYears;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Many parameters share a type, so a swapped argument in bind's call would
   * still compile and bind the wrong view; the order there must match this list exactly.
   */
  private ActivityCounselordetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivHeadPhoto,
      @NonNull LinearLayout llAppraise, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llChild, @NonNull LinearLayout llParent,
      @NonNull RecyclerView recyclerViewAppraise, @NonNull RecyclerView recyclerViewArticle,
      @NonNull RecyclerView recyclerViewCounselor, @NonNull RecyclerView recyclerViewNotice,
      @NonNull ScrollViewForRv scrollView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvAppraise,
      @NonNull TextView tvAppraiseMore, @NonNull TextView tvArticle,
      @NonNull TextView tvArticleMore, @NonNull TextView tvCollection,
      @NonNull TextView tvCounselorAction, @NonNull TextView tvCounts, @NonNull TextView tvGoodAt,
      @NonNull TextView tvGoodAtAction, @NonNull TextView tvGrade, @NonNull TextView tvGradeTwo,
      @NonNull TextView tvNoticeAction, @NonNull TextView tvOrder, @NonNull TextView tvPoint,
      @NonNull TextView tvRemark, @NonNull TextView tvSeeDetails, @NonNull TextView tvSex,
      @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivHeadPhoto = ivHeadPhoto;
    this.llAppraise = llAppraise;
    this.llArticle = llArticle;
    this.llAttention = llAttention;
    this.llChat = llChat;
    this.llChild = llChild;
    this.llParent = llParent;
    this.recyclerViewAppraise = recyclerViewAppraise;
    this.recyclerViewArticle = recyclerViewArticle;
    this.recyclerViewCounselor = recyclerViewCounselor;
    this.recyclerViewNotice = recyclerViewNotice;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvAppraise = tvAppraise;
    this.tvAppraiseMore = tvAppraiseMore;
    this.tvArticle = tvArticle;
    this.tvArticleMore = tvArticleMore;
    this.tvCollection = tvCollection;
    this.tvCounselorAction = tvCounselorAction;
    this.tvCounts = tvCounts;
    this.tvGoodAt = tvGoodAt;
    this.tvGoodAtAction = tvGoodAtAction;
    this.tvGrade = tvGrade;
    this.tvGradeTwo = tvGradeTwo;
    this.tvNoticeAction = tvNoticeAction;
    this.tvOrder = tvOrder;
    this.tvPoint = tvPoint;
    this.tvRemark = tvRemark;
    this.tvSeeDetails = tvSeeDetails;
    this.tvSex = tvSex;
    this.tvYears = tvYears;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which matches the cast done at the
   * end of bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params.
   * This suits a caller that adds the root itself.
   */
  @NonNull
  public static ActivityCounselordetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView below throws NullPointerException.
   */
  @NonNull
  public static ActivityCounselordetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root that suit
    // parent, without attaching it. The method can then return the inflated root itself rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_counselordetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required view, bind throws here, by which point the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view that has already been inflated, not only one from inflate. rootView must be a
   * RelativeLayout, because the last step casts it.
   */
  @NonNull
  public static ActivityCounselordetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this labeled block, skipping the constructor call with id still
    // set to the ID that was not found. The single error path after the block can then name it.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported. Example: if
      // tv_age and tv_years are both absent, the tv_age check breaks out with id = R.id.tv_age and
      // tv_years is never searched.
      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_headPhoto;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_appraise;
      LinearLayout llAppraise = ViewBindings.findChildViewById(rootView, id);
      if (llAppraise == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recyclerView_appraise;
      RecyclerView recyclerViewAppraise = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppraise == null) {
        break missingId;
      }

      id = R.id.recyclerView_article;
      RecyclerView recyclerViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArticle == null) {
        break missingId;
      }

      id = R.id.recyclerView_counselor;
      RecyclerView recyclerViewCounselor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCounselor == null) {
        break missingId;
      }

      id = R.id.recyclerView_notice;
      RecyclerView recyclerViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollViewForRv scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_appraise_more;
      TextView tvAppraiseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseMore == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_more;
      TextView tvArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMore == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_counselor_action;
      TextView tvCounselorAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorAction == null) {
        break missingId;
      }

      id = R.id.tv_counts;
      TextView tvCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCounts == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_good_at_action;
      TextView tvGoodAtAction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtAction == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_two;
      TextView tvGradeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTwo == null) {
        break missingId;
      }

      id = R.id.tv_notice_action;
      TextView tvNoticeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAction == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_see_details;
      TextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of the wrong class
      // therefore shows up only when the layout is otherwise complete.
      return new ActivityCounselordetailsBinding((RelativeLayout) rootView, ivCollection,
          ivHeadPhoto, llAppraise, llArticle, llAttention, llChat, llChild, llParent,
          recyclerViewAppraise, recyclerViewArticle, recyclerViewCounselor, recyclerViewNotice,
          scrollView, tabLayout, toolbar, tvAddress, tvAge, tvAppraise, tvAppraiseMore, tvArticle,
          tvArticleMore, tvCollection, tvCounselorAction, tvCounts, tvGoodAt, tvGoodAtAction,
          tvGrade, tvGradeTwo, tvNoticeAction, tvOrder, tvPoint, tvRemark, tvSeeDetails, tvSex,
          tvYears);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name of the
    // form package:type/entry, so the message ends in something like id/tv_age rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a missing view ends the call with this exception,
    // which carries the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
