package com.galnetra.crestoria_ww;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;

public class DatePickerActivity
  extends Activity
{
  public static boolean isShowing;
  public static int initialYear;
  // 0 to 11, as Android's DatePicker counts months
  public static int initialMonth;
  public static int initialDay;
  // 1 shows spinners, any other value the calendar
  public static int pickerMode;
  public static int selectedYear;
  public static int selectedMonth;
  public static int selectedDay;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // the Holo theme's date picker is the spinner one; 0 takes the default, the calendar
    int theme = intent.getIntExtra("pickerMode", 0) == 1 ? AlertDialog.THEME_HOLO_LIGHT : 0;
    DatePickerDialog dialog = new DatePickerDialog(this, theme, (view, year, month, day) -> {
      selectedYear = year;
      selectedMonth = month;
      selectedDay = day;
    }, intent.getIntExtra("year", 0), intent.getIntExtra("month", 0), intent.getIntExtra("day", 0));
    // set or cancelled, the dialog closes here
    dialog.setOnDismissListener(closed -> {
      isShowing = false;
      finish();
    });
    dialog.show();
  }
}
