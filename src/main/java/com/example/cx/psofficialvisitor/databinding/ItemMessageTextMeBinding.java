/*
 * Gives typed access to the views of the item_message_text_me layout, including a nested binding
 * for an included quote layout. bind finds five required child views, turns the included one into
 * an ItemMessageQuoteMeBinding, and passes everything to the private constructor. inflate simply
 * inflates the layout and calls bind.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemMessageTextMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * Unlike the other fields this holds a binding, not a view; the included layout's contents are
   * reached through it.
   */
  @NonNull
  public final ItemMessageQuoteMeBinding includeQuote;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  private ItemMessageTextMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView content, @NonNull ItemMessageQuoteMeBinding includeQuote,
      @NonNull ImageView resendView, @NonNull ImageView sendingView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.includeQuote = includeQuote;
    this.resendView = resendView;
    this.sendingView = sendingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_message_text_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include_quote;
      // The included root is fetched as a plain View and typed only through
      // ItemMessageQuoteMeBinding.bind on the next line.
      View includeQuote = ViewBindings.findChildViewById(rootView, id);
      if (includeQuote == null) {
        break missingId;
      }
      // This nested binding is built before resendView and sendingView are checked. If either is
      // missing, the exception below is thrown and this binding is discarded.
      ItemMessageQuoteMeBinding binding_includeQuote = ItemMessageQuoteMeBinding.bind(includeQuote);

      id = R.id.resendView;
      ImageView resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ImageView sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      return new ItemMessageTextMeBinding((ConstraintLayout) rootView, avatar, content,
          binding_includeQuote, resendView, sendingView);
    }
    // id still holds the resource id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
