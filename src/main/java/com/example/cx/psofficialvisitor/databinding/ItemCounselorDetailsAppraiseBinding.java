/*
 * Binds one appraisal entry, a RelativeLayout holding a SimpleRatingBar and four labels for
 * consulting type, content, date and name, to typed final fields. Both inflate overloads end in
 * bind, and bind can also wrap an entry inflated elsewhere. Each child is looked up once, in field
 * order, and the holder is only built when all five are present; otherwise a NullPointerException
 * names the first missing id.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class ItemCounselorDetailsAppraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvConsultingType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemCounselorDetailsAppraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleRatingBar simpleRatingBar, @NonNull TextView tvConsultingType,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.simpleRatingBar = simpleRatingBar;
    this.tvConsultingType = tvConsultingType;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselorDetailsAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselorDetailsAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only supplies layout parameters; the explicit
    // addView below runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_counselor_details_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselorDetailsAppraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.simpleRatingBar;
      // The target type comes from the assignment, so a view with this id that is not a
      // SimpleRatingBar throws ClassCastException instead of being reported as missing.
      SimpleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_consultingType;
      TextView tvConsultingType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All five children were found; the root must also be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemCounselorDetailsAppraiseBinding((RelativeLayout) rootView, simpleRatingBar,
          tvConsultingType, tvContent, tvDate, tvName);
    }
    // id names the first failed lookup: with the rating bar and tv_consultingType found but
    // tv_content absent, the message names tv_content and the date and name labels are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
