/*
 * Binds the activity_choose_notes layout to typed fields: its root ConstraintLayout, ten Buttons
 * notes1 to notes10, a TableLayout and a TextView. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up all twelve children by ID in a fixed order and either
 * builds the binding from them or throws on the first one it cannot find. Fields are final and set
 * once by the private constructor, so every instance comes from bind.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelia.chemquiz.R;

public final class ActivityChooseNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notes1;

  @NonNull
  public final Button notes10;

  @NonNull
  public final Button notes2;

  @NonNull
  public final Button notes3;

  @NonNull
  public final Button notes4;

  @NonNull
  public final Button notes5;

  @NonNull
  public final Button notes6;

  @NonNull
  public final Button notes7;

  @NonNull
  public final Button notes8;

  @NonNull
  public final Button notes9;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Takes the views in the same order bind passes them, with notes10 right after notes1 because
   * bind follows the string order of the IDs.
   */
  private ActivityChooseNotesBinding(@NonNull ConstraintLayout rootView, @NonNull Button notes1,
      @NonNull Button notes10, @NonNull Button notes2, @NonNull Button notes3,
      @NonNull Button notes4, @NonNull Button notes5, @NonNull Button notes6, @NonNull Button notes7,
      @NonNull Button notes8, @NonNull Button notes9, @NonNull TableLayout tableLayout,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.notes1 = notes1;
    this.notes10 = notes10;
    this.notes2 = notes2;
    this.notes3 = notes3;
    this.notes4 = notes4;
    this.notes5 = notes5;
    this.notes6 = notes6;
    this.notes7 = notes7;
    this.notes8 = notes8;
    this.notes9 = notes9;
    this.tableLayout = tableLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, yielding a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout root that
    // bind expects. Attaching here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.activity_choose_notes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseNotesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id left at that view's ID. For example, if notes3 is
    // missing, id is R.id.notes3 and the views after it are never searched.
    missingId: {
      id = R.id.notes1;
      Button notes1 = ViewBindings.findChildViewById(rootView, id);
      if (notes1 == null) {
        break missingId;
      }

      id = R.id.notes10;
      Button notes10 = ViewBindings.findChildViewById(rootView, id);
      if (notes10 == null) {
        break missingId;
      }

      id = R.id.notes2;
      Button notes2 = ViewBindings.findChildViewById(rootView, id);
      if (notes2 == null) {
        break missingId;
      }

      id = R.id.notes3;
      Button notes3 = ViewBindings.findChildViewById(rootView, id);
      if (notes3 == null) {
        break missingId;
      }

      id = R.id.notes4;
      Button notes4 = ViewBindings.findChildViewById(rootView, id);
      if (notes4 == null) {
        break missingId;
      }

      id = R.id.notes5;
      Button notes5 = ViewBindings.findChildViewById(rootView, id);
      if (notes5 == null) {
        break missingId;
      }

      id = R.id.notes6;
      Button notes6 = ViewBindings.findChildViewById(rootView, id);
      if (notes6 == null) {
        break missingId;
      }

      id = R.id.notes7;
      Button notes7 = ViewBindings.findChildViewById(rootView, id);
      if (notes7 == null) {
        break missingId;
      }

      id = R.id.notes8;
      Button notes8 = ViewBindings.findChildViewById(rootView, id);
      if (notes8 == null) {
        break missingId;
      }

      id = R.id.notes9;
      Button notes9 = ViewBindings.findChildViewById(rootView, id);
      if (notes9 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityChooseNotesBinding((ConstraintLayout) rootView, notes1, notes10, notes2,
          notes3, notes4, notes5, notes6, notes7, notes8, notes9, tableLayout, textView2);
    }
    // getResourceName turns the numeric ID of the missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
