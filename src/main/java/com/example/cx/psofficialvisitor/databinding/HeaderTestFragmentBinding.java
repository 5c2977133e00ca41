/*
 * Binds the header layout of a test listing, a LinearLayout holding four RelativeLayout blocks and
 * a BannerViewPager, to typed final fields. Both inflate overloads end in bind, which finds each
 * of the five children under the root once and builds an immutable holder; bind alone can wrap a
 * root inflated elsewhere. If any child is missing, no holder is made and the first missing id, in
 * field order, is named in the exception.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeaderTestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFenlei;

  @NonNull
  public final RelativeLayout rlJingxuan;

  @NonNull
  public final RelativeLayout rlMianfei;

  @NonNull
  public final RelativeLayout rlRemen;

  @NonNull
  public final BannerViewPager testBanner;

  private HeaderTestFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFenlei, @NonNull RelativeLayout rlJingxuan,
      @NonNull RelativeLayout rlMianfei, @NonNull RelativeLayout rlRemen,
      @NonNull BannerViewPager testBanner) {
    this.rootView = rootView;
    this.rlFenlei = rlFenlei;
    this.rlJingxuan = rlJingxuan;
    this.rlMianfei = rlMianfei;
    this.rlRemen = rlRemen;
    this.testBanner = testBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the returned
    // root is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_fenlei;
      RelativeLayout rlFenlei = ViewBindings.findChildViewById(rootView, id);
      if (rlFenlei == null) {
        break missingId;
      }

      id = R.id.rl_jingxuan;
      RelativeLayout rlJingxuan = ViewBindings.findChildViewById(rootView, id);
      if (rlJingxuan == null) {
        break missingId;
      }

      id = R.id.rl_mianfei;
      RelativeLayout rlMianfei = ViewBindings.findChildViewById(rootView, id);
      if (rlMianfei == null) {
        break missingId;
      }

      id = R.id.rl_remen;
      RelativeLayout rlRemen = ViewBindings.findChildViewById(rootView, id);
      if (rlRemen == null) {
        break missingId;
      }

      id = R.id.test_banner;
      // The banner is looked up last, so it is only checked once all four RelativeLayout blocks
      // have been found.
      BannerViewPager testBanner = ViewBindings.findChildViewById(rootView, id);
      if (testBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here even
      // though every child was found.
      return new HeaderTestFragmentBinding((LinearLayout) rootView, rlFenlei, rlJingxuan, rlMianfei,
          rlRemen, testBanner);
    }
    // For example, if rl_fenlei and rl_jingxuan are found but rl_mianfei is absent, id still
    // equals R.id.rl_mianfei and that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
