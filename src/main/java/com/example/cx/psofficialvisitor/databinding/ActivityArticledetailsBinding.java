/*
 * Binds the article-details layout: an included title bar, a ScrollViewForRv, and three text views
 * for name, content and statement. inflate loads the layout and hands it to bind, which finds each
 * view by id and throws NullPointerException with the resource name of the first missing one. The
 * title bar is kept not as a raw view but wrapped in a LayoutBaseTitleBinding, so its own children
 * are bound as soon as it is found.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.autoview.ScrollViewForRv;

public final class ActivityArticledetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; callers reach the title bar's children through it.
   */
  @NonNull
  public final LayoutBaseTitleBinding baseTitle;

  @NonNull
  public final ScrollViewForRv scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvStatement;

  private ActivityArticledetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBaseTitleBinding baseTitle, @NonNull ScrollViewForRv scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvInfoName, @NonNull TextView tvStatement) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvInfoName = tvInfoName;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticledetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticledetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added afterwards when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_articledetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticledetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.baseTitle;
      // Found as a plain View because only the included layout's root id is known at this level.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // LayoutBaseTitleBinding.bind runs before the remaining lookups, so any exception it throws
      // surfaces before the scroll view and text views are checked.
      LayoutBaseTitleBinding binding_baseTitle = LayoutBaseTitleBinding.bind(baseTitle);

      id = R.id.scrollView;
      ScrollViewForRv scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvStatement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityArticledetailsBinding((RelativeLayout) rootView, binding_baseTitle,
          scrollView, tvContent, tvInfoName, tvStatement);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
