/*
 * Binds the emoji list item layout, a ConstraintLayout root with a delete icon and an emoji text,
 * to typed fields. Both inflate overloads build R.layout.item_emoji_recycler and then call bind,
 * which looks up each child by id and builds the binding through the private constructor. bind
 * throws if either child is missing, so an instance never holds a null child.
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

public final class ItemEmojiRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The delete icon is kept as a field so a holder can attach a click listener without looking it
   * up again for each item.
   */
  @NonNull
  public final ImageView emojiDelete;

  @NonNull
  public final TextView emojiText;

  private ItemEmojiRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiDelete, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiDelete = emojiDelete;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // params. It also makes the inflater return the item root rather than the parent, and bind
    // needs the item root.
    View root = inflater.inflate(R.layout.item_emoji_recycler, parent, false);
    // When this flag is true the parent must be non-null; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emojiDelete;
      ImageView emojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (emojiDelete == null) {
        break missingId;
      }

      id = R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemEmojiRecyclerBinding((ConstraintLayout) rootView, emojiDelete, emojiText);
    }
    // emojiDelete is checked first, so if both views are missing only emojiDelete is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
