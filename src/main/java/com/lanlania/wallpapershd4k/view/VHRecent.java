/*
 * Keeps the wallpaper ImageView of a recent-item row, found once when the holder is created, for
 * RecyclerView to reuse.
 */
package com.lanlania.wallpapershd4k.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanlania.wallpapershd4k.R;

public class VHRecent extends RecyclerView.ViewHolder {

    public ImageView imvWallpaper;

    public VHRecent(View itemView) {
        super(itemView);
        imvWallpaper = (ImageView) itemView.findViewById(R.id.imv_wallpaper);
    }
}
