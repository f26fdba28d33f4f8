/*
 * Inflates activity_past_papers and keeps only the root view. Because bind looks up no children,
 * it cannot report a missing button. It fails only when the cast below finds a root that is not a
 * ConstraintLayout.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordelia.chemquiz.R;

/**
 * Wraps the activity_past_papers layout. PastPapers finds its paper buttons by name.
 */
public final class ActivityPastPapersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPastPapersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view in a separate step means the inflated root is
    // returned, whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_past_papers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastPapersBinding bind(@NonNull View rootView) {
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityPastPapersBinding((ConstraintLayout) rootView);
  }
}
