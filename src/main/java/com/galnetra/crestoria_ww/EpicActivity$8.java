/*
 * Creates, positions and loads the activity's single web view, or closes it when run with a null
 * URL while one is open. In mode 0 the view sits inside a PopupWindow anchored to a full-screen
 * layout added to the content view; in any other mode it is added straight to the WindowManager as
 * an attached dialog window. The view, popup and last URL are kept on the activity, so a later run
 * with a null URL tears down what an earlier run built. A run with a non-null URL while a view is
 * already open does nothing.
 */
package com.galnetra.crestoria_ww;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

class EpicActivity$8
  implements Runnable
{
  final EpicActivity activity;
  /**
   * 0 selects the popup; any other value selects the WindowManager window, and 1 also turns on
   * back-key history handling and page focusing in the view and its client.
   */
  final int mode;
  /**
   * Width, height and top-left position in pixels; each is truncated to int when applied.
   */
  final float width;
  final float height;
  final float x;
  final float y;
  final String url;
  
  EpicActivity$8(EpicActivity activity, int mode, float width, float height, float x, float y, String url)
  {
    this.activity = activity;
    this.mode = mode;
    this.width = width;
    this.height = height;
    this.x = x;
    this.y = y;
    this.url = url;
  }
  
  @Override
  public void run()
  {
    // Only one web view exists at a time; a non-null field means one is already showing.
    if (this.activity.webView == null)
    {
      this.activity.webView = new EpicActivity$8$1(this, this.activity);
      // the game shows through empty areas of the page
      this.activity.webView.setBackgroundColor(Color.TRANSPARENT);
      this.activity.webView.setWebViewClient(new EpicActivity$8$2(this));
      this.activity.webView.getSettings().setJavaScriptEnabled(true);
      // A wide viewport together with overview mode scales the page to fit the view's width.
      this.activity.webView.getSettings().setUseWideViewPort(true);
      this.activity.webView.getSettings().setLoadWithOverviewMode(true);
      this.activity.webView.setOnLongClickListener(new EpicActivity$8$3(this));
      if (this.mode == 0)
      {
        // show the web view in a popup anchored to a full-screen layout
        LinearLayout anchorLayout = new LinearLayout(this.activity);
        // The anchor must be attached to the content view before showAtLocation, which uses it to
        // reach the activity's window.
        this.activity.addContentView(anchorLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.activity.popupWindow = new PopupWindow(this.activity);
        // closing the popup also takes its anchor out of the content view
        this.activity.popupWindow.setOnDismissListener(() -> ((ViewGroup)anchorLayout.getParent()).removeView(anchorLayout));
        this.activity.popupWindow.setWidth((int)this.width);
        this.activity.popupWindow.setHeight((int)this.height);
        this.activity.popupWindow.setContentView(this.activity.webView);
        // x and y are offsets from the screen's top-left corner
        this.activity.popupWindow.showAtLocation(anchorLayout, Gravity.TOP | Gravity.LEFT, (int)this.x, (int)this.y);
        this.activity.popupWindow.update();
      }
      else
      {
        Point size = new Point(0, 0);
        this.activity.windowManager.getDefaultDisplay().getSize(size);
        // window coordinates are measured from the centre of the screen
        float offsetX = this.x - size.x * 0.5F + this.width * 0.5F;
        // Example: on a 1080x1920 screen, a 400x300 view at x=100, y=200 gives offsetX = 100 - 540
        // + 200 = -240 and offsetY = 200 - 960 + 150 = -610.
        float offsetY = this.y - size.y * 0.5F + this.height * 0.5F;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.x = ((int)offsetX);
        params.y = ((int)offsetY);
        params.height = ((int)this.height);
        params.width = ((int)this.width);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the view to the windows behind it, and the
        // two layout flags allow placement across the whole screen, even past its edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
          | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        this.activity.windowManager.addView(this.activity.webView, params);
      }
      // The cache is cleared before each first load so the page is fetched fresh.
      this.activity.webView.clearCache(true);
      this.activity.webView.loadUrl(this.url);
      return;
    }
    // a null URL closes the open web view
    if (this.url == null)
    {
      // The URL being shown is saved on the activity before the view is destroyed.
      this.activity.lastWebViewUrl = this.activity.webView.getUrl();
      // A non-null popup means mode 0 built the view; dismissing it also removes the anchor
      // through the dismiss listener.
      if (this.activity.popupWindow != null) {
        this.activity.popupWindow.dismiss();
      } else {
        this.activity.windowManager.removeView(this.activity.webView);
      }
      this.activity.webView.destroy();
      // Clearing both fields lets the next run build a fresh view.
      this.activity.webView = null;
      this.activity.popupWindow = null;
    }
  }
}
