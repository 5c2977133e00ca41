/*
 * Binds the comment screen layout: a root LinearLayout, an included title bar as its own
 * LayoutBaseTitleBinding, an EditText, a RatingBar and a TextView. inflate always ends in bind,
 * which finds each view in field order and throws on the first one missing.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title layout is exposed through its own binding rather than as a bare View.
   */
  @NonNull
  public final LayoutBaseTitleBinding baseTitle;

  @NonNull
  public final EditText etOrderComment;

  @NonNull
  public final RatingBar srbOrderBar;

  @NonNull
  public final TextView tvSrbOrderBar;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseTitleBinding baseTitle, @NonNull EditText etOrderComment, @NonNull RatingBar srbOrderBar, @NonNull TextView tvSrbOrderBar) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.etOrderComment = etOrderComment;
    this.srbOrderBar = srbOrderBar;
    this.tvSrbOrderBar = tvSrbOrderBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view to parent when asked, so the returned root is the
    // layout root even when attaching. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found. That nested bind throws for a view
      // missing inside the title layout, before the later ids are checked.
      LayoutBaseTitleBinding binding_baseTitle = LayoutBaseTitleBinding.bind(baseTitle);

      // Each lookup assigns id first, so a break leaves id naming exactly the view not found. For
      // example, a missing srbOrderBar gives a message ending in id/srbOrderBar.
      id = R.id.etOrderComment;
      EditText etOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (etOrderComment == null) {
        break missingId;
      }

      id = R.id.srbOrderBar;
      RatingBar srbOrderBar = ViewBindings.findChildViewById(rootView, id);
      if (srbOrderBar == null) {
        break missingId;
      }

      id = R.id.tvSrbOrderBar;
      TextView tvSrbOrderBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSrbOrderBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityCommentBinding((LinearLayout) rootView, binding_baseTitle, etOrderComment, srbOrderBar, tvSrbOrderBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
