/*
 * Fetches a friend ranking list over HTTP on a background thread and hands the response string to
 * an IDispatcherCallback on the main thread. doInBackground goes through requestInBackground,
 * which gives e.a an e.a callback that runs requestRankFriendList; onPostExecute passes the
 * returned string to deliverResult. requestRankFriendList builds query parameters from intent
 * extras, writes a fresh key into the outer object's key field and uses that key for both the
 * request and the reply handling. A processed reply is also handed to cacheResult, which stores it
 * only when d.e() is true and the JSON errno is 0.
 */
package com.qihoo.gamecenter.sdk.social.plugin.e;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.login.plugin.i.d;
import com.qihoo.gamecenter.sdk.login.plugin.i.f;
import com.qihoo.gamecenter.sdk.login.plugin.i.m;
import com.qihoo.gamecenter.sdk.social.plugin.f.e;
import com.qihoo.gamecenter.sdk.social.plugin.f.g;
import com.qihoo.gamecenter.sdk.social.plugin.f.h;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GetRankFriendListTask extends AsyncTask<Void, Void, String>
{
  private static final String TAG = "Plugin.GetRankFriendListTask";

  /**
   * Supplies the context for every request and the key field that requestRankFriendList overwrites
   * on each run.
   */
  private final c outer;
  private final Intent intent;
  private final IDispatcherCallback callback;

  GetRankFriendListTask(c outer, Intent intent, IDispatcherCallback callback)
  {
    this.outer = outer;
    this.intent = intent;
    this.callback = callback;
  }

  private String requestRankFriendList(Intent intent)
  {
    // A true fetch_platform_friends extra picks the /rank/get? path; false or a missing extra
    // picks /rank/getapp?.
    boolean fetchPlatformFriends = intent.getBooleanExtra("fetch_platform_friends", false);
    String baseUrl = "https://relation.gamebox.360.cn/11"
        + (fetchPlatformFriends ? "/rank/get?" : "/rank/getapp?");
    List<f.a> params = new ArrayList<>();
    String appId = com.qihoo.gamecenter.sdk.social.plugin.f.b.a(this.outer.context, intent);
    String nonce = h.j();
    String topnid = intent.getStringExtra("topnid");
    String orderBy = intent.getStringExtra("orderby");
    String start = intent.getStringExtra("start");
    String count = intent.getStringExtra("count");
    String accessToken = d.h();
    params.add(new f.a("appid", appId));
    params.add(new f.a("nonce", nonce));
    params.add(new f.a("topnid", topnid));
    params.add(new f.a("start", start));
    params.add(new f.a("count", count));
    // A count of "10" parses to 10, which is below 20, so the method returns the 400 error string
    // and sends no request; a null or empty count skips this check and is sent as given.
    if (!TextUtils.isEmpty(count))
    {
      int countValue = 0;
      try
      {
        countValue = Integer.parseInt(count);
      }
      catch (Exception ignored)
      {
      }
      // An unparsable count is treated as 0 and rejected as well
      if (countValue < 20)
      {
        return h.b(400, "params count data is too small");
      }
    }
    // Only the exact string "0" gives ascending order; "1", any other value or a missing extra
    // gives descending.
    if (!TextUtils.isEmpty(orderBy) && "0".equals(orderBy))
    {
      params.add(new f.a("orderby", "asc"));
    }
    else
    {
      params.add(new f.a("orderby", "desc"));
    }
    List<f.a> extraParams = new ArrayList<>();
    extraParams.add(new f.a("access_token", accessToken));
    String sdkVer = f.e();
    extraParams.add(new f.a("sdkver", sdkVer));
    // The key is regenerated before the URL is built, because the same value goes to h.a, to the
    // request call and to h.b when the reply is processed.
    this.outer.key = h.h();
    String requestUrl = h.a(baseUrl, params, extraParams, extraParams, this.outer.key);
    String result = com.qihoo.gamecenter.sdk.login.plugin.d.b.a(this.outer.context, requestUrl, this.outer.key);
    g.a(TAG, "appid=" + appId);
    g.a(TAG, "nonce=" + nonce);
    g.a(TAG, "topnid=" + topnid);
    g.a(TAG, "start=" + start);
    g.a(TAG, "count=" + count);
    g.a(TAG, "orderby=" + orderBy);
    g.a(TAG, "sdkver = ", sdkVer);
    g.a(TAG, "url=" + requestUrl);
    g.a(TAG, "result=" + result);
    m response = h.b(TAG, this.outer.context, result, this.outer.key, requestUrl);
    // When h.b returns null or its b is null, the raw result string is returned unchanged and
    // nothing is cached.
    if (response != null && response.b != null)
    {
      c.a(this.outer.context, response.b);
      result = response.a();
      // A failure in this step is swallowed, so the result is still cached and returned.
      try
      {
        a.a(this.outer.context, this.outer.a(result), appId);
      }
      catch (Exception ignored)
      {
      }
      cacheResult(this.outer.context, intent, result);
    }
    return result;
  }

  private void cacheResult(Context context, Intent intent, String result)
  {
    // Nothing is cached unless d.e() is true and the result is non-empty.
    if (d.e())
    {
      String cacheKey = c.a.a(intent);
      if (!TextUtils.isEmpty(result))
      {
        // A result that is not JSON lands in the catch and is not cached; a JSON reply without
        // errno reads as -1 and is skipped without logging.
        try
        {
          // Only successful responses are cached
          if (new JSONObject(result).optInt("errno", -1) == 0)
          {
            com.qihoo.gamecenter.sdk.social.plugin.a.b.b(context, cacheKey);
            com.qihoo.gamecenter.sdk.social.plugin.a.b.a(context, cacheKey, result);
          }
        }
        catch (JSONException jsonException)
        {
          g.b(TAG,
              "GetRankListTask setCache error is " + jsonException.getLocalizedMessage());
          g.b(TAG, "", jsonException);
        }
      }
    }
  }

  protected String requestInBackground(Void... params)
  {
    return e.a(this.outer.context, new e.a()
    {
      @Override
      public String a()
      {
        return GetRankFriendListTask.this.requestRankFriendList(intent);
      }
    });
  }

  protected void deliverResult(String result)
  {
    // With a null callback the result is dropped; otherwise a null or empty result, for example
    // from a failed request, is replaced with a 400 error string before delivery.
    if (this.callback != null)
    {
      if (TextUtils.isEmpty(result))
      {
        g.a(TAG, "GetRankFriendListTask result is " + result);
        String error = h.b(400, "http request exception");
        this.callback.onFinished(error);
      }
      else
      {
        g.a(TAG, "GetRankFriendListTask result is " + result);
        this.callback.onFinished(result);
      }
    }
  }

  /**
   * Runs on the AsyncTask worker thread, so the network request stays off the main thread.
   */
  @Override
  protected String doInBackground(Void... params)
  {
    return requestInBackground(params);
  }

  /**
   * AsyncTask calls this on the main thread with the value doInBackground returned.
   */
  @Override
  protected void onPostExecute(String result)
  {
    deliverResult(result);
  }
}
