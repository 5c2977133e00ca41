/*
 * Holds typed references to the activity_main layout's FreeViewPager, MyRadioGroup and five
 * RadioButtons. Inflation always goes through bind, which resolves the seven child IDs one after
 * another and builds the binding only when all are present, otherwise throwing with the name of
 * the first missing ID. The root is exposed through getRoot as a LinearLayout.
 */
package com.example.cx.psofficialvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.widget.FreeViewPager;
import com.example.cx.psofficialvisitor.widget.MyRadioGroup;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FreeViewPager viewPager;

  @NonNull
  public final MyRadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RadioButton rbConsult;

  @NonNull
  public final RadioButton rbSelf;

  @NonNull
  public final RadioButton rbMy;

  /**
   * Reached only from bind, so every reference it stores was already checked for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FreeViewPager viewPager, @NonNull MyRadioGroup radioGroup, @NonNull RadioButton rbHome, @NonNull RadioButton rbTest, @NonNull RadioButton rbConsult, @NonNull RadioButton rbSelf, @NonNull RadioButton rbMy) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.radioGroup = radioGroup;
    this.rbHome = rbHome;
    this.rbTest = rbTest;
    this.rbConsult = rbConsult;
    this.rbSelf = rbSelf;
    this.rbMy = rbMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed, avoiding a separate throw per view.
    missingId: {
      id = R.id.viewPager;
      FreeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      MyRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbTest;
      RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rbConsult;
      RadioButton rbConsult = ViewBindings.findChildViewById(rootView, id);
      if (rbConsult == null) {
        break missingId;
      }

      id = R.id.rbSelf;
      RadioButton rbSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbSelf == null) {
        break missingId;
      }

      id = R.id.rbMy;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, viewPager, radioGroup, rbHome, rbTest, rbConsult, rbSelf, rbMy);
    }
    // Reached only through a break, so id is always the ID of a missing view; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
