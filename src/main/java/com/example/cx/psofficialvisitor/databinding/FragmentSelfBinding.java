/*
 * Binds the fragment_self layout, whose root is a LinearLayout, to thirteen typed child views: an
 * EmptyLayout, a banner pager, a search image, three LinearLayouts, three RecyclerViews, a
 * SwipeRefreshLayout and three TextViews. The inflate methods create the tree and pass it to bind.
 * bind looks up every child by id in alphabetical order of field name. It builds the instance only
 * when all thirteen are present and otherwise throws, naming the first id it did not find. Fields
 * are final and public, set once by the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentSelfBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the bindings rooted at an EmptyLayout, here it is a descendant of the root and is found
   * by id like the other views.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final BannerViewPager headerBanner;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView recyclerViewArticle;

  @NonNull
  public final RecyclerView recyclerViewMusic;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvArticleMore;

  @NonNull
  public final TextView tvMusicMore;

  @NonNull
  public final TextView tvVideoMore;

  /**
   * Private so instances come only from bind, after every view has been found; all thirteen view
   * arguments are therefore non-null.
   */
  private FragmentSelfBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyLayout,
      @NonNull BannerViewPager headerBanner, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llMusic, @NonNull LinearLayout llVideo,
      @NonNull RecyclerView recyclerViewArticle, @NonNull RecyclerView recyclerViewMusic,
      @NonNull RecyclerView recyclerViewVideo, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvArticleMore, @NonNull TextView tvMusicMore,
      @NonNull TextView tvVideoMore) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerBanner = headerBanner;
    this.ivSearch = ivSearch;
    this.llArticle = llArticle;
    this.llMusic = llMusic;
    this.llVideo = llVideo;
    this.recyclerViewArticle = recyclerViewArticle;
    this.recyclerViewMusic = recyclerViewMusic;
    this.recyclerViewVideo = recyclerViewVideo;
    this.refreshLayout = refreshLayout;
    this.tvArticleMore = tvArticleMore;
    this.tvMusicMore = tvMusicMore;
    this.tvVideoMore = tvVideoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes have no container to produce layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false, so it only supplies layout parameters;
   * when attachToParent is true it must be non-null, since addView is then called on it directly.
   */
  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the error
    // path, with id still holding the id that failed.
    missingId: {
      id = R.id.emptyLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null for a root that is not a ViewGroup; the result is cast to the assigned
      // type, so a view of another class under this id fails with ClassCastException.
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.header_banner;
      BannerViewPager headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // The three RecyclerViews are checked after the three LinearLayouts; if, for example,
      // ll_video and recyclerView_music are both missing, the exception names ll_video.
      id = R.id.recyclerView_article;
      RecyclerView recyclerViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArticle == null) {
        break missingId;
      }

      id = R.id.recyclerView_music;
      RecyclerView recyclerViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMusic == null) {
        break missingId;
      }

      id = R.id.recyclerView_video;
      RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_article_more;
      TextView tvArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMore == null) {
        break missingId;
      }

      id = R.id.tv_music_more;
      TextView tvMusicMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicMore == null) {
        break missingId;
      }

      id = R.id.tv_video_more;
      TextView tvVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMore == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentSelfBinding((LinearLayout) rootView, emptyLayout, headerBanner, ivSearch,
          llArticle, llMusic, llVideo, recyclerViewArticle, recyclerViewMusic, recyclerViewVideo,
          refreshLayout, tvArticleMore, tvMusicMore, tvVideoMore);
    }
    // getResourceName yields the full name, of the form package:id/entry, of the id that ended the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no binding with absent views is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
