/*
 * Gives typed access to lib_weather_view_weather_widget, a RelativeLayout root holding an animated
 * icon, a weather container, a dot view and two text views. The text views use the weather widget
 * package's CustomTextView, not the app's. bind looks up the five children in a fixed order and
 * stops at the first one that is missing. inflate builds the layout unattached, adds the root to
 * the parent when asked, and then hands the root to bind.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;
import com.nice.accurate.weather.widget.AnimatedImageView;
import com.nice.accurate.weather.widget.CustomTextView;

public final class LibWeatherViewWeatherWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedImageView imgAnimatedIcon;

  @NonNull
  public final LinearLayout lyWeather;

  @NonNull
  public final View redDot;

  @NonNull
  public final CustomTextView tvTemp;

  @NonNull
  public final CustomTextView tvTempUnit;

  private LibWeatherViewWeatherWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedImageView imgAnimatedIcon, @NonNull LinearLayout lyWeather,
      @NonNull View redDot, @NonNull CustomTextView tvTemp, @NonNull CustomTextView tvTempUnit) {
    this.rootView = rootView;
    this.imgAnimatedIcon = imgAnimatedIcon;
    this.lyWeather = lyWeather;
    this.redDot = redDot;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibWeatherViewWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibWeatherViewWeatherWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching is
    // done afterwards through addView.
    View root = inflater.inflate(R.layout.lib_weather_view_weather_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibWeatherViewWeatherWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order icon, container, dot, temperature, unit, and id is updated before
    // each one. If both red_dot and tv_temp are missing, the error names red_dot because the block
    // breaks at the first failure.
    missingId: {
      id = R.id.img_animated_icon;
      AnimatedImageView imgAnimatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimatedIcon == null) {
        break missingId;
      }

      id = R.id.ly_weather;
      LinearLayout lyWeather = ViewBindings.findChildViewById(rootView, id);
      if (lyWeather == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // The dot is typed only as View, so any view type with this id satisfies the lookup.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      CustomTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      CustomTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new LibWeatherViewWeatherWidgetBinding((RelativeLayout) rootView, imgAnimatedIcon,
          lyWeather, redDot, tvTemp, tvTempUnit);
    }
    // Converts the id of the first missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
