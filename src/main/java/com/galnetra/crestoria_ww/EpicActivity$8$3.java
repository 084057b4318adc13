package com.galnetra.crestoria_ww;

import android.view.View;

/**
 * Installed on every web view the activity creates.
 */
class EpicActivity$8$3
  implements View.OnLongClickListener
{
  final EpicActivity$8 webViewTask;
  
  EpicActivity$8$3(EpicActivity$8 webViewTask)
  {
    this.webViewTask = webViewTask;
  }
  
  // consume long presses so no context menu or text selection appears
  @Override
  public boolean onLongClick(View view)
  {
    return true;
  }
}
