package com.galnetra.crestoria_ww;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

class EpicActivity$8$1
  extends WebView
{
  final EpicActivity$8 webViewTask;
  
  EpicActivity$8$1(EpicActivity$8 webViewTask, Context context)
  {
    super(context);
    this.webViewTask = webViewTask;
  }
  
  /**
   * In mode 1 the back key is always consumed and never reaches the default handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // back key: navigate back in the page history, otherwise report it to the activity
    if ((this.webViewTask.mode == 1) && (keyCode == KeyEvent.KEYCODE_BACK))
    {
      if (canGoBack())
      {
        goBack();
        return true;
      }
      this.webViewTask.activity.webViewBackPressed = true;
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Only in mode 1 does resuming the web view also call the activity's onResume.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    if (this.webViewTask.mode == 1) {
      this.webViewTask.activity.onResume();
    }
  }
}
