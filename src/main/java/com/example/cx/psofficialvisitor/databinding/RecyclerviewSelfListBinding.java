/*
 * Gives typed access to the views of recyclerview_self_list: the root LinearLayout plus a
 * CollapsingToolbarLayout, ivPhoto, ivBack, ivSearch, a tvContent TextView and a RecyclerView.
 * Both inflate overloads create the tree and pass it to bind, which looks every view up by id once
 * and keeps it in a final field. If any one is absent, no binding is created and a
 * NullPointerException names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.example.cx.psofficialvisitor.R;

public final class RecyclerviewSelfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private RecyclerviewSelfListBinding(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivPhoto, @NonNull TextView tvContent, @NonNull RecyclerView recyclerView, @NonNull ImageView ivBack, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.recyclerView = recyclerView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root. When attachToParent
    // is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.recyclerview_self_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSelfListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id assignment comes before its lookup. Breaking out of this block therefore carries the
    // id of the first missing view, checked in field order from collapsingToolbarLayout to
    // ivSearch.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new RecyclerviewSelfListBinding((LinearLayout) rootView, collapsingToolbarLayout, ivPhoto, tvContent, recyclerView, ivBack, ivSearch);
    }
    // Reached only through a break, so id is a real layout id and getResourceName can name it in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
