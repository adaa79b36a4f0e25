/*
 * Callback contract the adapters use to report menu taps, wallpaper taps and the position of each
 * bound wallpaper cell.
 */
package com.lanlania.wallpapershd4k.event;

import com.lanlania.wallpapershd4k.object.ObjectMenu;
import com.lanlania.wallpapershd4k.object.ObjectWall;

public interface OnClickItemListener {
    void onItemClickMenuListener(ObjectMenu objectMenu, int position);
    void onItemClickWallpaperListener(ObjectWall objectWall);
    void onMorePagerListener(int position);
}
