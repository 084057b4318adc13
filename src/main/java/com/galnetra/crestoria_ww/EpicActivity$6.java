/*
 * Copies the activity's clipboardText to the system clipboard as a plain-text clip with an empty
 * label, replacing whatever clip was there before.
 */
package com.galnetra.crestoria_ww;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

class EpicActivity$6
  implements Runnable
{
  final EpicActivity activity;
  
  EpicActivity$6(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    ((ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", this.activity.clipboardText));
  }
}
