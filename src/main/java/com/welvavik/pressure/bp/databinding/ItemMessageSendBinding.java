/*
 * Exposes the one text view of the item_message_send layout as a final field. The protected
 * constructor sets it once, and a concrete subclass calls that constructor after finding the view.
 * Callers get instances through inflate or bind.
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
 * Holds the views of item_message_send.
 */
public abstract class ItemMessageSendBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvMessage;

  protected ItemMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageSendBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_message_send, using the default
    // component, and casts the library's result to this type.
    return (ItemMessageSendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_message_send);
  }
}
