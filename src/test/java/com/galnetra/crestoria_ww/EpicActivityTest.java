/*
 * Robolectric tests that drive EpicActivity the way the game does. Each test calls a public
 * method, then either builds the activity that call started and inspects its one content view, or
 * reads the activity's public fields and window. Asynchronous results, the advertising ID and
 * sign-in, are awaited by polling while the main looper runs posted work. The picker tests set the
 * pickers' static fields before the Show calls and read the selected fields afterwards.
 */
package com.galnetra.crestoria_ww;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.webkit.WebViewClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Tasks;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EpicActivityTest
{
  /**
   * JUnit makes a new test instance per method, so each test gets a fresh activity. setup() takes
   * it through create, start and resume, so the advertising-ID thread is already running.
   */
  EpicActivity activity = Robolectric.buildActivity(EpicActivity.class).setup().get();
  
  static void await(BooleanSupplier done) throws InterruptedException
  {
    // Polls at most 500 times with 10 ms sleeps, about five seconds. On timeout it returns without
    // failing and leaves the failure to the caller's assertion.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
    {
      Thread.sleep(10);
      // Idling runs work posted to the main looper, such as runOnUiThread calls from a background
      // thread; otherwise it would wait.
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
  
  <T> T shown(Class<? extends Activity> type)
  {
    // Takes the intent started most recently and removes it from the queue. The type asked for
    // must therefore match the last start call.
    Activity started = Robolectric.buildActivity(type, shadowOf(this.activity).getNextStartedActivity()).setup().get();
    // Each started activity sets one view as its content, so child 0 is that view. The unchecked
    // cast relies on the caller naming its type.
    return (T)((ViewGroup)started.findViewById(android.R.id.content)).getChildAt(0);
  }
  
  @Test
  public void advertisingIdArrives() throws Exception
  {
    await(() -> this.activity.advertisingId != null);
    assertNotNull(this.activity.advertisingId);
  }
  
  @Test
  public void keyboard()
  {
    // With maxLength 0 the text is kept whole, and with multiLine false the field stays at one
    // line.
    this.activity.StartKeyboardActivity("hello", 2, false, 0);
    EditText editText = shown(KeyboardActivity.class);
    assertEquals("hello", editText.getText().toString());
    assertEquals(1, editText.getMaxLines());
    // The checks below show these statics reaching the field: maxLength 3 cuts "hello" to "hel",
    // and multiLine allows more than one line. resultText is preset so the null check proves
    // onCreate clears it.
    KeyboardActivity.initialText = "hello";
    KeyboardActivity.inputType = 2;
    KeyboardActivity.multiLine = true;
    KeyboardActivity.maxLength = 3;
    KeyboardActivity.resultText = "old";
    this.activity.ShowKeyboard();
    editText = shown(KeyboardActivity.class);
    assertEquals("hel", editText.getText().toString());
    assertEquals(2, editText.getInputType());
    assertTrue(editText.getMaxLines() > 1);
    assertNull(KeyboardActivity.resultText);
    // 6 is the done action. The listener copies the text and finishes the activity.
    editText.onEditorAction(6);
    assertEquals("hel", KeyboardActivity.resultText);
    assertTrue(((Activity)editText.getContext()).isFinishing());
  }
  
  DatePickerDialog showDatePicker(int pickerMode)
  {
    DatePickerActivity.pickerMode = pickerMode;
    this.activity.ShowDatePicker();
    // The flag is checked before the activity is built, so it must already be true when
    // ShowDatePicker returns.
    assertTrue(DatePickerActivity.isShowing);
    shown(DatePickerActivity.class);
    // The activity shows its dialog in onCreate, so the latest dialog is that DatePickerDialog.
    return (DatePickerDialog)ShadowDialog.getLatestDialog();
  }
  
  @Test
  public void datePicker()
  {
    DatePickerActivity.initialYear = 2020;
    // Months count from 0, so 4 is May.
    DatePickerActivity.initialMonth = 4;
    DatePickerActivity.initialDay = 15;
    DatePickerDialog dialog = showDatePicker(1);
    assertEquals(DatePicker.MODE_SPINNER, dialog.getDatePicker().getMode());
    // Cancelling dismisses the dialog, and after idling the dismiss listener has cleared
    // isShowing. The date callback never ran, so selectedMonth stays 0.
    dialog.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(DatePickerActivity.isShowing);
    assertEquals(0, DatePickerActivity.selectedMonth);
    dialog = showDatePicker(0);
    assertEquals(DatePicker.MODE_CALENDAR, dialog.getDatePicker().getMode());
    assertEquals(4, dialog.getDatePicker().getMonth());
    // Setting month 1, then clicking the positive button, runs the date callback before the
    // dismiss listener closes the activity.
    dialog.updateDate(2021, 1, 2);
    dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(DatePickerActivity.isShowing);
    assertEquals(1, DatePickerActivity.selectedMonth);
  }
  
  @Test
  public void timeZonePicker()
  {
    TimeZonePickerActivity.initialTimeZone = "Nowhere/Else";
    this.activity.ShowTimeZonePicker();
    // Nowhere/Else is not among the available IDs, so no row is checked.
    assertEquals(0, this.<ListView>shown(TimeZonePickerActivity.class).getCheckedItemCount());
    TimeZonePickerActivity.initialTimeZone = "Asia/Tokyo";
    this.activity.ShowTimeZonePicker();
    ListView listView = shown(TimeZonePickerActivity.class);
    assertEquals("Asia/Tokyo", listView.getItemAtPosition(listView.getCheckedItemPosition()));
    // Clicking row 3 stores that row's ID, whichever row was checked.
    listView.performItemClick(null, 3, 3);
    assertEquals(listView.getItemAtPosition(3), TimeZonePickerActivity.selectedTimeZone);
    assertTrue(((Activity)listView.getContext()).isFinishing());
  }
  
  @Test
  public void clipboardAndKeepScreenOn()
  {
    this.activity.SetClipboardText("code 42");
    // runOnUiThread called on the main thread runs at once, so the clip is already set.
    assertEquals("code 42", ((ClipboardManager)this.activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
    this.activity.SetKeepScreenOn(1);
    // 128 is the window's keep-screen-on flag, and the mask separates it from the other flags.
    assertEquals(128, this.activity.getWindow().getAttributes().flags & 128);
    this.activity.SetKeepScreenOn(0);
    assertEquals(0, this.activity.getWindow().getAttributes().flags & 128);
  }
  
  @Test
  public void webViewInAPopup()
  {
    this.activity.ShowWebView(0, 300, 200, 10, 20, "https://example.com/");
    assertTrue(this.activity.popupWindow.isShowing());
    WebViewClient client = shadowOf(this.activity.webView).getWebViewClient();
    // An ordinary https link returns false, so it stays in the web view.
    assertFalse(client.shouldOverrideUrlLoading(this.activity.webView, "https://example.com/next"));
    ResolveInfo app = new ResolveInfo();
    app.activityInfo = new ActivityInfo();
    app.activityInfo.packageName = "other.app";
    app.activityInfo.name = "other.app.Main";
    for (String url : new String[] { "mailto:help@example.com", "https://example.com/a.pdf" })
    {
      // Once an app resolves the intent, the client hands the URL off: mailto as SENDTO, the PDF
      // as VIEW.
      shadowOf(this.activity.getPackageManager()).addResolveInfoForIntent(new Intent(url.startsWith("mailto") ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, Uri.parse(url)), app);
      assertTrue(client.shouldOverrideUrlLoading(this.activity.webView, url));
      assertEquals(url, shadowOf(this.activity).getNextStartedActivity().getDataString());
    }
    // A null URL closes the popup. Mode 0 never added anything to the content view, so it stays
    // empty.
    this.activity.ShowWebView(0, 0, 0, 0, 0, null);
    assertNull(this.activity.webView);
    assertEquals(0, ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildCount());
    assertEquals("https://example.com/", this.activity.lastWebViewUrl);
  }
  
  @Test
  public void webViewInAWindow()
  {
    this.activity.ShowWebView(1, 300, 200, 10, 20, "https://example.com/");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(this.activity.webView.isAttachedToWindow());
    // Action 0 is key down and key code 4 is back.
    this.activity.webView.onKeyDown(4, new KeyEvent(0, 4));
    assertTrue(this.activity.webViewBackPressed);
    this.activity.ShowWebView(1, 0, 0, 0, 0, null);
    assertNull(this.activity.webView);
    assertEquals("https://example.com/", this.activity.lastWebViewUrl);
  }
  
  @Test
  public void signIn() throws Exception
  {
    this.activity.SignInGoogleGameServices();
    ShadowActivity shadow = shadowOf(this.activity);
    // The silent sign-in fails here, so the test waits until the interactive request has been
    // started for a result.
    await(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
    assertEquals(101, request.requestCode);
    // A cancel with no data leaves signInAccount null.
    shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
    assertNull(this.activity.signInAccount);
    GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("player@example.com", "com.google"));
    // getSignedInAccountFromIntent reads the account from the googleSignInAccount extra.
    shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    assertEquals("player@example.com", this.activity.signInAccount.getEmail());
    assertEquals("interactive", this.activity.signInType);
    // Calling the silent listener directly with a successful task replaces the type with "silent".
    new EpicActivity$9(this.activity).onComplete(Tasks.forResult(account));
    assertEquals("silent", this.activity.signInType);
  }
}
