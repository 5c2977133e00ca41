/*
 * Gives typed access to the activity_sex_select layout: a Toolbar, a TextView at its right side
 * and two ImageViews, under a LinearLayout root. Each inflate overload inflates without attaching,
 * attaches when asked, and calls bind on the result. bind resolves the four IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivitySexSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWomen;

  /**
   * Only bind constructs instances, after each of the four views was found.
   */
  private ActivitySexSelectBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvToolRight, @NonNull ImageView ivMan, @NonNull ImageView ivWomen) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolRight = tvToolRight;
    this.ivMan = ivMan;
    this.ivWomen = ivWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not the parent, depends on attachToRoot being false. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolRight;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.ivMan;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivWomen;
      ImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new ActivitySexSelectBinding((LinearLayout) rootView, toolbar, tvToolRight, ivMan, ivWomen);
    }
    // If, for example, ivWomen were the absent view, id would still hold R.id.ivWomen, and the
    // message would end in :id/ivWomen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
