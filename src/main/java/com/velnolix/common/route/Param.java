/*
 * Carries route arguments as public string fields that fillFromUrl sets from a url's query
 * parameters, leaving any field whose parameter is missing or empty unchanged.
 */
package com.velnolix.common.route;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class Param implements Serializable {
  public String pageId;
  public String title;
  public String myUrl;

  public String vid;

  public String projectKey;
  /**
   * Filled from the query key "id", not "itemId".
   */
  public String itemId;

  // Copies every non-empty known query parameter of the url into its field.
  public void fillFromUrl(String url) {
    android.net.Uri uri = Uri.parse(url);
    // Each parameter is checked on its own, so one url can set some fields and leave the rest as
    // they were.
    if (uri != null) {
      String sPageId = uri.getQueryParameter("pageId");
      // For "?pageId=&title=Home", pageId keeps its earlier value and title becomes "Home".
      if (!TextUtils.isEmpty(sPageId)) {
        pageId = sPageId;
      }

      String sTitle = uri.getQueryParameter("title");
      if (!TextUtils.isEmpty(sTitle)) {
        title = sTitle;
      }
      String sMyUrl = uri.getQueryParameter("myUrl");
      if (!TextUtils.isEmpty(sMyUrl)) {
        myUrl = sMyUrl;
      }
      String svid = uri.getQueryParameter("vid");
      if (!TextUtils.isEmpty(svid)) {
        vid = svid;
      }
      String sProjectKey = uri.getQueryParameter("projectKey");
      if (!TextUtils.isEmpty(sProjectKey)) {
        projectKey = sProjectKey;
      }
      String sItemId = uri.getQueryParameter("id");
      if (!TextUtils.isEmpty(sItemId)) {
        itemId = sItemId;
      }
    }
  }
}
