/*
 * Opens the time-zone picker through the static activity instance, seeded with
 * TimeZonePickerActivity's stored initial time zone.
 */
package com.galnetra.crestoria_ww;

class EpicActivity$5
  implements Runnable
{
  final EpicActivity activity;
  
  EpicActivity$5(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    EpicActivity.instance.StartTimeZonePickerActivity(TimeZonePickerActivity.initialTimeZone);
  }
}
