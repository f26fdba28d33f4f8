/*
 * Inflates activity_settings, then bind searches beneath the root for ten views: four image views,
 * three buttons, two switches and a text view. The activity reads them as public final fields and
 * shows getRoot. If any lookup returns null, bind throws a NullPointerException naming that view's
 * resource. A layout that drops or renames one of these ids therefore fails as soon as the screen
 * is built.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelia.chemquiz.R;

/**
 * Wraps the activity_settings layout: course switches, background choices, reset and store links.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set only by the constructor, so it always refers to the view bind
   * found under the same id name.
   */
  @NonNull
  public final ImageView BGImage1;

  @NonNull
  public final ImageView BGImage2;

  @NonNull
  public final ImageView BGImage3;

  @NonNull
  public final ImageView BGImage4;

  @NonNull
  public final Button btnBioQuiz;

  @NonNull
  public final Button btnPhysQuiz;

  @NonNull
  public final Button btnResetDB;

  @NonNull
  public final Switch switchHigher;

  @NonNull
  public final Switch switchTriple;

  @NonNull
  public final TextView tvResetDB;

  /**
   * The arguments are positional and several share a type. Swapping btnBioQuiz and btnPhysQuiz in
   * the call from bind would still compile, but each field would then hold the other button.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView BGImage1, @NonNull ImageView BGImage2, @NonNull ImageView BGImage3, @NonNull ImageView BGImage4, @NonNull Button btnBioQuiz, @NonNull Button btnPhysQuiz, @NonNull Button btnResetDB, @NonNull Switch switchHigher, @NonNull Switch switchTriple, @NonNull TextView tvResetDB) {
    this.rootView = rootView;
    this.BGImage1 = BGImage1;
    this.BGImage2 = BGImage2;
    this.BGImage3 = BGImage3;
    this.BGImage4 = BGImage4;
    this.btnBioQuiz = btnBioQuiz;
    this.btnPhysQuiz = btnPhysQuiz;
    this.btnResetDB = btnResetDB;
    this.switchHigher = switchHigher;
    this.switchTriple = switchTriple;
    this.tvResetDB = tvResetDB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id is written just before each lookup. When a lookup returns null and the block is left, id
    // still holds the missing view's id, which the error message then names.
    int id;
    // Each break leaves the labelled block at once, skipping the remaining lookups and the return.
    // The constructor is reached only when all ten views were found.
    missingId: {
      id = R.id.BGImage1;
      ImageView BGImage1 = ViewBindings.findChildViewById(rootView, id);
      if (BGImage1 == null) {
        break missingId;
      }

      id = R.id.BGImage2;
      ImageView BGImage2 = ViewBindings.findChildViewById(rootView, id);
      if (BGImage2 == null) {
        break missingId;
      }

      id = R.id.BGImage3;
      ImageView BGImage3 = ViewBindings.findChildViewById(rootView, id);
      if (BGImage3 == null) {
        break missingId;
      }

      id = R.id.BGImage4;
      ImageView BGImage4 = ViewBindings.findChildViewById(rootView, id);
      if (BGImage4 == null) {
        break missingId;
      }

      id = R.id.btnBioQuiz;
      Button btnBioQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnBioQuiz == null) {
        break missingId;
      }

      id = R.id.btnPhysQuiz;
      Button btnPhysQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysQuiz == null) {
        break missingId;
      }

      id = R.id.btnResetDB;
      Button btnResetDB = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDB == null) {
        break missingId;
      }

      id = R.id.switchHigher;
      Switch switchHigher = ViewBindings.findChildViewById(rootView, id);
      if (switchHigher == null) {
        break missingId;
      }

      id = R.id.switchTriple;
      Switch switchTriple = ViewBindings.findChildViewById(rootView, id);
      if (switchTriple == null) {
        break missingId;
      }

      id = R.id.tvResetDB;
      TextView tvResetDB = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDB == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, BGImage1, BGImage2, BGImage3, BGImage4, btnBioQuiz, btnPhysQuiz, btnResetDB, switchHigher, switchTriple, tvResetDB);
    }
    // getResourceName gives the package:type/entry form. A missing switchTriple, for instance, is
    // reported after the first eight lookups succeed, as its id entry switchTriple.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
