/*
 * Decides where links clicked in the web view open: mailto links go to a mail app, PDFs and one
 * listed host go to an external viewer, and any other URL loads in the web view itself.
 */
package com.galnetra.crestoria_ww;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class EpicActivity$8$2
  extends WebViewClient
{
  final EpicActivity$8 webViewTask;
  
  EpicActivity$8$2(EpicActivity$8 webViewTask)
  {
    this.webViewTask = webViewTask;
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    if (this.webViewTask.mode == 1) {
      // Focusing the page after each load lets it receive keys such as back.
      view.requestFocus(View.FOCUS_DOWN);
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    Uri uri = Uri.parse(url);
    if ("mailto".equals(uri.getScheme()))
    {
      Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
      // If no installed app can handle the intent, the link is still consumed and nothing opens.
      if (sendIntent.resolveActivity(this.webViewTask.activity.getPackageManager()) != null) {
        this.webViewTask.activity.startActivity(sendIntent);
      }
      return true;
    }
    // PDFs and the Adobe site are opened in an external app
    if ((!"www.adobe.co.jp".equals(uri.getHost())) && (url.indexOf(".pdf") == -1)) {
      // Returning false lets the web view load the URL itself.
      return false;
    }
    // Reaching here means the host is the listed one or ".pdf" appears anywhere in the URL,
    // including a query such as page?file=a.pdf.
    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
    if (viewIntent.resolveActivity(this.webViewTask.activity.getPackageManager()) != null) {
      this.webViewTask.activity.startActivity(viewIntent);
    }
    return true;
  }
}
