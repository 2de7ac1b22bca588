/*
 * Exposes the two text views of the item_message_receive layout as final fields. The protected
 * constructor fills them once, and a concrete subclass calls it after locating the views. Callers
 * get an instance through inflate or bind, never through the constructor.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_message_receive.
 */
public abstract class ItemMessageReceiveBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvDoctorName;

  @NonNull
  public final CustomTextView tvMessage;

  protected ItemMessageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvDoctorName,
      CustomTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDoctorName = tvDoctorName;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and maps it to a binding through the library's default component. root
    // may be null, and attachToRoot has the same meaning as for LayoutInflater.
    return ViewDataBinding.<ItemMessageReceiveBinding>inflateInternal(inflater, R.layout.item_message_receive, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageReceiveBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_message_receive, casting the
    // library's result to this type.
    return (ItemMessageReceiveBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_message_receive);
  }
}
