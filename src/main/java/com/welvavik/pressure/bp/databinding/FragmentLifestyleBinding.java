/*
 * View binding for the lifestyle tab that resolves twenty required views under a LinearLayout
 * root. These are the AI doctor entry and its bubble image, a NestedScrollView, an overview
 * LinearLayout, four more* TextViews, six RecyclerViews, five CustomTextView tabs and a
 * HorizontalScrollView. inflate builds the tree detached, attaches by hand when asked and then
 * calls bind. bind looks the ids up in alphabetical order of their field names, stops at the first
 * one absent and throws with its resource name. The fields are final and public, so the fragment
 * reaches the views directly, and the binding keeps no other state.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for fragment_lifestyle, the lifestyle tab: section tabs, the overview rows and the full list.
 */
public final class FragmentLifestyleBinding implements ViewBinding {
  /**
   * The whole inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiDoctorEntry;

  @NonNull
  public final ImageView bubbleView;

  /**
   * Typed as androidx NestedScrollView; a plain ScrollView under content_scroll_view would fail
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LinearLayout layoutOverview;

  /**
   * The four more* views are plain TextViews; only their lookup happens here, and click handling
   * is left to the caller.
   */
  @NonNull
  public final TextView moreHealth;

  @NonNull
  public final TextView moreRecipe;

  @NonNull
  public final TextView moreSound;

  @NonNull
  public final TextView moreTest;

  /**
   * Six RecyclerView fields follow; this class only finds them, and adapters and layout managers
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvHealthHorizontal;

  @NonNull
  public final RecyclerView rvHealthTips;

  @NonNull
  public final RecyclerView rvRecipeHorizontal;

  @NonNull
  public final RecyclerView rvSoundHorizontal;

  @NonNull
  public final RecyclerView rvTestHorizontal;

  /**
   * The tabs are looked up as CustomTextView, so a plain TextView under a tab id throws
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final CustomTextView tabHealth;

  @NonNull
  public final CustomTextView tabOverview;

  @NonNull
  public final CustomTextView tabRecipe;

  /**
   * The only HorizontalScrollView here; its id sits between tab_recipe and tab_sound in lookup
   * order.
   */
  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final CustomTextView tabSound;

  @NonNull
  public final CustomTextView tabTest;

  /**
   * Twenty-one parameters: the root plus the twenty views in field order. Since many share a type,
   * swapping two arguments of the same type would still compile and bind the wrong view to a
   * field.
   */
  private FragmentLifestyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiDoctorEntry,
      @NonNull ImageView bubbleView,
      @NonNull NestedScrollView contentScrollView,
      @NonNull LinearLayout layoutOverview,
      @NonNull TextView moreHealth,
      @NonNull TextView moreRecipe,
      @NonNull TextView moreSound,
      @NonNull TextView moreTest,
      @NonNull RecyclerView rvCategoryList,
      @NonNull RecyclerView rvHealthHorizontal,
      @NonNull RecyclerView rvHealthTips,
      @NonNull RecyclerView rvRecipeHorizontal,
      @NonNull RecyclerView rvSoundHorizontal,
      @NonNull RecyclerView rvTestHorizontal,
      @NonNull CustomTextView tabHealth,
      @NonNull CustomTextView tabOverview,
      @NonNull CustomTextView tabRecipe,
      @NonNull HorizontalScrollView tabScrollView,
      @NonNull CustomTextView tabSound,
      @NonNull CustomTextView tabTest) {
    this.rootView = rootView;
    this.aiDoctorEntry = aiDoctorEntry;
    this.bubbleView = bubbleView;
    this.contentScrollView = contentScrollView;
    this.layoutOverview = layoutOverview;
    this.moreHealth = moreHealth;
    this.moreRecipe = moreRecipe;
    this.moreSound = moreSound;
    this.moreTest = moreTest;
    this.rvCategoryList = rvCategoryList;
    this.rvHealthHorizontal = rvHealthHorizontal;
    this.rvHealthTips = rvHealthTips;
    this.rvRecipeHorizontal = rvRecipeHorizontal;
    this.rvSoundHorizontal = rvSoundHorizontal;
    this.rvTestHorizontal = rvTestHorizontal;
    this.tabHealth = tabHealth;
    this.tabOverview = tabOverview;
    this.tabRecipe = tabRecipe;
    this.tabScrollView = tabScrollView;
    this.tabSound = tabSound;
    this.tabTest = tabTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_lifestyle, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    // The labeled block lets any failed lookup skip the constructor. For example, if tab_recipe is
    // missing, the first sixteen lookups succeed, id becomes R.id.tab_recipe, the break runs,
    // tab_scroll_view, tab_sound and tab_test are never searched, and the message names
    // tab_recipe.
    missingId: {
      id = R.id.ai_doctor_entry;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView aiDoctorEntry = ViewBindings.findChildViewById(rootView, id);
      if (aiDoctorEntry == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      ImageView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.layout_overview;
      LinearLayout layoutOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverview == null) {
        break missingId;
      }

      id = R.id.more_health;
      TextView moreHealth = ViewBindings.findChildViewById(rootView, id);
      if (moreHealth == null) {
        break missingId;
      }

      id = R.id.more_recipe;
      TextView moreRecipe = ViewBindings.findChildViewById(rootView, id);
      if (moreRecipe == null) {
        break missingId;
      }

      id = R.id.more_sound;
      TextView moreSound = ViewBindings.findChildViewById(rootView, id);
      if (moreSound == null) {
        break missingId;
      }

      id = R.id.more_test;
      TextView moreTest = ViewBindings.findChildViewById(rootView, id);
      if (moreTest == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      // The RecyclerView lookups run in the same order as the fields, category list first, ending
      // with the test row.
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rv_health_horizontal;
      RecyclerView rvHealthHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_health_tips;
      RecyclerView rvHealthTips = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthTips == null) {
        break missingId;
      }

      id = R.id.rv_recipe_horizontal;
      RecyclerView rvRecipeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipeHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_sound_horizontal;
      RecyclerView rvSoundHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_test_horizontal;
      RecyclerView rvTestHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvTestHorizontal == null) {
        break missingId;
      }

      id = R.id.tab_health;
      // The five tab lookups come last apart from tab_scroll_view, so a missing tab is only
      // reported once every earlier id has been found.
      CustomTextView tabHealth = ViewBindings.findChildViewById(rootView, id);
      if (tabHealth == null) {
        break missingId;
      }

      id = R.id.tab_overview;
      CustomTextView tabOverview = ViewBindings.findChildViewById(rootView, id);
      if (tabOverview == null) {
        break missingId;
      }

      id = R.id.tab_recipe;
      CustomTextView tabRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tabRecipe == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tab_sound;
      CustomTextView tabSound = ViewBindings.findChildViewById(rootView, id);
      if (tabSound == null) {
        break missingId;
      }

      id = R.id.tab_test;
      CustomTextView tabTest = ViewBindings.findChildViewById(rootView, id);
      if (tabTest == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown here after all lookups have passed.
      return new FragmentLifestyleBinding((LinearLayout) rootView, aiDoctorEntry, bubbleView, contentScrollView, layoutOverview, moreHealth, moreRecipe, moreSound, moreTest, rvCategoryList, rvHealthHorizontal, rvHealthTips, rvRecipeHorizontal, rvSoundHorizontal, rvTestHorizontal, tabHealth, tabOverview, tabRecipe, tabScrollView, tabSound, tabTest);
    }
    // getResourceName turns the numeric id into readable text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
