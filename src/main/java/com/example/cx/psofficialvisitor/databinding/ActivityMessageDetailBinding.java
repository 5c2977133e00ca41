/*
 * Holds typed references to the views of the activity_message_detail layout, so callers avoid
 * repeated id lookups. Both inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind looks up each of the 23 views beneath that root by id, and only then
 * calls the private constructor. Because the constructor is reached only after every lookup
 * succeeds, each public field is non-null and fixed for the life of the object. A layout that
 * lacks any of these ids makes bind throw rather than return a partly filled binding.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.cx.psofficialvisitor.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * which concrete layout it holds.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Kept private. The only way to read it is getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMoreView;

  /**
   * A ConstraintLayout helper that positions other views instead of drawing content of its own. It
   * is still looked up, and it must exist just like every other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnSeeNewMsg;

  @NonNull
  public final ConstraintLayout clQuote;

  @NonNull
  public final ConstraintLayout constrainBottom;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView contentVoiceText;

  @NonNull
  public final BGABanner emojiBanner;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final ImageView emotionView;

  @NonNull
  public final ImageView ivQuoteClose;

  @NonNull
  public final ImageView keyboardView;

  @NonNull
  public final ImageView keyboardView2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final RecyclerView panelRecyclerView;

  @NonNull
  public final GifImageView progressGif;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final ImageView voiceView;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMoreView, @NonNull Barrier barrier, @NonNull Button btnSeeNewMsg,
      @NonNull ConstraintLayout clQuote, @NonNull ConstraintLayout constrainBottom,
      @NonNull EditText contentEdit, @NonNull TextView contentVoiceText,
      @NonNull BGABanner emojiBanner, @NonNull FrameLayout emojiContainer,
      @NonNull ImageView emotionView, @NonNull ImageView ivQuoteClose,
      @NonNull ImageView keyboardView, @NonNull ImageView keyboardView2, @NonNull LinearLayout llTop,
      @NonNull FrameLayout panelContainer, @NonNull RecyclerView panelRecyclerView,
      @NonNull GifImageView progressGif, @NonNull RecyclerView recyclerView,
      @NonNull ImageView sendView, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView tvQuote, @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.addMoreView = addMoreView;
    this.barrier = barrier;
    this.btnSeeNewMsg = btnSeeNewMsg;
    this.clQuote = clQuote;
    this.constrainBottom = constrainBottom;
    this.contentEdit = contentEdit;
    this.contentVoiceText = contentVoiceText;
    this.emojiBanner = emojiBanner;
    this.emojiContainer = emojiContainer;
    this.emotionView = emotionView;
    this.ivQuoteClose = ivQuoteClose;
    this.keyboardView = keyboardView;
    this.keyboardView2 = keyboardView2;
    this.llTop = llTop;
    this.panelContainer = panelContainer;
    this.panelRecyclerView = panelRecyclerView;
    this.progressGif = progressGif;
    this.recyclerView = recyclerView;
    this.sendView = sendView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvQuote = tvQuote;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root comes back detached and gets no layout params from a parent,
   * so the caller is responsible for placing it in a hierarchy.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params for the
    // root. The actual attachment waits for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // If attachToParent is true and parent is null, the call to parent.addView throws
    // NullPointerException, so a parent must be passed whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root that was inflated elsewhere, as long as its tree holds all 23 ids and the
   * root itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried.
    // The code after the block therefore knows which view was missing without keeping a separate
    // variable per view.
    missingId: {
      // Lookups run in this fixed order, and the first miss ends the search. Example: if
      // addMoreView is found but barrier is not, id holds R.id.barrier at the break, and the
      // message names only barrier even if later views are missing too.
      id = R.id.addMoreView;
      // findChildViewById is generic, so a view that has the right id but an incompatible class
      // fails here with ClassCastException instead of returning null.
      ImageView addMoreView = ViewBindings.findChildViewById(rootView, id);
      if (addMoreView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_seeNewMsg;
      Button btnSeeNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeNewMsg == null) {
        break missingId;
      }

      id = R.id.cl_quote;
      ConstraintLayout clQuote = ViewBindings.findChildViewById(rootView, id);
      if (clQuote == null) {
        break missingId;
      }

      id = R.id.constrainBottom;
      ConstraintLayout constrainBottom = ViewBindings.findChildViewById(rootView, id);
      if (constrainBottom == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentVoiceText;
      TextView contentVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (contentVoiceText == null) {
        break missingId;
      }

      id = R.id.emojiBanner;
      BGABanner emojiBanner = ViewBindings.findChildViewById(rootView, id);
      if (emojiBanner == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emotionView;
      ImageView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.iv_quote_close;
      ImageView ivQuoteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteClose == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      ImageView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.keyboardView2;
      ImageView keyboardView2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panelRecyclerView;
      RecyclerView panelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (panelRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressGif;
      GifImageView progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendView;
      ImageView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.voiceView;
      ImageView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // This cast is not checked at compile time. A root that is not a ConstraintLayout throws
      // ClassCastException here, even after all 23 lookups have passed.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, addMoreView, barrier,
          btnSeeNewMsg, clQuote, constrainBottom, contentEdit, contentVoiceText, emojiBanner,
          emojiContainer, emotionView, ivQuoteClose, keyboardView, keyboardView2, llTop,
          panelContainer, panelRecyclerView, progressGif, recyclerView, sendView, titleText, toolbar,
          tvQuote, voiceView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never have to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
