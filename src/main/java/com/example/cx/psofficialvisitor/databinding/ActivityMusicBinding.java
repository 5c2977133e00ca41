/*
 * Binds the views of the activity_music layout to typed final fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up eighteen child views in a fixed order and builds the object only if every one is found.
 * The first missing id stops the build with a NullPointerException naming that id. Once built, the
 * object holds only these views and its root.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.music.RotateImageView;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityMusicBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and callers read it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled by bind from the child with the matching id and is final, so it
   * keeps the same view for the life of this binding.
   */
  @NonNull
  public final AVLoadingIndicatorView aivLoading;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final RotateImageView ivDisk;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final RotateImageView ivMusicImg;

  @NonNull
  public final ImageView ivMusicTimer;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContral;

  @NonNull
  public final RelativeLayout rlDisk;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final FocusTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter in exactly this order.
   */
  private ActivityMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aivLoading, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollection, @NonNull RotateImageView ivDisk, @NonNull ImageView ivLast,
      @NonNull ImageView ivMode, @NonNull RotateImageView ivMusicImg,
      @NonNull ImageView ivMusicTimer, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContral,
      @NonNull RelativeLayout rlDisk, @NonNull SeekBar seekBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrent, @NonNull TextView tvDuration, @NonNull FocusTextView tvTitle) {
    this.rootView = rootView;
    this.aivLoading = aivLoading;
    this.ivBg = ivBg;
    this.ivCollection = ivCollection;
    this.ivDisk = ivDisk;
    this.ivLast = ivLast;
    this.ivMode = ivMode;
    this.ivMusicImg = ivMusicImg;
    this.ivMusicTimer = ivMusicTimer;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.llTitle = llTitle;
    this.rlContral = rlContral;
    this.rlDisk = rlDisk;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, because LayoutInflater returns
    // the parent itself when asked to attach; the parent, if given, still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the success path
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if aiv_loading is
      // found but iv_bg is absent, id holds R.id.iv_bg at the break, the sixteen later ids are
      // never checked, and the message names iv_bg.
      id = R.id.aiv_loading;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view with the id is found there.
      AVLoadingIndicatorView aivLoading = ViewBindings.findChildViewById(rootView, id);
      if (aivLoading == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_disk;
      RotateImageView ivDisk = ViewBindings.findChildViewById(rootView, id);
      if (ivDisk == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_music_img;
      RotateImageView ivMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicImg == null) {
        break missingId;
      }

      id = R.id.iv_music_timer;
      ImageView ivMusicTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTimer == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_contral;
      RelativeLayout rlContral = ViewBindings.findChildViewById(rootView, id);
      if (rlContral == null) {
        break missingId;
      }

      id = R.id.rl_disk;
      RelativeLayout rlDisk = ViewBindings.findChildViewById(rootView, id);
      if (rlDisk == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FocusTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; binding any other kind of
      // root fails here with a ClassCastException.
      return new ActivityMusicBinding((RelativeLayout) rootView, aivLoading, ivBg, ivCollection,
          ivDisk, ivLast, ivMode, ivMusicImg, ivMusicTimer, ivNext, ivPlay, llTitle, rlContral,
          rlDisk, seekBar, toolbar, tvCurrent, tvDuration, tvTitle);
    }
    // Turns the numeric id into its package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
