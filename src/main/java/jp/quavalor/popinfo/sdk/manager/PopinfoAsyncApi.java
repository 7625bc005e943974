/*
 * Runs message-store and network work inside PAsyncTask instances built with the caller's
 * PopinfoAsyncCallback, whose doInBackground result is the answer. fetchMessage, hasValue and
 * fetchUnreadCount first check for a popinfo ID and for active state. If either is missing, they
 * call the callback at once on the caller's thread with a fallback of null, false or -1, and start
 * no task. fetchNewPopinfoId and resolveRedirect run without that check. Caught errors in the
 * background become a null result.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.api.RequestNewIdRequest;
import jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback;

public final class PopinfoAsyncApi {

    public static void fetchMessage(final Context context, final long messageId,
            PopinfoAsyncCallback<String> callback) {
        // An empty ID or an inactive SDK short-circuits with null before any store access.
        if (TextUtils.isEmpty(Popinfo.getPopinfoId(context)) ||
                !PopinfoManager.isActive(context)) {
            callback.onResponse(null);
            return;
        }
        new PAsyncTask<String>(callback) {
            @Override
            public String doInBackground(Object... params) {
                return MessageStore.getMessage(context, messageId);
            }
        }.execute();
    }

    /**
     * The result is true when MessageStore.request returns any non-null value for the key. Before
     * initialization, it is false without a request.
     */
    public static void hasValue(final Context context, final String key,
                                PopinfoAsyncCallback<Boolean> callback) {
        if (TextUtils.isEmpty(Popinfo.getPopinfoId(context)) ||
                !PopinfoManager.isActive(context)) {
            callback.onResponse(false);
            return;
        }
                new PAsyncTask<Boolean>(callback) {
                    @Override
                    public Boolean doInBackground(Object... params) {
                        return MessageStore.request(context, key) != null;
                    }
                }.execute();
    }

    /**
     * Popinfo IDを新規発行する場合
     */
    public static void fetchNewPopinfoId(final Context context,
            PopinfoAsyncCallback<String> callback) {
        // Only IOException is caught and turned into null, so other exceptions from the request
        // are not handled here.
        new PAsyncTask<String>(callback) {
            @Override
            public String doInBackground(Object... params) {
                try {
                    RequestNewIdRequest requestNewId = new RequestNewIdRequest(context);
                    return requestNewId.execute();
                } catch (IOException e) {
                    return null;
                }
            }
        }.execute();
    }

    /**
     * With redirects disabled, the first response's Location header is returned instead of being
     * followed. A response without that header yields null. Any exception, including a malformed
     * URL, also yields null.
     */
    public static void resolveRedirect(final String url, PopinfoAsyncCallback<String> callback) {
        new PAsyncTask<String>(callback) {
            @Override
            public String doInBackground(Object... params) {
                try {
                    final HttpURLConnection connection =
                            (HttpURLConnection) new URL(url).openConnection();
                    connection.setInstanceFollowRedirects(false);
                    connection.connect();
                    return connection.getHeaderField("Location");
                } catch (Exception e) {
                    return null;
                }
            }
        }.execute();
    }

    public static void fetchUnreadCount(final Context context,
            PopinfoAsyncCallback<Integer> callback) {
        if (TextUtils.isEmpty(Popinfo.getPopinfoId(context)) ||
                !PopinfoManager.isActive(context)) {
            // The fallback is -1, not 0, so callers can tell "not initialized" apart from "no
            // unread messages".
            callback.onResponse(-1);
            return;
        }
        new PAsyncTask<Integer>(callback) {
            @Override
            public Integer doInBackground(Object... params) {
                // The request is issued for its effect on the store, and its return value is
                // discarded. The count is then read back from MessageStore.
                MessageStore.request(context, "unreadCount");
                return MessageStore.getUnreadCount(context);
            }
        }.execute();
    }
}
