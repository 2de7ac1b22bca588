/*
 * Declares the data binding type for activity_measure_result, holding thirty final view references
 * set once by a protected constructor. Static inflate and bind helpers route through
 * ViewDataBinding with the layout id and a binding component. Since the class is abstract, a
 * subclass built from the inflated tree supplies the views and the local field count. The
 * non-deprecated helpers fill in DataBindingUtil's default component, which is null unless the app
 * registered one.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeViewMulti;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.HeartbeatView;

/**
 * Binding for activity_measure_result, the heart-rate measurement result: pulse and stress
 * readings, insights, advice behind an ad unlock.
 */
public abstract class ActivityMeasureResultBinding extends ViewDataBinding {
  /**
   * Fields come uppercase first, then lowercase, each group in alphabetical order. The constructor
   * parameters follow the same order.
   */
  @NonNull
  public final FrameLayout A;

  @NonNull
  public final NativeViewMulti C;

  @NonNull
  public final CustomTextView E;

  @NonNull
  public final CustomTextView F;

  @NonNull
  public final CustomTextView H;

  @NonNull
  public final CustomTextView I;

  @NonNull
  public final CustomTextView J;

  @NonNull
  public final CustomTextView L;

  @NonNull
  public final CustomTextView M;

  @NonNull
  public final CustomTextView N;

  @NonNull
  public final CustomTextView P;

  @NonNull
  public final CustomTextView V;

  @NonNull
  public final CustomTextView W;

  @NonNull
  public final HeartbeatView Y;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final ImageView d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final CustomTextView g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final CustomTextView i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final ImageView l;

  @NonNull
  public final ImageView m;

  @NonNull
  public final View p;

  @NonNull
  public final View r;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final LinearLayout v;

  @NonNull
  public final View x;

  /**
   * A subclass must pass the thirty views in exactly this order. Thirteen of them are
   * CustomTextView, so swapping two of those arguments compiles but binds the wrong views.
   */
  protected ActivityMeasureResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout A,
      NativeViewMulti C,
      CustomTextView E,
      CustomTextView F,
      CustomTextView H,
      CustomTextView I,
      CustomTextView J,
      CustomTextView L,
      CustomTextView M,
      CustomTextView N,
      CustomTextView P,
      CustomTextView V,
      CustomTextView W,
      HeartbeatView Y,
      LinearLayout b,
      ImageView d,
      LinearLayout e,
      ImageView f,
      CustomTextView g,
      LinearLayout h,
      CustomTextView i,
      LinearLayout j,
      ImageView l,
      ImageView m,
      View p,
      View r,
      LinearLayout s,
      LinearLayout t,
      LinearLayout v,
      View x) {
    // The base class receives the bound root and the number of observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.C = C;
    this.E = E;
    this.F = F;
    this.H = H;
    this.I = I;
    this.J = J;
    this.L = L;
    this.M = M;
    this.N = N;
    this.P = P;
    this.V = V;
    this.W = W;
    this.Y = Y;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.l = l;
    this.m = m;
    this.p = p;
    this.r = r;
    this.s = s;
    this.t = t;
    this.v = v;
    this.x = x;
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit DataBindingComponent for this inflation instead of the default one.
    return ViewDataBinding.<ActivityMeasureResultBinding>inflateInternal(inflater, R.layout.activity_measure_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is not attached and has no layout parameters from a container.
    return ViewDataBinding.<ActivityMeasureResultBinding>inflateInternal(inflater, R.layout.activity_measure_result, null, false, component);
  }

  public static ActivityMeasureResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_measure_result; the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityMeasureResultBinding)bind(component, view, R.layout.activity_measure_result);
  }
}
