/*
 * Looks up the device's advertising ID through Google Play services and writes it into the
 * activity's advertisingId field; any failure is swallowed, so the field keeps its earlier value.
 */
package com.galnetra.crestoria_ww;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class EpicActivity$2
  implements Runnable
{
  final EpicActivity activity;
  
  EpicActivity$2(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    try
    {
      AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.activity.getApplicationContext());
      this.activity.advertisingId = info.getId();
    }
    // the advertising ID is unavailable; leave it unset
    catch (Exception e) {}
  }
}
