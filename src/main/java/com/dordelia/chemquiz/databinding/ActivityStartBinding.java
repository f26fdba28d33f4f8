/*
 * Inflates activity_start and binds thirteen views under its root: ten buttons including info, the
 * launchImage image view, the sound image button and the title text view. bind looks them up in a
 * fixed order and builds a binding only when every one is found. The first null stops the search
 * and raises a NullPointerException naming that id.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelia.chemquiz.R;

/**
 * Wraps the activity_start layout: the start screen's title, picture and buttons.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are public and final, so the start screen reads them directly and each keeps
   * referring to the view found for it in bind.
   */
  @NonNull
  public final Button btnLaunch;

  @NonNull
  public final Button btnNotes;

  @NonNull
  public final Button btnPastPapers;

  @NonNull
  public final Button btnPeriodicT;

  @NonNull
  public final Button btnProgress;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnStats;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final Button btnVideos;

  @NonNull
  public final Button info;

  @NonNull
  public final ImageView launchImage;

  /**
   * sound is typed ImageButton. The view with id sound in the layout must be an ImageButton or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton sound;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Ten parameters share the Button type. The call in bind passes them in lookup order, and a swap
   * there would still compile while binding the wrong buttons.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLaunch, @NonNull Button btnNotes, @NonNull Button btnPastPapers, @NonNull Button btnPeriodicT, @NonNull Button btnProgress, @NonNull Button btnSettings, @NonNull Button btnStats, @NonNull Button btnUpgrade, @NonNull Button btnVideos, @NonNull Button info, @NonNull ImageView launchImage, @NonNull ImageButton sound, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnLaunch = btnLaunch;
    this.btnNotes = btnNotes;
    this.btnPastPapers = btnPastPapers;
    this.btnPeriodicT = btnPeriodicT;
    this.btnProgress = btnProgress;
    this.btnSettings = btnSettings;
    this.btnStats = btnStats;
    this.btnUpgrade = btnUpgrade;
    this.btnVideos = btnVideos;
    this.info = info;
    this.launchImage = launchImage;
    this.sound = sound;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, which is the form the activities call before
    // passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so on a break it holds the first id not found. A layout
    // without textViewTitle, for example, passes twelve checks and then reports textViewTitle.
    missingId: {
      id = R.id.btnLaunch;
      Button btnLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunch == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      Button btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnPastPapers;
      Button btnPastPapers = ViewBindings.findChildViewById(rootView, id);
      if (btnPastPapers == null) {
        break missingId;
      }

      id = R.id.btnPeriodicT;
      Button btnPeriodicT = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriodicT == null) {
        break missingId;
      }

      id = R.id.btnProgress;
      Button btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnStats;
      Button btnStats = ViewBindings.findChildViewById(rootView, id);
      if (btnStats == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.btnVideos;
      Button btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.launchImage;
      ImageView launchImage = ViewBindings.findChildViewById(rootView, id);
      if (launchImage == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageButton sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityStartBinding((ConstraintLayout) rootView, btnLaunch, btnNotes, btnPastPapers, btnPeriodicT, btnProgress, btnSettings, btnStats, btnUpgrade, btnVideos, info, launchImage, sound, textViewTitle);
    }
    // Reached only through a break. The message is "Missing required view with ID: " followed by
    // the resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
