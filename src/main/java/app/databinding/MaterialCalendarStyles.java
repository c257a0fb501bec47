/*
 * Holds eight values typed as Object, filled in one of two ways. The Context constructor reads the
 * MaterialCalendar styleable, passes seven style resource ids to a_2.a and keeps the results, then
 * builds a Paint from rangeFillColor. bindShareOptions instead looks up seven child views and
 * passes them, with the root, to the view-taking constructor, so each field then holds a View.
 * Callers must cast each field according to which constructor built the instance.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.BitmapUtils;
import com.lomographic.vintage.camera.filters.R;

public final class MaterialCalendarStyles {
  public final Object dayStyle;

  public final Object dayInvalidStyle;

  public final Object daySelectedStyle;

  public final Object dayTodayStyle;

  public final Object rangeFillPaint;

  public final Object yearStyle;

  public final Object yearSelectedStyle;

  public final Object yearTodayStyle;

  /**
   * Assigns each argument to the field of the same name without checks. Parameter order differs
   * from field order; for example, the third parameter is yearTodayStyle.
   */
  public MaterialCalendarStyles(ConstraintLayout dayStyle, ConstraintLayout daySelectedStyle,
      TextView yearTodayStyle, ConstraintLayout dayTodayStyle, ConstraintLayout yearStyle,
      ConstraintLayout yearSelectedStyle, View dayInvalidStyle, View rangeFillPaint) {
    this.dayStyle = dayStyle;
    this.daySelectedStyle = daySelectedStyle;
    this.yearTodayStyle = yearTodayStyle;
    this.dayTodayStyle = dayTodayStyle;
    this.yearStyle = yearStyle;
    this.yearSelectedStyle = yearSelectedStyle;
    this.dayInvalidStyle = dayInvalidStyle;
    this.rangeFillPaint = rangeFillPaint;
  }

  public MaterialCalendarStyles(Context context) {
    TypedArray attributes = context.obtainStyledAttributes(q6.b_2.b(context, com.google.android.material.R.attr.materialCalendarStyle, com.google.android.material.datepicker.e_2.class.getCanonicalName()), com.google.android.material.R.styleable.MaterialCalendar);
    // getResourceId returns 0 when the attribute is unset, and that 0 is what a_2.a then receives.
    dayStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0), context);
    dayInvalidStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0), context);
    daySelectedStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0), context);
    dayTodayStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0), context);
    ColorStateList rangeFillColor = q6.c_2.a(context, attributes, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);
    yearStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0), context);
    yearSelectedStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0), context);
    yearTodayStyle = com.google.android.material.datepicker.a_2.a(attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0), context);
    // rangeFillPaint gets a new Paint whose color is the default color of rangeFillColor, so only
    // that one color of the list is used.
    Paint paint = new Paint();
    rangeFillPaint = paint;
    paint.setColor(rangeFillColor.getDefaultColor());
    // This must be the last use of attributes: every read above has to run before recycle.
    attributes.recycle();
  }

  /**
   * Every lookup is required, and the first null one ends the block with id naming it. On success
   * the views land by position: the root in dayStyle, constraintLayout100 in daySelectedStyle,
   * date_stemp in yearTodayStyle, email in dayTodayStyle, rate in yearStyle, shareApp in
   * yearSelectedStyle, view in dayInvalidStyle and view3 in rangeFillPaint.
   */
  public static MaterialCalendarStyles bindShareOptions(View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout100;
      ConstraintLayout selectedDateBox = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout100, rootView);
      if (selectedDateBox == null) {
        break missingId;
      }

      id = R.id.date_stemp;
      TextView dateStemp = (TextView) BitmapUtils.findChildViewById(R.id.date_stemp, rootView);
      if (dateStemp == null) {
        break missingId;
      }

      id = R.id.email;
      ConstraintLayout email = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.email, rootView);
      if (email == null) {
        break missingId;
      }

      id = R.id.rate;
      ConstraintLayout rate = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.rate, rootView);
      if (rate == null) {
        break missingId;
      }

      id = R.id.shareApp;
      ConstraintLayout shareApp = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.shareApp, rootView);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = BitmapUtils.findChildViewById(R.id.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = BitmapUtils.findChildViewById(R.id.view3, rootView);
      if (view3 == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException here if the root is not a ConstraintLayout.
      return new MaterialCalendarStyles((ConstraintLayout) rootView, selectedDateBox, dateStemp, email, rate, shareApp, view, view3);
    }
    // The message uses the failing id's resource name in package:type/entry form.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
