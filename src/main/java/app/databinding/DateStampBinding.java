/*
 * Wraps the date-stamp screen's views in a typed holder built from a layout whose root is a
 * ConstraintLayout. bindDateStamp looks up twenty child views in a fixed order and throws on the
 * first one that is absent, so a layout binds only when all of them are present. Only the four
 * switches, two labels and five plain views are passed to the constructor and kept as final
 * fields. The other lookups, such as apply_date, current_layout or relativeLayout5, are checked
 * for presence but not kept. Nothing changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.BitmapUtils;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lomographic.vintage.camera.filters.R;

public final class DateStampBinding {
  public final ConstraintLayout rootView;

  public final SwitchMaterial currentSwitch;

  public final SwitchMaterial customSwitch;

  /**
   * Filled from the view with id date_stemp, so the field name and the id differ.
   */
  public final TextView dateStampText;

  public final SwitchMaterial dateSwitch;

  public final SwitchMaterial randomSwitch;

  public final TextView selectedDateText;

  /**
   * view and view4 to view7 are typed as plain View, so callers must cast them to reach subclass
   * methods.
   */
  public final View view;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  /**
   * Stores the references as given without null checks; only bindDateStamp ensures that each one
   * is present.
   */
  public DateStampBinding(ConstraintLayout rootView, SwitchMaterial currentSwitch,
      SwitchMaterial customSwitch, TextView dateStampText, SwitchMaterial dateSwitch,
      SwitchMaterial randomSwitch, TextView selectedDateText, View view, View view4, View view5,
      View view6, View view7) {
    this.rootView = rootView;
    this.currentSwitch = currentSwitch;
    this.customSwitch = customSwitch;
    this.dateStampText = dateStampText;
    this.dateSwitch = dateSwitch;
    this.randomSwitch = randomSwitch;
    this.selectedDateText = selectedDateText;
    this.view = view;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * id is reassigned before every lookup, so when a lookup returns null and break missingId leaves
   * the block, id still names that view. If everything up to date_switch is found but random_date
   * is not, the message reports random_date and none of the later ids are tried. The returned
   * binding is never null.
   */
  public static DateStampBinding bindDateStamp(View rootView) {
    int id;
    missingId: {
      id = R.id.apply_date;
      TextView applyDate = (TextView) BitmapUtils.findChildViewById(R.id.apply_date, rootView);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout9, rootView);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = (TextView) BitmapUtils.findChildViewById(R.id.current_date, rootView);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.current_layout;
      ConstraintLayout currentLayout = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.current_layout, rootView);
      if (currentLayout == null) {
        break missingId;
      }

      id = R.id.current_switch;
      SwitchMaterial currentSwitch = (SwitchMaterial) BitmapUtils.findChildViewById(R.id.current_switch, rootView);
      if (currentSwitch == null) {
        break missingId;
      }

      id = R.id.custom_date;
      TextView customDate = (TextView) BitmapUtils.findChildViewById(R.id.custom_date, rootView);
      if (customDate == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      ConstraintLayout customLayout = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.custom_layout, rootView);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.custom_switch;
      SwitchMaterial customSwitch = (SwitchMaterial) BitmapUtils.findChildViewById(R.id.custom_switch, rootView);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.date_stemp;
      TextView dateStemp = (TextView) BitmapUtils.findChildViewById(R.id.date_stemp, rootView);
      if (dateStemp == null) {
        break missingId;
      }

      id = R.id.date_switch;
      SwitchMaterial dateSwitch = (SwitchMaterial) BitmapUtils.findChildViewById(R.id.date_switch, rootView);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.random_date;
      TextView randomDate = (TextView) BitmapUtils.findChildViewById(R.id.random_date, rootView);
      if (randomDate == null) {
        break missingId;
      }

      id = R.id.random_layout;
      ConstraintLayout randomLayout = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.random_layout, rootView);
      if (randomLayout == null) {
        break missingId;
      }

      id = R.id.random_switch;
      SwitchMaterial randomSwitch = (SwitchMaterial) BitmapUtils.findChildViewById(R.id.random_switch, rootView);
      if (randomSwitch == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      ConstraintLayout relativeLayout5 = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.relativeLayout5, rootView);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = (TextView) BitmapUtils.findChildViewById(R.id.selected_date, rootView);
      if (selectedDate == null) {
        break missingId;
      }

      // These five lookups keep the plain View type, so no cast is applied and any view class with
      // these ids is accepted.
      id = R.id.view;
      View view = BitmapUtils.findChildViewById(R.id.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = BitmapUtils.findChildViewById(R.id.view4, rootView);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = BitmapUtils.findChildViewById(R.id.view5, rootView);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = BitmapUtils.findChildViewById(R.id.view6, rootView);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = BitmapUtils.findChildViewById(R.id.view7, rootView);
      if (view7 == null) {
        break missingId;
      }

      // Arguments are positional: dateStemp fills dateStampText and selectedDate fills
      // selectedDateText, and swapping two arguments of the same type would still compile.
      // rootView is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups succeed.
      return new DateStampBinding((ConstraintLayout) rootView, currentSwitch, customSwitch, dateStemp, dateSwitch, randomSwitch, selectedDate, view, view4, view5, view6, view7);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
