/*
 * Binds the activity_open_file layout's eight views, a PDFView, a Toolbar field named toolBar, an
 * ImageView and five TextViews, to final fields. bind checks the IDs in declaration order and
 * creates the binding only when none is missing; both inflate overloads end there. Nothing here
 * loads a document into pdfView; the binding only exposes it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import com.example.cx.psofficialvisitor.R;

public final class ActivityOpenFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView clAnother;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView ivOpenFile;

  @NonNull
  public final TextView tvUseAnother;

  /**
   * Called only from bind; all nine arguments have passed their lookup before reaching it.
   */
  private ActivityOpenFileBinding(@NonNull LinearLayout rootView, @NonNull TextView toolBarTitle, @NonNull TextView clAnother, @NonNull PDFView pdfView, @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull Toolbar toolBar, @NonNull ImageView ivOpenFile, @NonNull TextView tvUseAnother) {
    this.rootView = rootView;
    this.toolBarTitle = toolBarTitle;
    this.clAnother = clAnother;
    this.pdfView = pdfView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.toolBar = toolBar;
    this.ivOpenFile = ivOpenFile;
    this.tvUseAnother = tvUseAnother;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the inflater uses parent, if any, only to create layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_open_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, searches the descendants of rootView and breaks on null; with pdfView
    // absent, the message names pdfView and the five later IDs are never searched.
    missingId: {
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.clAnother;
      TextView clAnother = ViewBindings.findChildViewById(rootView, id);
      if (clAnother == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // This layout's Toolbar is under the ID toolBar, so code written against bindings whose
      // field is toolbar must use toolBar here.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.ivOpenFile;
      ImageView ivOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFile == null) {
        break missingId;
      }

      id = R.id.tvUseAnother;
      TextView tvUseAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAnother == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast, after
      // the eight lookups have succeeded.
      return new ActivityOpenFileBinding((LinearLayout) rootView, toolBarTitle, clAnother, pdfView, tvFileName, tvFileSize, toolBar, ivOpenFile, tvUseAnother);
    }
    // Only reached by a break, so id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
