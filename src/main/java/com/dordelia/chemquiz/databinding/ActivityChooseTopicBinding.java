/*
 * Turns the activity_choose_topic layout into a typed object that holds the root ConstraintLayout
 * plus 41 child views: 39 topic buttons, a LinearLayout and a ScrollView. Both inflate methods end
 * in bind, and bind can also be called directly on a view that is already inflated. Bind looks up
 * each view by id in a fixed order and builds the object only when every lookup succeeds. The
 * first missing id aborts with a NullPointerException that names it. The resulting object never
 * changes and refers to the live views of the tree it was built from.
 */
package com.dordelia.chemquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordelia.chemquiz.R;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls, so a
 * binding either has all 41 views or does not exist.
 */
public final class ActivityChooseTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root view to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Buttons are declared in string order of their names, so TopicBtn10 and TopicBtn101 come before
   * TopicBtn2; the constructor parameters and the lookups in bind follow the same order.
   */
  @NonNull
  public final Button TopicBtn1;

  @NonNull
  public final Button TopicBtn10;

  /**
   * Besides the run from 1 to 29 there is a second run from 101 to 110, giving 39 buttons; each is
   * a separate field, so there is no index to loop over and every button must be addressed by
   * name.
   */
  @NonNull
  public final Button TopicBtn101;

  @NonNull
  public final Button TopicBtn102;

  @NonNull
  public final Button TopicBtn103;

  @NonNull
  public final Button TopicBtn104;

  @NonNull
  public final Button TopicBtn105;

  @NonNull
  public final Button TopicBtn106;

  @NonNull
  public final Button TopicBtn107;

  @NonNull
  public final Button TopicBtn108;

  @NonNull
  public final Button TopicBtn109;

  @NonNull
  public final Button TopicBtn11;

  @NonNull
  public final Button TopicBtn110;

  @NonNull
  public final Button TopicBtn12;

  @NonNull
  public final Button TopicBtn13;

  @NonNull
  public final Button TopicBtn14;

  @NonNull
  public final Button TopicBtn15;

  @NonNull
  public final Button TopicBtn16;

  @NonNull
  public final Button TopicBtn17;

  @NonNull
  public final Button TopicBtn18;

  @NonNull
  public final Button TopicBtn19;

  @NonNull
  public final Button TopicBtn2;

  @NonNull
  public final Button TopicBtn20;

  @NonNull
  public final Button TopicBtn21;

  @NonNull
  public final Button TopicBtn22;

  @NonNull
  public final Button TopicBtn23;

  @NonNull
  public final Button TopicBtn24;

  @NonNull
  public final Button TopicBtn25;

  @NonNull
  public final Button TopicBtn26;

  @NonNull
  public final Button TopicBtn27;

  @NonNull
  public final Button TopicBtn28;

  @NonNull
  public final Button TopicBtn29;

  @NonNull
  public final Button TopicBtn3;

  @NonNull
  public final Button TopicBtn4;

  @NonNull
  public final Button TopicBtn5;

  @NonNull
  public final Button TopicBtn6;

  @NonNull
  public final Button TopicBtn7;

  @NonNull
  public final Button TopicBtn8;

  @NonNull
  public final Button TopicBtn9;

  /**
   * Found by id on its own, like the buttons; nothing in this class records whether the buttons
   * sit inside it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Last view checked by bind, so it is reported as missing only when all 40 earlier lookups have
   * succeeded.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * Private so that instances come only from bind, after every argument has passed a null check;
   * since 39 parameters share the type Button, swapping two names here or in the call from bind
   * still compiles and silently binds the wrong buttons.
   */
  private ActivityChooseTopicBinding(@NonNull ConstraintLayout rootView, @NonNull Button TopicBtn1,
      @NonNull Button TopicBtn10, @NonNull Button TopicBtn101, @NonNull Button TopicBtn102,
      @NonNull Button TopicBtn103, @NonNull Button TopicBtn104, @NonNull Button TopicBtn105,
      @NonNull Button TopicBtn106, @NonNull Button TopicBtn107, @NonNull Button TopicBtn108,
      @NonNull Button TopicBtn109, @NonNull Button TopicBtn11, @NonNull Button TopicBtn110,
      @NonNull Button TopicBtn12, @NonNull Button TopicBtn13, @NonNull Button TopicBtn14,
      @NonNull Button TopicBtn15, @NonNull Button TopicBtn16, @NonNull Button TopicBtn17,
      @NonNull Button TopicBtn18, @NonNull Button TopicBtn19, @NonNull Button TopicBtn2,
      @NonNull Button TopicBtn20, @NonNull Button TopicBtn21, @NonNull Button TopicBtn22,
      @NonNull Button TopicBtn23, @NonNull Button TopicBtn24, @NonNull Button TopicBtn25,
      @NonNull Button TopicBtn26, @NonNull Button TopicBtn27, @NonNull Button TopicBtn28,
      @NonNull Button TopicBtn29, @NonNull Button TopicBtn3, @NonNull Button TopicBtn4,
      @NonNull Button TopicBtn5, @NonNull Button TopicBtn6, @NonNull Button TopicBtn7,
      @NonNull Button TopicBtn8, @NonNull Button TopicBtn9, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView2) {
    // No checks are repeated here; the @NonNull promise on each field rests entirely on bind
    // having rejected nulls.
    this.rootView = rootView;
    this.TopicBtn1 = TopicBtn1;
    this.TopicBtn10 = TopicBtn10;
    this.TopicBtn101 = TopicBtn101;
    this.TopicBtn102 = TopicBtn102;
    this.TopicBtn103 = TopicBtn103;
    this.TopicBtn104 = TopicBtn104;
    this.TopicBtn105 = TopicBtn105;
    this.TopicBtn106 = TopicBtn106;
    this.TopicBtn107 = TopicBtn107;
    this.TopicBtn108 = TopicBtn108;
    this.TopicBtn109 = TopicBtn109;
    this.TopicBtn11 = TopicBtn11;
    this.TopicBtn110 = TopicBtn110;
    this.TopicBtn12 = TopicBtn12;
    this.TopicBtn13 = TopicBtn13;
    this.TopicBtn14 = TopicBtn14;
    this.TopicBtn15 = TopicBtn15;
    this.TopicBtn16 = TopicBtn16;
    this.TopicBtn17 = TopicBtn17;
    this.TopicBtn18 = TopicBtn18;
    this.TopicBtn19 = TopicBtn19;
    this.TopicBtn2 = TopicBtn2;
    this.TopicBtn20 = TopicBtn20;
    this.TopicBtn21 = TopicBtn21;
    this.TopicBtn22 = TopicBtn22;
    this.TopicBtn23 = TopicBtn23;
    this.TopicBtn24 = TopicBtn24;
    this.TopicBtn25 = TopicBtn25;
    this.TopicBtn26 = TopicBtn26;
    this.TopicBtn27 = TopicBtn27;
    this.TopicBtn28 = TopicBtn28;
    this.TopicBtn29 = TopicBtn29;
    this.TopicBtn3 = TopicBtn3;
    this.TopicBtn4 = TopicBtn4;
    this.TopicBtn5 = TopicBtn5;
    this.TopicBtn6 = TopicBtn6;
    this.TopicBtn7 = TopicBtn7;
    this.TopicBtn8 = TopicBtn8;
    this.TopicBtn9 = TopicBtn9;
    this.linearLayout = linearLayout;
    this.scrollView2 = scrollView2;
  }

  /**
   * Returns the same instance bind received, so displaying it shows exactly the views these fields
   * point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must place the root itself.
   */
  @NonNull
  public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can derive layout parameters for the root, and always
   * with attachToRoot false, because attaching through the inflater would return the parent
   * instead of the layout root that bind needs.
   */
  @NonNull
  public static ActivityChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_topic, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView throws
    // NullPointerException before any binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the expected ids, whether or not it came from inflate;
   * the views are looked up, not created, so the binding refers to the live views of that tree.
   */
  @NonNull
  public static ActivityChooseTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every successful path returns from inside this labeled block, so control reaches the code
    // after it only through a break.
    missingId: {
      // Lookup order decides which id is reported: if TopicBtn10 and TopicBtn9 are both absent,
      // TopicBtn10 is checked first and named, and TopicBtn9 is never looked up.
      id = R.id.TopicBtn1;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id; the match is cast to the declared type, so a view with this id but
      // another class throws ClassCastException.
      Button TopicBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn1 == null) {
        break missingId;
      }

      id = R.id.TopicBtn10;
      Button TopicBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn10 == null) {
        break missingId;
      }

      id = R.id.TopicBtn101;
      Button TopicBtn101 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn101 == null) {
        break missingId;
      }

      id = R.id.TopicBtn102;
      Button TopicBtn102 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn102 == null) {
        break missingId;
      }

      id = R.id.TopicBtn103;
      Button TopicBtn103 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn103 == null) {
        break missingId;
      }

      id = R.id.TopicBtn104;
      Button TopicBtn104 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn104 == null) {
        break missingId;
      }

      id = R.id.TopicBtn105;
      Button TopicBtn105 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn105 == null) {
        break missingId;
      }

      id = R.id.TopicBtn106;
      Button TopicBtn106 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn106 == null) {
        break missingId;
      }

      id = R.id.TopicBtn107;
      Button TopicBtn107 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn107 == null) {
        break missingId;
      }

      id = R.id.TopicBtn108;
      Button TopicBtn108 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn108 == null) {
        break missingId;
      }

      id = R.id.TopicBtn109;
      Button TopicBtn109 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn109 == null) {
        break missingId;
      }

      id = R.id.TopicBtn11;
      Button TopicBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn11 == null) {
        break missingId;
      }

      id = R.id.TopicBtn110;
      Button TopicBtn110 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn110 == null) {
        break missingId;
      }

      id = R.id.TopicBtn12;
      Button TopicBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn12 == null) {
        break missingId;
      }

      id = R.id.TopicBtn13;
      Button TopicBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn13 == null) {
        break missingId;
      }

      id = R.id.TopicBtn14;
      Button TopicBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn14 == null) {
        break missingId;
      }

      id = R.id.TopicBtn15;
      Button TopicBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn15 == null) {
        break missingId;
      }

      id = R.id.TopicBtn16;
      Button TopicBtn16 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn16 == null) {
        break missingId;
      }

      id = R.id.TopicBtn17;
      Button TopicBtn17 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn17 == null) {
        break missingId;
      }

      id = R.id.TopicBtn18;
      Button TopicBtn18 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn18 == null) {
        break missingId;
      }

      id = R.id.TopicBtn19;
      Button TopicBtn19 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn19 == null) {
        break missingId;
      }

      id = R.id.TopicBtn2;
      Button TopicBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn2 == null) {
        break missingId;
      }

      id = R.id.TopicBtn20;
      Button TopicBtn20 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn20 == null) {
        break missingId;
      }

      id = R.id.TopicBtn21;
      Button TopicBtn21 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn21 == null) {
        break missingId;
      }

      id = R.id.TopicBtn22;
      Button TopicBtn22 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn22 == null) {
        break missingId;
      }

      id = R.id.TopicBtn23;
      Button TopicBtn23 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn23 == null) {
        break missingId;
      }

      id = R.id.TopicBtn24;
      Button TopicBtn24 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn24 == null) {
        break missingId;
      }

      id = R.id.TopicBtn25;
      Button TopicBtn25 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn25 == null) {
        break missingId;
      }

      id = R.id.TopicBtn26;
      Button TopicBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn26 == null) {
        break missingId;
      }

      id = R.id.TopicBtn27;
      Button TopicBtn27 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn27 == null) {
        break missingId;
      }

      id = R.id.TopicBtn28;
      Button TopicBtn28 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn28 == null) {
        break missingId;
      }

      id = R.id.TopicBtn29;
      Button TopicBtn29 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn29 == null) {
        break missingId;
      }

      id = R.id.TopicBtn3;
      Button TopicBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn3 == null) {
        break missingId;
      }

      id = R.id.TopicBtn4;
      Button TopicBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn4 == null) {
        break missingId;
      }

      id = R.id.TopicBtn5;
      Button TopicBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn5 == null) {
        break missingId;
      }

      id = R.id.TopicBtn6;
      Button TopicBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn6 == null) {
        break missingId;
      }

      id = R.id.TopicBtn7;
      Button TopicBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn7 == null) {
        break missingId;
      }

      id = R.id.TopicBtn8;
      Button TopicBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn8 == null) {
        break missingId;
      }

      id = R.id.TopicBtn9;
      Button TopicBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (TopicBtn9 == null) {
        break missingId;
      }

      // The two containers are checked only after all 39 buttons, so a layout missing both a
      // button and linearLayout reports the button.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null; a root that is not a ConstraintLayout
      // fails with ClassCastException here, after all the searching is done.
      return new ActivityChooseTopicBinding((ConstraintLayout) rootView, TopicBtn1, TopicBtn10,
          TopicBtn101, TopicBtn102, TopicBtn103, TopicBtn104, TopicBtn105, TopicBtn106, TopicBtn107,
          TopicBtn108, TopicBtn109, TopicBtn11, TopicBtn110, TopicBtn12, TopicBtn13, TopicBtn14,
          TopicBtn15, TopicBtn16, TopicBtn17, TopicBtn18, TopicBtn19, TopicBtn2, TopicBtn20,
          TopicBtn21, TopicBtn22, TopicBtn23, TopicBtn24, TopicBtn25, TopicBtn26, TopicBtn27,
          TopicBtn28, TopicBtn29, TopicBtn3, TopicBtn4, TopicBtn5, TopicBtn6, TopicBtn7, TopicBtn8,
          TopicBtn9, linearLayout, scrollView2);
    }
    // id still holds the value set just before the failing check, and getResourceName turns it
    // into the package:type/entry form, such as com.dordelia.chemquiz:id/TopicBtn10, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not returned as null, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
