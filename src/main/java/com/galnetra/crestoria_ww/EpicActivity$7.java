/*
 * Adds or clears the keep-screen-on flag on the window of the static activity instance.
 */
package com.galnetra.crestoria_ww;

import android.view.WindowManager;

class EpicActivity$7
  implements Runnable
{
  final EpicActivity activity;
  final int keepScreenOn;
  
  EpicActivity$7(EpicActivity activity, int keepScreenOn)
  {
    this.activity = activity;
    this.keepScreenOn = keepScreenOn;
  }
  
  @Override
  public void run()
  {
    // Only the value 1 adds the flag; 0 or any other value, such as 2, clears it and lets the
    // screen sleep.
    if (this.keepScreenOn == 1)
    {
      EpicActivity.instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      return;
    }
    EpicActivity.instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
