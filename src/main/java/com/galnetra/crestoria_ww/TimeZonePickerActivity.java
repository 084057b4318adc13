/*
 * Lists every ID from TimeZone.getAvailableIDs as single-choice rows. It checks and scrolls to the
 * ID passed in the timeZone extra. A tap stores the tapped ID in selectedTimeZone and closes the
 * activity.
 */
package com.galnetra.crestoria_ww;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.TimeZone;

public class TimeZonePickerActivity
  extends Activity
{
  public static String initialTimeZone;
  public static String selectedTimeZone;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String[] ids = TimeZone.getAvailableIDs();
    ListView listView = new ListView(this);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, ids));
    // an unknown ID checks none
    int index = Arrays.asList(ids).indexOf(getIntent().getStringExtra("timeZone"));
    if (index >= 0)
    {
      listView.setItemChecked(index, true);
      // The list is long, so setSelection scrolls the checked row into view.
      listView.setSelection(index);
    }
    listView.setOnItemClickListener((parent, view, position, id) -> {
      selectedTimeZone = ids[position];
      finish();
    });
    setContentView(listView);
  }
}
