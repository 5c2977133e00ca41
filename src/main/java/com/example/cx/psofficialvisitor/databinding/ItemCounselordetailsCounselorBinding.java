/*
 * Binds the counselor-details item layout to typed references so callers can reach its head photo,
 * level text and name text without searching the tree. Both inflate overloads build the tree from
 * R.layout.item_counselordetails_counselor and hand it to bind, and code that already holds an
 * inflated view can call bind directly. Each path ends in the private constructor, so every
 * instance holds all three children non-null. If a child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCounselordetailsCounselorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to add to a hierarchy or hand to a list holder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadPhoto;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private ItemCounselordetailsCounselorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeadPhoto, @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselordetailsCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselordetailsCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is kept
    // false and done by hand below, so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_counselordetails_counselor, parent, false);
    // A true flag needs a non-null parent, because addView on a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselordetailsCounselorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_headPhoto;
      CircleImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCounselordetailsCounselorBinding((LinearLayout) rootView, ivHeadPhoto, tvLevel,
          tvName);
    }
    // Lookups stop at the first miss, so only that view is named. For example, a layout lacking
    // both tv_level and tv_name reports only tv_level, in the form package:id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
