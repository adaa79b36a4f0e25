/*
 * Describes one menu entry with a title, a wallpaper URL and a clicked flag. The SerializedName
 * annotations fix the JSON keys Gson uses, so renaming a field does not change its key.
 */
package com.lanlania.wallpapershd4k.object;

import com.google.gson.annotations.SerializedName;

public class ObjectMenu {
    @SerializedName("titleMenu")
    private String titleMenu;

    @SerializedName("urlWall")
    private String urlWall;

    /**
     * The key stays isClickMenu for Gson even though the setter is named setClickMenu.
     */
    @SerializedName("isClickMenu")
    private boolean isClickMenu;

    public ObjectMenu(String titleMenu, String urlWall, boolean isClickMenu) {
        this.titleMenu = titleMenu;
        this.urlWall = urlWall;
        this.isClickMenu = isClickMenu;
    }

    public String getTitleMenu() {
        return titleMenu;
    }

    public void setTitleMenu(String titleMenu) {
        this.titleMenu = titleMenu;
    }

    public String getUrlWall() {
        return urlWall;
    }

    public void setUrlWall(String urlWall) {
        this.urlWall = urlWall;
    }

    public boolean isClickMenu() {
        return isClickMenu;
    }

    public void setClickMenu(boolean clickMenu) {
        isClickMenu = clickMenu;
    }
}
