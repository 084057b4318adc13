package com.galnetra.crestoria_ww;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * resultText is set when the player confirms with the keyboard's action key.
 */
public class KeyboardActivity
  extends Activity
{
  public static String initialText;
  public static int inputType;
  public static boolean multiLine;
  public static int maxLength;
  public static String resultText;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    resultText = null;
    Intent intent = getIntent();
    EditText editText = new EditText(this);
    editText.setInputType(intent.getIntExtra("inputType", 0));
    if (intent.getBooleanExtra("multiLine", false))
    {
      // wrap onto several lines but keep the action key, which a multi-line input type would drop
      editText.setHorizontallyScrolling(false);
      editText.setMaxLines(Integer.MAX_VALUE);
    }
    int length = intent.getIntExtra("maxLength", 0);
    // 0 sets no limit; the filter also cuts the initial text
    if (length > 0) {
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
    }
    editText.setText(intent.getStringExtra("initialText"));
    editText.setOnEditorActionListener((view, actionId, event) -> {
      resultText = view.getText().toString();
      finish();
      return true;
    });
    setContentView(editText);
    editText.requestFocus();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }
}
