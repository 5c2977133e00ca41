/*
 * Binds the fragment_per_test layout, whose root is an EmptyLayout, to a SwipeRefreshLayout and a
 * RecyclerView beneath it. inflate builds the tree and passes it to bind. bind takes the root by
 * cast, looks up the two children by id, and returns a binding or throws with the name of the
 * first missing id.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

public final class FragmentPerTestBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  /**
   * The same object as rootView; bind obtains it by casting the root, not by looking it up.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTestHome;

  private FragmentPerTestBinding(@NonNull EmptyLayout rootView, @NonNull EmptyLayout emptyLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTestHome) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rvTestHome = rvTestHome;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it without
    // a check.
    View root = inflater.inflate(R.layout.fragment_per_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerTestBinding bind(@NonNull View rootView) {
    // Runs before the lookups because findChildViewById never matches the root itself; a root that
    // is not an EmptyLayout fails here with ClassCastException.
    EmptyLayout emptyLayout = (EmptyLayout) rootView;

    // Leaves the block with id set to the first missing view.
    int id;
    // refreshLayout is looked up before rv_test_home, so when both are missing the exception
    // reports refreshLayout.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_test_home;
      RecyclerView rvTestHome = ViewBindings.findChildViewById(rootView, id);
      if (rvTestHome == null) {
        break missingId;
      }

      return new FragmentPerTestBinding((EmptyLayout) rootView, emptyLayout, refreshLayout,
          rvTestHome);
    }
    // The resource name, of the form package:id/entry, makes the message identify the view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
