/*
 * Wraps the activity_main layout in a typed object holding its root ConstraintLayout and 19 child
 * views: four MaterialButtons, five Buttons, two LinearLayouts, a ProgressBar, five TextViews, an
 * ImageView and an EditText. Both inflate methods end in bind, which can also be called directly
 * on an inflated view. Bind looks each id up in a fixed order and either builds the unchanging
 * object or throws NullPointerException naming the first missing id.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dordelia.chemquiz.R;

/**
 * Instances exist only after all 19 lookups succeed, so code using a binding need not null-check
 * its fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four answer buttons are typed as MaterialButton, a Button subclass; a view with this id
   * that is a plain Button fails the cast in bind.
   */
  @NonNull
  public final MaterialButton btnAnswer1;

  @NonNull
  public final MaterialButton btnAnswer2;

  @NonNull
  public final MaterialButton btnAnswer3;

  @NonNull
  public final MaterialButton btnAnswer4;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPT;

  @NonNull
  public final Button btnPT2;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutH;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView question2;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final EditText teAnswer;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView tvCorrectAns;

  /**
   * Private and called only from bind; five parameters are Button and five are TextView, so
   * reordering any of them here or in the call compiles yet binds the wrong view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAnswer1,
      @NonNull MaterialButton btnAnswer2, @NonNull MaterialButton btnAnswer3,
      @NonNull MaterialButton btnAnswer4, @NonNull Button btnInfo, @NonNull Button btnNext,
      @NonNull Button btnPT, @NonNull Button btnPT2, @NonNull Button btnSubmit,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutH,
      @NonNull ProgressBar progBar, @NonNull TextView progress, @NonNull TextView question,
      @NonNull TextView question2, @NonNull ImageView questionImage, @NonNull EditText teAnswer,
      @NonNull TextView topicTitle, @NonNull TextView tvCorrectAns) {
    this.rootView = rootView;
    this.btnAnswer1 = btnAnswer1;
    this.btnAnswer2 = btnAnswer2;
    this.btnAnswer3 = btnAnswer3;
    this.btnAnswer4 = btnAnswer4;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.btnPT = btnPT;
    this.btnPT2 = btnPT2;
    this.btnSubmit = btnSubmit;
    this.linearLayout = linearLayout;
    this.linearLayoutH = linearLayoutH;
    this.progBar = progBar;
    this.progress = progress;
    this.question = question;
    this.question2 = question2;
    this.questionImage = questionImage;
    this.teAnswer = teAnswer;
    this.topicTitle = topicTitle;
    this.tvCorrectAns = tvCorrectAns;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored, the view to hand to whatever displays
   * this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, because true would make inflate return
   * parent rather than the layout root bind needs; attaching is done by hand below.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from btnAnswer1 to tvCorrectAns; if, say, btnNext and progBar are both absent,
   * only btnNext is looked up and named, since the first failure breaks out of the block.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAnswer1;
      // Null means no view below rootView has this id; a view with the id but of a class other
      // than MaterialButton throws ClassCastException on assignment instead.
      MaterialButton btnAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer1 == null) {
        break missingId;
      }

      id = R.id.btnAnswer2;
      MaterialButton btnAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer2 == null) {
        break missingId;
      }

      id = R.id.btnAnswer3;
      MaterialButton btnAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer3 == null) {
        break missingId;
      }

      id = R.id.btnAnswer4;
      MaterialButton btnAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer4 == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      Button btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPT;
      Button btnPT = ViewBindings.findChildViewById(rootView, id);
      if (btnPT == null) {
        break missingId;
      }

      id = R.id.btnPT2;
      Button btnPT2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPT2 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutH;
      LinearLayout linearLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutH == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.questionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.teAnswer;
      EditText teAnswer = ViewBindings.findChildViewById(rootView, id);
      if (teAnswer == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.tvCorrectAns;
      TextView tvCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAns == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAnswer1, btnAnswer2,
          btnAnswer3, btnAnswer4, btnInfo, btnNext, btnPT, btnPT2, btnSubmit, linearLayout,
          linearLayoutH, progBar, progress, question, question2, questionImage, teAnswer,
          topicTitle, tvCorrectAns);
    }
    // id holds the last id tried, which is the missing one; getResourceName renders it as
    // package:type/entry, for example com.dordelia.chemquiz:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
