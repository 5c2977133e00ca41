/*
 * Binds the views of the audio/video chat activity layout to typed fields, so callers can reach
 * them without doing their own lookups. A caller gets an instance in one of two ways: through
 * inflate, which builds the view tree from R.layout.activity_audio_video_chat and hands it to
 * bind, or by calling bind directly on a tree inflated elsewhere. bind resolves all twenty-four
 * child views by id and passes them, with the root, to the private constructor. Because of this,
 * every public field is set once and is never null afterwards. If any id is absent, no instance is
 * created, and a NullPointerException names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;

/**
 * Final and with a private constructor, so instances come only from the static inflate and bind
 * factories below.
 */
public final class ActivityAudioVideoChatBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, like hangupGroup, muteMiantiGroup, switchCameraGroup and
   * userInfoGroup, sets the visibility of every view it references at once, so one field can show
   * or hide a whole set of controls.
   */
  @NonNull
  public final Group AcceptRefuseGroup;

  @NonNull
  public final Group hangupGroup;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMianti;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * Both containers are typed as LinearLayout; if the layout gave either id a different view
   * class, assigning the lookup result in bind would throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout llLocalContainer;

  @NonNull
  public final LinearLayout llRemoteContainer;

  @NonNull
  public final Group muteMiantiGroup;

  @NonNull
  public final Group switchCameraGroup;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvHangup;

  @NonNull
  public final TextView tvMianti;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Group userInfoGroup;

  /**
   * Does no checks of its own and relies on bind having rejected every null lookup before calling
   * it, which is why it is private.
   */
  private ActivityAudioVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group AcceptRefuseGroup, @NonNull Group hangupGroup, @NonNull ImageView ivAccept,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivHangup, @NonNull ImageView ivMianti,
      @NonNull ImageView ivMute, @NonNull ImageView ivRefuse, @NonNull ImageView ivSwitchCamera,
      @NonNull LinearLayout llLocalContainer, @NonNull LinearLayout llRemoteContainer,
      @NonNull Group muteMiantiGroup, @NonNull Group switchCameraGroup, @NonNull TextView tvAccept,
      @NonNull TextView tvHangup, @NonNull TextView tvMianti, @NonNull TextView tvMute,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvRefuse,
      @NonNull TextView tvState, @NonNull TextView tvSwitchCamera, @NonNull TextView tvTime,
      @NonNull Group userInfoGroup) {
    this.rootView = rootView;
    this.AcceptRefuseGroup = AcceptRefuseGroup;
    this.hangupGroup = hangupGroup;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivHangup = ivHangup;
    this.ivMianti = ivMianti;
    this.ivMute = ivMute;
    this.ivRefuse = ivRefuse;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llLocalContainer = llLocalContainer;
    this.llRemoteContainer = llRemoteContainer;
    this.muteMiantiGroup = muteMiantiGroup;
    this.switchCameraGroup = switchCameraGroup;
    this.tvAccept = tvAccept;
    this.tvHangup = tvHangup;
    this.tvMianti = tvMianti;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvTime = tvTime;
    this.userInfoGroup = userInfoGroup;
  }

  /**
   * Returns the root handed to bind, with the covariant ConstraintLayout return type narrowing the
   * View required by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static ActivityAudioVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself;
   * passing parent still lets the inflater build fitting layout params. When attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAudioVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVideoChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each step writes its id into id before searching, so after a break, id still holds the view
    // that failed. Lookups run in field order and stop at the first miss: if iv_mute and tv_time
    // were both absent, only iv_mute is reported, because the block is left at its check before
    // tv_time is searched.
    missingId: {
      id = R.id.AcceptRefuseGroup;
      Group AcceptRefuseGroup = ViewBindings.findChildViewById(rootView, id);
      if (AcceptRefuseGroup == null) {
        break missingId;
      }

      id = R.id.hangupGroup;
      Group hangupGroup = ViewBindings.findChildViewById(rootView, id);
      if (hangupGroup == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_mianti;
      ImageView ivMianti = ViewBindings.findChildViewById(rootView, id);
      if (ivMianti == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_localContainer;
      LinearLayout llLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocalContainer == null) {
        break missingId;
      }

      id = R.id.ll_remoteContainer;
      LinearLayout llRemoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteContainer == null) {
        break missingId;
      }

      id = R.id.mute_miantiGroup;
      Group muteMiantiGroup = ViewBindings.findChildViewById(rootView, id);
      if (muteMiantiGroup == null) {
        break missingId;
      }

      id = R.id.switchCameraGroup;
      Group switchCameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraGroup == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_hangup;
      TextView tvHangup = ViewBindings.findChildViewById(rootView, id);
      if (tvHangup == null) {
        break missingId;
      }

      id = R.id.tv_mianti;
      TextView tvMianti = ViewBindings.findChildViewById(rootView, id);
      if (tvMianti == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_switchCamera;
      TextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws a ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new ActivityAudioVideoChatBinding((ConstraintLayout) rootView, AcceptRefuseGroup,
          hangupGroup, ivAccept, ivAvatar, ivHangup, ivMianti, ivMute, ivRefuse, ivSwitchCamera,
          llLocalContainer, llRemoteContainer, muteMiantiGroup, switchCameraGroup, tvAccept,
          tvHangup, tvMianti, tvMute, tvName, tvReason, tvRefuse, tvState, tvSwitchCamera, tvTime,
          userInfoGroup);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
