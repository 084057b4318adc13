package com.galnetra.crestoria_ww;

import android.content.ClipData;
import android.content.ClipboardManager;

class EpicActivity$6
  implements Runnable
{
  final EpicActivity activity;
  
  EpicActivity$6(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Copies the activity's clipboardText as plain text with an empty label.
   */
  @Override
  public void run()
  {
    ((ClipboardManager)this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", this.activity.clipboardText));
  }
}
