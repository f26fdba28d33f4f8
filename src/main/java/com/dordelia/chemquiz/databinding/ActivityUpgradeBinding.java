/*
 * Inflates activity_upgrade and binds four views under its root: the Restore and buttonBuyProduct
 * buttons and the price and status text views. bind looks them up in that order and returns a
 * binding only if all four exist. Otherwise it throws a NullPointerException naming the first
 * missing id, before the screen can use any field.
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
 * Wraps the activity_upgrade layout of the Play Billing upgrade screen.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field takes the layout id's capitalised name as it stands, so code reaches it as
   * binding.Restore.
   */
  @NonNull
  public final Button Restore;

  @NonNull
  public final Button buttonBuyProduct;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  /**
   * Restore and buttonBuyProduct are both Buttons, and price and status both TextViews. The call
   * in bind must keep this argument order, or fields would hold each other's views without any
   * compile error.
   */
  private ActivityUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Button Restore, @NonNull Button buttonBuyProduct, @NonNull TextView price, @NonNull TextView status) {
    this.rootView = rootView;
    this.Restore = Restore;
    this.buttonBuyProduct = buttonBuyProduct;
    this.price = price;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id before its lookup, so the thrown message names the view not
      // found. For example, a layout lacking price fails after Restore and buttonBuyProduct were
      // found.
      id = R.id.Restore;
      Button Restore = ViewBindings.findChildViewById(rootView, id);
      if (Restore == null) {
        break missingId;
      }

      id = R.id.buttonBuyProduct;
      Button buttonBuyProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyProduct == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ActivityUpgradeBinding((ConstraintLayout) rootView, Restore, buttonBuyProduct, price, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
