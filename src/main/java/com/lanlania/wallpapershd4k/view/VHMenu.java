/*
 * Keeps a menu row's views for RecyclerView, looked up once when the holder is created.
 */
package com.lanlania.wallpapershd4k.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlania.wallpapershd4k.R;
import com.textviewcustom.libtypefacetextview.TypefaceTextView;

public class VHMenu extends RecyclerView.ViewHolder {

    public RelativeLayout rlMenu;
    public LinearLayout llMenu;
    public TypefaceTextView txtName;

    public VHMenu(View itemView) {
        super(itemView);

        // The casts need the layout's views with these ids to be of these types, or a
        // ClassCastException is thrown.
        rlMenu = (RelativeLayout) itemView.findViewById(R.id.rl_menu);
        llMenu = (LinearLayout) itemView.findViewById(R.id.ll_menu);
        txtName = (TypefaceTextView) itemView.findViewById(R.id.txt_name);
    }
}
