/*
 * Shows menu entries as RecyclerView rows, highlighting entries whose click flag is set and
 * passing row taps on to the listener. Rows are inflated from item_menu. Each bind sets the title,
 * the colors and a new click listener that captures the entry and its position. The list is kept
 * by reference, so a flag changed elsewhere shows only once the adapter is notified and rebinds.
 */
package com.lanlania.wallpapershd4k.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlania.wallpapershd4k.R;
import com.lanlania.wallpapershd4k.event.OnClickItemListener;
import com.lanlania.wallpapershd4k.object.ObjectMenu;
import com.lanlania.wallpapershd4k.view.VHMenu;

import java.util.ArrayList;

public class AdapterMenu extends RecyclerView.Adapter<VHMenu> {
    private Context context;
    private ArrayList<ObjectMenu> arrMenu;
    private LayoutInflater inflater;
    private OnClickItemListener clickItemListener;

    public AdapterMenu(Context context, ArrayList<ObjectMenu> arrMenu, OnClickItemListener clickItemListener) {
        this.context = context;
        this.arrMenu = arrMenu;
        this.clickItemListener = clickItemListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public VHMenu onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_menu, parent, false);
        return new VHMenu(view);
    }

    @Override
    public void onBindViewHolder(VHMenu holder, final int position) {
        final ObjectMenu objectMenu = arrMenu.get(position);
        holder.txtName.setText(objectMenu.getTitleMenu());
        // Both branches set the background and the text color because a recycled holder keeps the
        // styling of the row it last showed, and the else branch resets it.
        if (objectMenu.isClickMenu()) {
            holder.llMenu.setBackgroundColor(Color.parseColor("#48466D"));
            holder.txtName.setTextColor(Color.WHITE);

        } else {
            holder.llMenu.setBackgroundColor(Color.TRANSPARENT);
            holder.txtName.setTextColor(Color.BLACK);
        }
        // A new listener is attached on every bind, so the position it reports is the one the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onItemClickMenuListener(objectMenu, position);
            }
        });

    }
    @Override
    public int getItemCount() {
        return arrMenu.size();
    }
}
