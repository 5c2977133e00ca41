/*
 * Wraps the views of the activity_orderinformation layout in one object whose public final fields
 * give typed access to each of them. The two inflate methods inflate that layout and pass its root
 * to bind, and a caller that already holds a view tree can call bind directly. bind looks up every
 * required view under the root by id in a fixed order. Once all are found, it hands them with the
 * root to the private constructor. The first id that cannot be found stops the search and becomes
 * a NullPointerException naming that id, so a binding with an unset field is never returned.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.autoview.ScrollViewForRv;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the single
 * view tree it was built from; binding a different tree means calling bind or inflate again and
 * using the new instance.
 */
public final class ActivityOrderinformationBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; it is the exact view given to bind, never a parent that
   * inflate added it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConHistory;

  @NonNull
  public final EditText etIssue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * rbNo and rbYes are looked up as separate views, like the rgConsultHistory group below, so a
   * caller can read the choice either from the group's checked id or from each button's checked
   * state.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerViewZheme;

  @NonNull
  public final RadioGroup rgConsultHistory;

  @NonNull
  public final RelativeLayout rlSelectBirthday;

  @NonNull
  public final RelativeLayout rlSelectMarriage;

  @NonNull
  public final RelativeLayout rlSelectSex;

  @NonNull
  public final RelativeLayout rlSelectUrgencyRelation;

  @NonNull
  public final ScrollViewForRv sv;

  /**
   * textView1, textView2 and textView3 come from ids textView_1 to textView_3 and are separate
   * views from textViewOne, textViewTwo and the rest, which come from ids such as textView_one.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvInputTel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectBirthday;

  @NonNull
  public final TextView tvSelectMarriage;

  @NonNull
  public final TextView tvSelectSex;

  @NonNull
  public final TextView tvSex;

  /**
   * tvUrgencyName and tvUrgencyTel are typed EditText and take typed input, while
   * tvUrgencyRelation between them is a plain TextView; code reading them must go by the declared
   * type rather than the tv prefix.
   */
  @NonNull
  public final EditText tvUrgencyName;

  @NonNull
  public final TextView tvUrgencyRelation;

  @NonNull
  public final EditText tvUrgencyTel;

  private ActivityOrderinformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConHistory, @NonNull EditText etIssue, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadPhoto, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerViewZheme, @NonNull RadioGroup rgConsultHistory,
      @NonNull RelativeLayout rlSelectBirthday, @NonNull RelativeLayout rlSelectMarriage,
      @NonNull RelativeLayout rlSelectSex, @NonNull RelativeLayout rlSelectUrgencyRelation,
      @NonNull ScrollViewForRv sv, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textViewFive, @NonNull TextView textViewFour,
      @NonNull TextView textViewOne, @NonNull TextView textViewSeven, @NonNull TextView textViewSix,
      @NonNull TextView textViewThree, @NonNull TextView textViewTwo, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvAgreement, @NonNull TextView tvGrade,
      @NonNull TextView tvInputName, @NonNull TextView tvInputTel, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvSelectBirthday,
      @NonNull TextView tvSelectMarriage, @NonNull TextView tvSelectSex, @NonNull TextView tvSex,
      @NonNull EditText tvUrgencyName, @NonNull TextView tvUrgencyRelation,
      @NonNull EditText tvUrgencyTel) {
    this.rootView = rootView;
    this.etConHistory = etConHistory;
    this.etIssue = etIssue;
    this.ivBack = ivBack;
    this.ivHeadPhoto = ivHeadPhoto;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.recyclerViewZheme = recyclerViewZheme;
    this.rgConsultHistory = rgConsultHistory;
    this.rlSelectBirthday = rlSelectBirthday;
    this.rlSelectMarriage = rlSelectMarriage;
    this.rlSelectSex = rlSelectSex;
    this.rlSelectUrgencyRelation = rlSelectUrgencyRelation;
    this.sv = sv;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewThree = textViewThree;
    this.textViewTwo = textViewTwo;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvAgreement = tvAgreement;
    this.tvGrade = tvGrade;
    this.tvInputName = tvInputName;
    this.tvInputTel = tvInputTel;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvSelectBirthday = tvSelectBirthday;
    this.tvSelectMarriage = tvSelectMarriage;
    this.tvSelectSex = tvSelectSex;
    this.tvSex = tvSex;
    this.tvUrgencyName = tvUrgencyName;
    this.tvUrgencyRelation = tvUrgencyRelation;
    this.tvUrgencyTel = tvUrgencyTel;
  }

  /**
   * Returns the LinearLayout handed to bind, typed more narrowly than the View that ViewBinding
   * declares, so callers can use LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * must place getRoot() in a window or container, for example through an activity's
   * setContentView.
   */
  @NonNull
  public static ActivityOrderinformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Accepts a null parent only when attachToParent is false; with true and a null parent, addView
   * is called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityOrderinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; parent is still passed so the inflater can build layout
    // parameters for the root from it.
    View root = inflater.inflate(R.layout.activity_orderinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true, even
    // though no binding is returned.
    return bind(root);
  }

  /**
   * Lookups go by id alone, so any tree holding views with these ids works, not only one inflated
   * by this class. Each result is assigned to a variable of the declared view type, so a view that
   * exists under an id but has another type fails with ClassCastException at its lookup rather
   * than with the missing-view message.
   */
  @NonNull
  public static ActivityOrderinformationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still holding the id whose lookup failed and skips
    // the return, so control reaches the throw below. Example: if et_conHistory and et_issue are
    // found but iv_back is not, id equals R.id.iv_back at the break, none of the later ids are
    // searched, and the message names iv_back.
    missingId: {
      id = R.id.et_conHistory;
      EditText etConHistory = ViewBindings.findChildViewById(rootView, id);
      if (etConHistory == null) {
        break missingId;
      }

      id = R.id.et_issue;
      EditText etIssue = ViewBindings.findChildViewById(rootView, id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_headPhoto;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recyclerView_zheme;
      RecyclerView recyclerViewZheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZheme == null) {
        break missingId;
      }

      id = R.id.rg_consult_history;
      RadioGroup rgConsultHistory = ViewBindings.findChildViewById(rootView, id);
      if (rgConsultHistory == null) {
        break missingId;
      }

      id = R.id.rl_select_birthday;
      RelativeLayout rlSelectBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBirthday == null) {
        break missingId;
      }

      id = R.id.rl_select_marriage;
      RelativeLayout rlSelectMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMarriage == null) {
        break missingId;
      }

      id = R.id.rl_select_sex;
      RelativeLayout rlSelectSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSex == null) {
        break missingId;
      }

      id = R.id.rl_select_urgency_relation;
      RelativeLayout rlSelectUrgencyRelation = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectUrgencyRelation == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollViewForRv sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView_five;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.textView_four;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.textView_one;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textView_seven;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.textView_six;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.textView_three;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textView_two;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_input_name;
      TextView tvInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_input_tel;
      TextView tvInputTel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_select_birthday;
      TextView tvSelectBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBirthday == null) {
        break missingId;
      }

      id = R.id.tv_select_marriage;
      TextView tvSelectMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMarriage == null) {
        break missingId;
      }

      id = R.id.tv_select_sex;
      TextView tvSelectSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSex == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_urgency_name;
      EditText tvUrgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyName == null) {
        break missingId;
      }

      id = R.id.tv_urgency_relation;
      TextView tvUrgencyRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyRelation == null) {
        break missingId;
      }

      id = R.id.tv_urgency_tel;
      EditText tvUrgencyTel = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyTel == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded; rootView is cast to LinearLayout only here, so
      // a root of another type fails with ClassCastException after every child was found.
      return new ActivityOrderinformationBinding((LinearLayout) rootView, etConHistory, etIssue,
          ivBack, ivHeadPhoto, rbNo, rbYes, recyclerViewZheme, rgConsultHistory, rlSelectBirthday,
          rlSelectMarriage, rlSelectSex, rlSelectUrgencyRelation, sv, textView1, textView2,
          textView3, textViewFive, textViewFour, textViewOne, textViewSeven, textViewSix,
          textViewThree, textViewTwo, tvAddress, tvAge, tvAgreement, tvGrade, tvInputName,
          tvInputTel, tvName, tvNext, tvSelectBirthday, tvSelectMarriage, tvSelectSex, tvSex,
          tvUrgencyName, tvUrgencyRelation, tvUrgencyTel);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message,
    // and itself throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
