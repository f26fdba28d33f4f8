/*
 * Inflates activity_statistics and binds two views, the btnResetQ button and the tvResetDB text
 * view. bind checks btnResetQ first and then tvResetDB, and throws a NullPointerException naming
 * the first one missing. getRoot gives the ConstraintLayout the activity shows.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelia.chemquiz.R;

/**
 * Wraps the activity_statistics layout. The rows of figures are looked up by name in Statistics.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetQ;

  @NonNull
  public final TextView tvResetDB;

  private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnResetQ, @NonNull TextView tvResetDB) {
    this.rootView = rootView;
    this.btnResetQ = btnResetQ;
    this.tvResetDB = tvResetDB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so the
    // method returns the inflated root either way.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // If btnResetQ is missing, the block is left before tvResetDB is searched, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.btnResetQ;
      Button btnResetQ = ViewBindings.findChildViewById(rootView, id);
      if (btnResetQ == null) {
        break missingId;
      }

      id = R.id.tvResetDB;
      TextView tvResetDB = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDB == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityStatisticsBinding((ConstraintLayout) rootView, btnResetQ, tvResetDB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
