/*
 * Holds typed references to the views of the activity_version_update layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which inflates that layout
 * and hands the root to bind, or from bind called directly on a root that is already inflated.
 * bind resolves six child views by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityVersionUpdateBinding implements ViewBinding {
  /**
   * Root of the bound layout; getRoot returns this same object, and bind fills it by casting its
   * argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheckNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  private ActivityVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToolTitle, @NonNull TextView tvCurrentVersion, @NonNull Toolbar toolbar, @NonNull TextView tvCheckNew, @NonNull ProgressBar progressBar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.tvToolTitle = tvToolTitle;
    this.tvCurrentVersion = tvCurrentVersion;
    this.toolbar = toolbar;
    this.tvCheckNew = tvCheckNew;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens below instead, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view; e.g. with
    // tvCheckNew absent the block exits holding R.id.tvCheckNew, and progressBar and tvLoading are
    // never searched.
    missingId: {
      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCheckNew;
      TextView tvCheckNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNew == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ActivityVersionUpdateBinding((LinearLayout) rootView, tvToolTitle, tvCurrentVersion, toolbar, tvCheckNew, progressBar, tvLoading);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
