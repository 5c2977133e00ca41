/*
 * Binds the item_message_quote_you layout, exposing its ConstraintLayout root and one required
 * text view. The inflate overloads create the layout and pass its root to bind. bind returns the
 * binding when tv_quote is found and throws naming that id when it is not.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ItemMessageQuoteYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuote;

  private ItemMessageQuoteYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageQuoteYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageQuoteYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets layout parameters from it. Attaching separately means root
    // is always the layout root passed to bind.
    View root = inflater.inflate(R.layout.item_message_quote_you, parent, false);
    if (attachToParent) {
      // This call requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageQuoteYouBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, leaving this block early can only mean tv_quote is absent.
    missingId: {
      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemMessageQuoteYouBinding((ConstraintLayout) rootView, tvQuote);
    }
    // Turns the missing id into its full package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
