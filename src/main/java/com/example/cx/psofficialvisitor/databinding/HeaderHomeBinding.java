/*
 * Connects the header_home layout, a LinearLayout, to twenty-four child views. These are an advert
 * container and image, a banner pager, two lists, and five groups named article, consult, music,
 * test and video, each with a LinearLayout, an ImageView and a TextView, plus four more text
 * views. inflate creates the tree detached, optionally adds it to a parent, and passes the root to
 * bind. bind resolves every child by ID in field order and builds a holder whose references never
 * change. The first absent ID stops binding with a NullPointerException that names it.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advLayout;

  @NonNull
  public final ImageView advView;

  /**
   * Typed as BannerViewPager from the com.zhpan.bannerview library. The view carrying
   * header_banner must be of that class, or assigning the lookup result fails with
   * ClassCastException.
   */
  @NonNull
  public final BannerViewPager headerBanner;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivConsult;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView recyclerViewChannel;

  @NonNull
  public final RecyclerView recyclerViewTest;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvMorningTip;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvSelfMore;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTestChange;

  @NonNull
  public final TextView tvTopline;

  @NonNull
  public final TextView tvVideo;

  /**
   * Parameters follow the field order exactly. Many share a type, so two swapped arguments of the
   * same type still compile but bind the wrong views; keep the call in bind aligned with this list
   * when editing either.
   */
  private HeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout advLayout,
      @NonNull ImageView advView, @NonNull BannerViewPager headerBanner,
      @NonNull ImageView ivArticle, @NonNull ImageView ivConsult, @NonNull ImageView ivMusic,
      @NonNull ImageView ivTest, @NonNull ImageView ivVideo, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llConsult, @NonNull LinearLayout llMusic, @NonNull LinearLayout llTest,
      @NonNull LinearLayout llVideo, @NonNull RecyclerView recyclerViewChannel,
      @NonNull RecyclerView recyclerViewTest, @NonNull TextView tvArticle,
      @NonNull TextView tvConsult, @NonNull TextView tvMorningTip, @NonNull TextView tvMusic,
      @NonNull TextView tvSelfMore, @NonNull TextView tvTest, @NonNull TextView tvTestChange,
      @NonNull TextView tvTopline, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.advLayout = advLayout;
    this.advView = advView;
    this.headerBanner = headerBanner;
    this.ivArticle = ivArticle;
    this.ivConsult = ivConsult;
    this.ivMusic = ivMusic;
    this.ivTest = ivTest;
    this.ivVideo = ivVideo;
    this.llArticle = llArticle;
    this.llConsult = llConsult;
    this.llMusic = llMusic;
    this.llTest = llTest;
    this.llVideo = llVideo;
    this.recyclerViewChannel = recyclerViewChannel;
    this.recyclerViewTest = recyclerViewTest;
    this.tvArticle = tvArticle;
    this.tvConsult = tvConsult;
    this.tvMorningTip = tvMorningTip;
    this.tvMusic = tvMusic;
    this.tvSelfMore = tvSelfMore;
    this.tvTest = tvTest;
    this.tvTestChange = tvTestChange;
    this.tvTopline = tvTopline;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build LayoutParams, so the root's
    // layout attributes only take effect once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the header's own LinearLayout rather than the parent, which
    // bind relies on to find the children and for its final cast.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-four steps sets id and then searches. A break jumps past the constructor
    // call to the exception below, with id still on the view that failed.
    missingId: {
      id = R.id.advLayout;
      LinearLayout advLayout = ViewBindings.findChildViewById(rootView, id);
      if (advLayout == null) {
        break missingId;
      }

      id = R.id.advView;
      ImageView advView = ViewBindings.findChildViewById(rootView, id);
      if (advView == null) {
        break missingId;
      }

      // findChildViewById returns whatever view has this ID. The type check happens on assignment,
      // so a view of another class throws ClassCastException rather than the missing-view
      // exception.
      id = R.id.header_banner;
      BannerViewPager headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.iv_article;
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_consult;
      ImageView ivConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivConsult == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_consult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // Both lists are only fetched here. Their adapters and layout managers must be set by the
      // caller before they show any items.
      id = R.id.recyclerView_channel;
      RecyclerView recyclerViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChannel == null) {
        break missingId;
      }

      id = R.id.recyclerView_test;
      RecyclerView recyclerViewTest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTest == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_morning_tip;
      TextView tvMorningTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTip == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_self_more;
      TextView tvSelfMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMore == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_change;
      TextView tvTestChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTestChange == null) {
        break missingId;
      }

      id = R.id.tv_topline;
      TextView tvTopline = ViewBindings.findChildViewById(rootView, id);
      if (tvTopline == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The root cast assumes the
      // layout's top element is a LinearLayout.
      return new HeaderHomeBinding((LinearLayout) rootView, advLayout, advView, headerBanner,
          ivArticle, ivConsult, ivMusic, ivTest, ivVideo, llArticle, llConsult, llMusic, llTest,
          llVideo, recyclerViewChannel, recyclerViewTest, tvArticle, tvConsult, tvMorningTip,
          tvMusic, tvSelfMore, tvTest, tvTestChange, tvTopline, tvVideo);
    }
    // Worked case: if every view up to ll_consult is found but ll_music is absent, id equals
    // R.id.ll_music. The message then names ll_music, and no later ID such as tv_video is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
