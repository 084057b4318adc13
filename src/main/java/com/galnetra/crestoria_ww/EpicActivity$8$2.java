package com.galnetra.crestoria_ww;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class EpicActivity$8$2
  extends WebViewClient
{
  final EpicActivity$8 webViewTask;
  
  EpicActivity$8$2(EpicActivity$8 webViewTask)
  {
    super();
    this.webViewTask = webViewTask;
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    if (this.webViewTask.mode == 1) {
      // 130 is the downward focus direction. Focusing the page after each load lets it receive
      // keys such as back.
      view.requestFocus(130);
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    Uri uri = Uri.parse(url);
    // Mail links are never loaded in the view. If no app can send them, they are dropped without
    // notice.
    if ("mailto".equals(uri.getScheme()))
    {
      Intent sendIntent = new Intent("android.intent.action.SENDTO", uri);
      if (sendIntent.resolveActivity(this.webViewTask.activity.getPackageManager()) != null) {
        this.webViewTask.activity.startActivity(sendIntent);
      }
      return true;
    }
    // PDFs and the Adobe site are opened in an external app
    if ((!"www.adobe.co.jp".equals(uri.getHost())) && (url.indexOf(".pdf") == -1)) {
      // Returning false lets the web view load the URL itself. Any URL containing ".pdf", even in
      // its query, goes external.
      return false;
    }
    Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
    if (viewIntent.resolveActivity(this.webViewTask.activity.getPackageManager()) != null) {
      this.webViewTask.activity.startActivity(viewIntent);
    }
    return true;
  }
}
