/*
 * Gives typed, final access to the views of the dialog_mypremissiondialog layout, so callers need
 * no lookups of their own. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up seventeen child views by id in a fixed order and calls the
 * private constructor only when every one is found. Any missing child stops bind with a
 * NullPointerException naming the first missing id, so a returned binding holds every view. The
 * root is kept as a CardView and returned by getRoot.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class DialogMypremissiondialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CardView, so a root of any
   * other type fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bind fills each public view field only after it has found that view, so none is null in a
   * constructed binding. The fields are final and cannot be replaced later.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout contentgroup;

  @NonNull
  public final ConstraintLayout contentgroup2;

  @NonNull
  public final ConstraintLayout contentgroup3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvDetail3;

  /**
   * Stores the views as given, without checks; bind is the only caller and has already rejected
   * every null.
   */
  private DialogMypremissiondialogBinding(@NonNull CardView rootView, @NonNull TextView button,
      @NonNull ConstraintLayout contentgroup, @NonNull ConstraintLayout contentgroup2,
      @NonNull ConstraintLayout contentgroup3, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView left, @NonNull TextView right,
      @NonNull TextView title, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvContent, @NonNull TextView tvDetail1, @NonNull TextView tvDetail2,
      @NonNull TextView tvDetail3) {
    this.rootView = rootView;
    this.button = button;
    this.contentgroup = contentgroup;
    this.contentgroup2 = contentgroup2;
    this.contentgroup3 = contentgroup3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.left = left;
    this.right = right;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContent = tvContent;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvDetail3 = tvDetail3;
  }

  /**
   * Returns the stored root, narrowed to CardView from the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogMypremissiondialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMypremissiondialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. attachToRoot
    // is false so that the call returns the inflated layout root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_mypremissiondialog, parent, false);
    // Attaching happens by hand after inflation, so bind still gets the layout root; this branch
    // calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, so the root's own id is never
   * matched. For example, if tv_2 is absent, button through tv_1 are found, id holds R.id.tv_2 at
   * the break, and tv_3, tv_content and the detail views are never looked up.
   */
  @NonNull
  public static DialogMypremissiondialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentgroup;
      ConstraintLayout contentgroup = ViewBindings.findChildViewById(rootView, id);
      if (contentgroup == null) {
        break missingId;
      }

      id = R.id.contentgroup2;
      ConstraintLayout contentgroup2 = ViewBindings.findChildViewById(rootView, id);
      if (contentgroup2 == null) {
        break missingId;
      }

      id = R.id.contentgroup3;
      ConstraintLayout contentgroup3 = ViewBindings.findChildViewById(rootView, id);
      if (contentgroup3 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_detail_2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_3;
      TextView tvDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the cast still requires the root
      // to be a CardView.
      return new DialogMypremissiondialogBinding((CardView) rootView, button, contentgroup,
          contentgroup2, contentgroup3, iv1, iv2, iv3, left, right, title, tv1, tv2, tv3, tvContent,
          tvDetail1, tvDetail2, tvDetail3);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
