/*
 * Binds the activity_map_location layout: a MapView, an ImageView, a RecyclerView, an EmptyLayout,
 * two TextViews and a Toolbar. The inflate overloads feed their root to bind, which requires all
 * seven IDs in declaration order before calling the private constructor. Only view references are
 * held here; nothing in this class configures the MapView.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

public final class ActivityMapLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores what bind found; since the constructor is private, no binding exists with a missing
   * view.
   */
  private ActivityMapLocationBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView, @NonNull TextView sendText, @NonNull EmptyLayout emptyLayout, @NonNull TextView routeText, @NonNull ImageView centerMarker, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.sendText = sendText;
    this.emptyLayout = emptyLayout;
    this.routeText = routeText;
    this.centerMarker = centerMarker;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters during inflation; the tree
    // joins parent solely through the addView call below.
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for error reporting: if mapView is absent, bind stops at the first check and
    // never looks for sendText or the rest, so the message names mapView.
    missingId: {
      id = R.id.mapView;
      // Found like any other view; bind calls nothing on the MapView, so any lifecycle calls it
      // needs are the caller's to make.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.routeText;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.centerMarker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven children were found, so the constructor receives no nulls; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMapLocationBinding((LinearLayout) rootView, mapView, sendText, emptyLayout, routeText, centerMarker, recyclerView, toolbar);
    }
    // The resource name of the failed ID makes the message readable, since the raw integer would
    // not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
