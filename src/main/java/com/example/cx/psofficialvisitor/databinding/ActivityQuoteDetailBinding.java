/*
 * Binds the activity_quote_detail layout: the root LinearLayout, a ScrollView and a TextView. bind
 * looks up the two children and builds the object when both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityQuoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so a change made through either field affects one
   * view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView llContainerScroll;

  @NonNull
  public final TextView tvContent;

  private ActivityQuoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ScrollView llContainerScroll,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llContainerScroll = llContainerScroll;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    missingId: {
      // The root itself serves as llContainer, so this field gets no lookup or ID check. A root
      // that is not a LinearLayout throws ClassCastException here, before id is assigned.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_container_scroll;
      ScrollView llContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (llContainerScroll == null) {
        break missingId;
      }

      // Checked after ll_container_scroll, so if both views are missing the message names
      // ll_container_scroll.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityQuoteDetailBinding((LinearLayout) rootView, llContainer, llContainerScroll,
          tvContent);
    }
    // Only reachable through a break, so id always holds one of the two looked-up IDs here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
