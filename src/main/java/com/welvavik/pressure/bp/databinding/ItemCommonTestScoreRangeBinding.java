/*
 * Exposes a CardView and two CustomTextViews of item_common_test_score_range as final fields.
 * inflate creates the tree and the concrete binding through ViewDataBinding.inflateInternal, and
 * that subclass's constructor passes in the three views.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_common_test_score_range.
 */
public abstract class ItemCommonTestScoreRangeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvResultLevel;

  @NonNull
  public final CustomTextView tvScoreRange;

  /**
   * tvResultLevel and tvScoreRange share a type, so passing them in swapped order compiles and
   * shows each text in the other's view.
   */
  protected ItemCommonTestScoreRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      CustomTextView tvResultLevel,
      CustomTextView tvScoreRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvResultLevel = tvResultLevel;
    this.tvScoreRange = tvScoreRange;
  }

  @NonNull
  public static ItemCommonTestScoreRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent, so any component set as the default applies to
    // this layout too.
    return ViewDataBinding.<ItemCommonTestScoreRangeBinding>inflateInternal(inflater, R.layout.item_common_test_score_range, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
