/*
 * Gives typed access to the eleven child views of the activity_self_test layout. These include a
 * RecyclerView, several TextViews, the project's FSeekBar, next and previous Buttons, a Toolbar
 * and a ScrollView, all under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves every ID in a fixed order. Only when all eleven lookups succeed does bind construct the
 * binding, whose public fields are final. The first failed lookup ends the search with a
 * NullPointerException that names the ID.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.FSeekBar;

public final class ActivitySelfTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as the project's FSeekBar, so the view under this ID must be that class, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final FSeekBar skProgress;

  @NonNull
  public final TextView tvToolRight;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  private ActivitySelfTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvToolTitle, @NonNull TextView tvType, @NonNull TextView tvProgress, @NonNull FSeekBar skProgress, @NonNull TextView tvToolRight, @NonNull TextView tvQuestion, @NonNull Button btnNext, @NonNull Button btnPrew, @NonNull Toolbar toolbar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvToolTitle = tvToolTitle;
    this.tvType = tvType;
    this.tvProgress = tvProgress;
    this.skProgress = skProgress;
    this.tvToolRight = tvToolRight;
    this.tvQuestion = tvQuestion;
    this.btnNext = btnNext;
    this.btnPrew = btnPrew;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root
    // as one.
    return rootView;
  }

  @NonNull
  public static ActivitySelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's own root, which bind needs. When a parent
    // is given, it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_self_test, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share the single throw below, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.skProgress;
      FSeekBar skProgress = ViewBindings.findChildViewById(rootView, id);
      if (skProgress == null) {
        break missingId;
      }

      id = R.id.tvToolRight;
      TextView tvToolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRight == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrew;
      Button btnPrew = ViewBindings.findChildViewById(rootView, id);
      if (btnPrew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after every lookup above produced a view. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivitySelfTestBinding((LinearLayout) rootView, recyclerView, tvToolTitle, tvType, tvProgress, skProgress, tvToolRight, tvQuestion, btnNext, btnPrew, toolbar, scrollView);
    }
    // For example, if btnPrew were absent, id would still be R.id.btnPrew here and the message
    // would end in :id/btnPrew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
