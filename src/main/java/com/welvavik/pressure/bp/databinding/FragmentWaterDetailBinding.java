/*
 * Declares the typed view fields of the water-detail layout as an abstract data-binding class,
 * created only through its single inflate method, which delegates to the data-binding runtime with
 * the default component. It offers no bind method, so an already inflated view cannot be wrapped
 * through this class.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of fragment_water_detail.
 */
public abstract class FragmentWaterDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvAverage;

  protected FragmentWaterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      CustomTextView emptyView,
      RecyclerView recyclerView,
      CustomTextView tvAverage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.tvAverage = tvAverage;
  }

  @NonNull
  public static FragmentWaterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the runtime adds the inflated view to root; false only uses root for
    // layout params, and a null root gives a detached view.
    return ViewDataBinding.<FragmentWaterDetailBinding>inflateInternal(inflater, R.layout.fragment_water_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
