/*
 * Gives typed access to the views of the item_message_text_you layout: an avatar image, a content
 * text and a nested ItemMessageQuoteYouBinding for the included quote. bind checks those three ids
 * in order and fails on the first missing one. Compared with ItemMessageTextMeBinding there is no
 * resendView or sendingView.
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

public final class ItemMessageTextYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * Holds a binding rather than a view; the included layout's contents are reached through it.
   */
  @NonNull
  public final ItemMessageQuoteYouBinding includeQuote;

  private ItemMessageTextYouBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView content, @NonNull ItemMessageQuoteYouBinding includeQuote) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.includeQuote = includeQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_message_text_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextYouBinding bind(@NonNull View rootView) {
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
      View includeQuote = ViewBindings.findChildViewById(rootView, id);
      if (includeQuote == null) {
        break missingId;
      }
      // The include is the last lookup here, so the nested bind and the cast below are the only
      // steps left that could fail.
      ItemMessageQuoteYouBinding binding_includeQuote = ItemMessageQuoteYouBinding.bind(includeQuote);

      return new ItemMessageTextYouBinding((ConstraintLayout) rootView, avatar, content,
          binding_includeQuote);
    }
    // Example: with avatar present but content absent, id is R.id.content here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
