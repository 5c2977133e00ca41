/*
 * Binds the views of the chat complaint activity layout to typed fields. These cover five numbered
 * radio buttons, LinearLayouts and reason texts, plus an EditText, title texts, a toolbar and a
 * button. inflate builds the tree from R.layout.activity_chat_complaint and hands it to bind. bind
 * resolves all twenty-three children by id before calling the private constructor, so a binding is
 * either complete or not created. A missing id ends in a NullPointerException naming the first
 * view not found.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

/**
 * Final with a private constructor; callers obtain instances only through inflate or bind.
 */
public final class ActivityChatComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTs;

  /**
   * Despite its name, this field is a ScrollView, not a ConstraintLayout Group.
   */
  @NonNull
  public final ScrollView group;

  @NonNull
  public final TextView more;

  /**
   * Field names camel-case their ids, such as radio_group1 to radioGroup1 and text_reason1 to
   * textReason1, while ids without underscores, such as radio1 and sendText, keep their spelling.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  /**
   * The five radio_groupN views are typed as LinearLayout, so these fields expose no RadioGroup
   * methods such as getCheckedRadioButtonId.
   */
  @NonNull
  public final LinearLayout radioGroup1;

  @NonNull
  public final LinearLayout radioGroup2;

  @NonNull
  public final LinearLayout radioGroup3;

  @NonNull
  public final LinearLayout radioGroup4;

  @NonNull
  public final LinearLayout radioGroup5;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView textReason1;

  @NonNull
  public final TextView textReason2;

  @NonNull
  public final TextView textReason3;

  @NonNull
  public final TextView textReason4;

  @NonNull
  public final TextView textReason5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The only EditText in the binding; its current input is read back through getText.
   */
  @NonNull
  public final EditText tsContentEdit;

  @NonNull
  public final TextView tsContentTitle;

  @NonNull
  public final TextView tsReasonTitle;

  /**
   * Performs no null checks itself, relying on bind having verified each argument; keeping it
   * private preserves that guarantee.
   */
  private ActivityChatComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTs,
      @NonNull ScrollView group, @NonNull TextView more, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull LinearLayout radioGroup1,
      @NonNull LinearLayout radioGroup2, @NonNull LinearLayout radioGroup3,
      @NonNull LinearLayout radioGroup4, @NonNull LinearLayout radioGroup5,
      @NonNull TextView sendText, @NonNull TextView textReason1, @NonNull TextView textReason2,
      @NonNull TextView textReason3, @NonNull TextView textReason4, @NonNull TextView textReason5,
      @NonNull Toolbar toolbar, @NonNull EditText tsContentEdit, @NonNull TextView tsContentTitle,
      @NonNull TextView tsReasonTitle) {
    this.rootView = rootView;
    this.btnTs = btnTs;
    this.group = group;
    this.more = more;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroup4 = radioGroup4;
    this.radioGroup5 = radioGroup5;
    this.sendText = sendText;
    this.textReason1 = textReason1;
    this.textReason2 = textReason2;
    this.textReason3 = textReason3;
    this.textReason4 = textReason4;
    this.textReason5 = textReason5;
    this.toolbar = toolbar;
    this.tsContentEdit = tsContentEdit;
    this.tsContentTitle = tsContentTitle;
    this.tsReasonTitle = tsReasonTitle;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout through a covariant override of
   * the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are derived from one and nothing is attached.
   */
  @NonNull
  public static ActivityChatComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and the root is added afterwards only on request;
   * with attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityChatComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatComplaintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before every lookup, so a break leaves it naming the view just searched for.
    // Lookups stop at the first miss: if radio3 and text_reason5 were both absent, only radio3 is
    // reported, since the block exits at its check.
    missingId: {
      id = R.id.btn_ts;
      Button btnTs = ViewBindings.findChildViewById(rootView, id);
      if (btnTs == null) {
        break missingId;
      }

      id = R.id.group;
      ScrollView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      LinearLayout radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radio_group2;
      LinearLayout radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radio_group3;
      LinearLayout radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.radio_group4;
      LinearLayout radioGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.radio_group5;
      LinearLayout radioGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup5 == null) {
        break missingId;
      }

      id = R.id.sendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.text_reason1;
      TextView textReason1 = ViewBindings.findChildViewById(rootView, id);
      if (textReason1 == null) {
        break missingId;
      }

      id = R.id.text_reason2;
      TextView textReason2 = ViewBindings.findChildViewById(rootView, id);
      if (textReason2 == null) {
        break missingId;
      }

      id = R.id.text_reason3;
      TextView textReason3 = ViewBindings.findChildViewById(rootView, id);
      if (textReason3 == null) {
        break missingId;
      }

      id = R.id.text_reason4;
      TextView textReason4 = ViewBindings.findChildViewById(rootView, id);
      if (textReason4 == null) {
        break missingId;
      }

      id = R.id.text_reason5;
      TextView textReason5 = ViewBindings.findChildViewById(rootView, id);
      if (textReason5 == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the birthday screen's binding, but each bind searches
      // only below its own root, so the shared id does not mix the two screens up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ts_content_edit;
      EditText tsContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tsContentEdit == null) {
        break missingId;
      }

      id = R.id.ts_content_title;
      TextView tsContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsContentTitle == null) {
        break missingId;
      }

      id = R.id.ts_reason_title;
      TextView tsReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsReasonTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the root passed to bind to be a
      // ConstraintLayout, or it throws a ClassCastException.
      return new ActivityChatComplaintBinding((ConstraintLayout) rootView, btnTs, group, more,
          radio1, radio2, radio3, radio4, radio5, radioGroup1, radioGroup2, radioGroup3, radioGroup4,
          radioGroup5, sendText, textReason1, textReason2, textReason3, textReason4, textReason5,
          toolbar, tsContentEdit, tsContentTitle, tsReasonTitle);
    }
    // Runs only after a break; the resource name gives a readable package:type/entry id in the
    // message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
