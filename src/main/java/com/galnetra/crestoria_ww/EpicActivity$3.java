/*
 * Opens the keyboard screen through the static EpicActivity.instance, passing the initial text,
 * input type, multi-line flag and maximum length held statically on KeyboardActivity.
 */
package com.galnetra.crestoria_ww;

class EpicActivity$3
  implements Runnable
{
  final EpicActivity activity;
  
  EpicActivity$3(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    EpicActivity.instance.StartKeyboardActivity(KeyboardActivity.initialText, KeyboardActivity.inputType, KeyboardActivity.multiLine, KeyboardActivity.maxLength);
  }
}
