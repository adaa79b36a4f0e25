/*
 * Holds one page of wallpaper results: a list of ObjectWall entries and a pager value kept as a
 * string. The list is stored by reference as passed in, so changes made through the caller's
 * reference show here.
 */
package com.lanlania.wallpapershd4k.object;

import java.util.ArrayList;

public class ObjectJsonWallpaper {
    private ArrayList<ObjectWall> arrWallpaper;
    private String pager;

    public ObjectJsonWallpaper(ArrayList<ObjectWall> arrWallpaper, String pager) {
        this.arrWallpaper = arrWallpaper;
        this.pager = pager;
    }

    public ArrayList<ObjectWall> getArrWallpaper() {
        return arrWallpaper;
    }

    public void setArrWallpaper(ArrayList<ObjectWall> arrWallpaper) {
        this.arrWallpaper = arrWallpaper;
    }

    public String getPager() {
        return pager;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }
}
