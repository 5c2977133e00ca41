/*
 * Binds the fragment_counselor layout: a LinearLayout root plus thirteen views found by id, among
 * them a SwipeRefreshLayout, a RecyclerView, an EmptyLayout from the project's widget package,
 * five LinearLayouts and five TextViews. Instances come from inflate, which inflates that layout
 * and passes its root to bind, or from bind on an existing root. bind searches for the views in a
 * fixed order and throws a NullPointerException naming the first absent one, so the lookups after
 * it never run.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

public final class FragmentCounselorBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView viewShow;

  @NonNull
  public final TextView tvResidenceAddress;

  @NonNull
  public final TextView tvPriceStandard;

  @NonNull
  public final TextView tvZongHe;

  @NonNull
  public final LinearLayout llZero;

  private FragmentCounselorBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull LinearLayout llThree, @NonNull LinearLayout llFour, @NonNull EmptyLayout emptyLayout, @NonNull TextView tvProfession, @NonNull TextView viewShow, @NonNull TextView tvResidenceAddress, @NonNull TextView tvPriceStandard, @NonNull TextView tvZongHe, @NonNull LinearLayout llZero) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llThree = llThree;
    this.llFour = llFour;
    this.emptyLayout = emptyLayout;
    this.tvProfession = tvProfession;
    this.viewShow = viewShow;
    this.tvResidenceAddress = tvResidenceAddress;
    this.tvPriceStandard = tvPriceStandard;
    this.tvZongHe = tvZongHe;
    this.llZero = llZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below attaches when asked and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_counselor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step records its id before searching; e.g. if the first twelve views exist but llZero
    // does not, the block exits with id == R.id.llZero and the message names llZero.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // These four ids are written with underscores (ll_one to ll_four) and map to the camel-case
      // fields llOne to llFour; every other id here matches its field name exactly.
      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // The variable's type decides the check: a view with this id that is not an EmptyLayout
      // makes this line throw ClassCastException rather than the missing-view error.
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.viewShow;
      TextView viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      id = R.id.tvResidenceAddress;
      TextView tvResidenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceAddress == null) {
        break missingId;
      }

      id = R.id.tvPriceStandard;
      TextView tvPriceStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStandard == null) {
        break missingId;
      }

      id = R.id.tvZongHe;
      TextView tvZongHe = ViewBindings.findChildViewById(rootView, id);
      if (tvZongHe == null) {
        break missingId;
      }

      id = R.id.llZero;
      LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
      if (llZero == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the arguments must stay in the constructor's parameter
      // order, since several share a type and a swap would still compile.
      return new FragmentCounselorBinding((LinearLayout) rootView, refreshLayout, recyclerView, llOne, llTwo, llThree, llFour, emptyLayout, tvProfession, viewShow, tvResidenceAddress, tvPriceStandard, tvZongHe, llZero);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
