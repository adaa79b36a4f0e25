/*
 * Two-stage callback: one hook before a task runs and one that receives its string result.
 */
package com.lanlania.wallpapershd4k.event;

public interface OnJsonHtmlListener {
    void onPreExecuteJsonListener();

    void onPostExecuteJsonListener(String rs);
}
