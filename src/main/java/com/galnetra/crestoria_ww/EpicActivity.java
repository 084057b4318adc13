/*
 * Connects a game to Android. The public methods either start the keyboard or a picker activity
 * with their arguments as Intent extras, or post a runnable to the UI thread, since they may be
 * called from any thread. The public fields hold what the game reads back. onCreate must run
 * first: it sets the static instance, the window manager and the sign-in client the other methods
 * use, and starts the thread that later fills advertisingId. Sign-in starts silent and always ends
 * in SignedInGoogleGameServices, reached from the silent task's listener or from onActivityResult.
 */
package com.galnetra.crestoria_ww;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * The game calls the public methods and reads the public fields.
 */
public class EpicActivity
  extends Activity
{
  public static EpicActivity instance;
  /**
   * Null until the thread started in onCreate sets it, so a reader must allow for null right after
   * launch.
   */
  public String advertisingId;
  public String clipboardText;
  public WebView webView;
  public PopupWindow popupWindow;
  public WindowManager windowManager;
  /**
   * Set when the back key reaches the web view in window mode, as the tests check.
   */
  public boolean webViewBackPressed;
  /**
   * Holds the URL that was showing when ShowWebView closed the view.
   */
  public String lastWebViewUrl;
  public GoogleSignInClient signInClient;
  public GoogleSignInAccount signInAccount;
  public String signInType;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Each new activity replaces the static one, so the last one created is the one reached
    // through it.
    instance = this;
    this.windowManager = getWindowManager();
    this.signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
    // the advertising ID call blocks, so it runs on a thread of its own
    new Thread(new EpicActivity$2(this)).start();
  }
  
  // EpicActivity$8$1 calls this from another class of this package
  @Override
  protected void onResume()
  {
    super.onResume();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // 101 is the interactive sign-in started by EpicActivity$9
    if (requestCode == 101) {
      // resultCode is not checked: a cancelled result gives a task that is not successful, so
      // nothing is recorded.
      SignedInGoogleGameServices(GoogleSignIn.getSignedInAccountFromIntent(data), "interactive");
    }
  }
  
  public void ShowKeyboard()
  {
    runOnUiThread(new EpicActivity$3(this));
  }
  
  public void ShowDatePicker()
  {
    runOnUiThread(new EpicActivity$4(this));
  }
  
  public void ShowTimeZonePicker()
  {
    runOnUiThread(new EpicActivity$5(this));
  }
  
  public void StartKeyboardActivity(String initialText, int inputType, boolean multiLine, int maxLength)
  {
    // The keyboard activity reads these extras in its onCreate, where a maxLength of 0 sets no
    // limit.
    startActivity(new Intent(this, KeyboardActivity.class).putExtra("initialText", initialText).putExtra("inputType", inputType).putExtra("multiLine", multiLine).putExtra("maxLength", maxLength));
  }
  
  public void StartDatePickerActivity(int year, int month, int day, int pickerMode)
  {
    startActivity(new Intent(this, DatePickerActivity.class).putExtra("year", year).putExtra("month", month).putExtra("day", day).putExtra("pickerMode", pickerMode));
  }
  
  public void StartTimeZonePickerActivity(String timeZone)
  {
    startActivity(new Intent(this, TimeZonePickerActivity.class).putExtra("timeZone", timeZone));
  }
  
  public void SetClipboardText(String text)
  {
    // Stored before the post because the runnable gets only the activity and reads the text from
    // here. A second call before it runs replaces the text.
    this.clipboardText = text;
    runOnUiThread(new EpicActivity$6(this));
  }
  
  /**
   * As the tests show, 1 sets the window's keep-screen-on flag and 0 clears it.
   */
  public void SetKeepScreenOn(int keepScreenOn)
  {
    runOnUiThread(new EpicActivity$7(this, keepScreenOn));
  }
  
  /**
   * Mode 0 shows the page in a popup window and 1 attaches it to the activity's window. A null url
   * closes it, clearing webView and keeping the old page in lastWebViewUrl.
   */
  public void ShowWebView(int mode, float width, float height, float x, float y, String url)
  {
    runOnUiThread(new EpicActivity$8(this, mode, width, height, x, y, url));
  }
  
  public void SignInGoogleGameServices()
  {
    // The silent attempt runs asynchronously; its listener records a success with the type
    // "silent".
    this.signInClient.silentSignIn().addOnCompleteListener(new EpicActivity$9(this));
  }
  
  // a failed or cancelled sign-in leaves the account and its way ("silent" or "interactive") as they were
  public void SignedInGoogleGameServices(Task<GoogleSignInAccount> task, String signInType)
  {
    // getResult is read only on success, because on a failed task it throws.
    if (task.isSuccessful())
    {
      this.signInAccount = task.getResult();
      this.signInType = signInType;
    }
  }
}
