/*
 * Binds the views of the activity_invitefriend layout to typed final fields. Both inflate
 * overloads build the tree and pass its root to bind, which looks up four child IDs in a fixed
 * order and hands them, with the root cast to LinearLayout, to the private constructor. Each field
 * is set once, so a binding always reflects the tree it was built from.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

public final class ActivityInvitefriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddObeserver;

  /**
   * Private, so bind is the only route to an instance and every argument has already passed its
   * null check there.
   */
  private ActivityInvitefriendBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvAddObeserver) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddObeserver = tvAddObeserver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitefriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitefriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters for the new root,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_invitefriend, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitefriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found;
    // if both toolbar and tvAddObeserver are absent, toolbar is reported because it is checked
    // first.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddObeserver;
      TextView tvAddObeserver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddObeserver == null) {
        break missingId;
      }

      return new ActivityInvitefriendBinding((LinearLayout) rootView, emptyLayout, recyclerView, toolbar, tvAddObeserver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
