/*
 * Opens the date picker through the static activity instance, seeded with the year, month, day and
 * mode stored on DatePickerActivity.
 */
package com.galnetra.crestoria_ww;

class EpicActivity$4
  implements Runnable
{
  final EpicActivity activity;
  
  EpicActivity$4(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // The flag is set before the launch call, so it already reads true while the picker is
    // starting.
    DatePickerActivity.isShowing = true;
    EpicActivity.instance.StartDatePickerActivity(DatePickerActivity.initialYear, DatePickerActivity.initialMonth, DatePickerActivity.initialDay, DatePickerActivity.pickerMode);
  }
}
