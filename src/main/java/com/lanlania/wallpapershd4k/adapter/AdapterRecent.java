/*
 * Shows wallpaper thumbnails in RecyclerView cells, loading each entry's thumbnail URL with Glide,
 * center-cropped, and passing the tapped ObjectWall to the listener. Each bind also reports the
 * bound position through onMorePagerListener, so the listener can decide when to load more items.
 */
package com.lanlania.wallpapershd4k.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanlania.wallpapershd4k.R;
import com.lanlania.wallpapershd4k.event.OnClickItemListener;
import com.lanlania.wallpapershd4k.object.ObjectWall;
import com.lanlania.wallpapershd4k.view.VHRecent;

import java.util.ArrayList;

public class AdapterRecent extends RecyclerView.Adapter<VHRecent> {
    private Context context;
    private ArrayList<ObjectWall> arrWallpaper;
    private LayoutInflater inflater;
    private OnClickItemListener clickItemListener;

    public AdapterRecent(Context context, ArrayList<ObjectWall> arrWallpaper, OnClickItemListener clickItemListener) {
        this.context = context;
        this.arrWallpaper = arrWallpaper;
        this.clickItemListener = clickItemListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public VHRecent onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_img, parent, false);
        return new VHRecent(view);
    }

    @Override
    public void onBindViewHolder(VHRecent holder, int position) {
        final ObjectWall objectWall = arrWallpaper.get(position);

        // Glide ties the request to the context's lifecycle, and loading into a recycled view
        // replaces any earlier request for that view.
        Glide.with(context).load(objectWall.getUrlThumb())
                .centerCrop()
                .into(holder.imvWallpaper);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClickWallpaperListener(objectWall);
            }
        });
        // This runs on every bind, including rebinds when scrolling back, so the listener can
        // receive the same position more than once and must tolerate that.
        clickItemListener.onMorePagerListener(position);
    }

    @Override
    public int getItemCount() {
        return arrWallpaper.size();
    }

}
