/*
 * Gives typed access to the dialog_submit_fail layout, a LinearLayout root with two required
 * TextViews, tv_submitAgain and tv_submitLater. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds both views by id and constructs the binding, or throws a
 * NullPointerException naming the first one it could not find.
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

public final class DialogSubmitFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubmitAgain;

  @NonNull
  public final TextView tvSubmitLater;

  private DialogSubmitFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubmitAgain,
      @NonNull TextView tvSubmitLater) {
    this.rootView = rootView;
    this.tvSubmitAgain = tvSubmitAgain;
    this.tvSubmitLater = tvSubmitLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; a non-null parent only
    // supplies layout parameters until it is added to below.
    View root = inflater.inflate(R.layout.dialog_submit_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // tv_submitAgain is looked up before tv_submitLater, so when both are absent the exception
    // names tv_submitAgain.
    missingId: {
      id = R.id.tv_submitAgain;
      TextView tvSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAgain == null) {
        break missingId;
      }

      id = R.id.tv_submitLater;
      TextView tvSubmitLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitLater == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogSubmitFailBinding((LinearLayout) rootView, tvSubmitAgain, tvSubmitLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
