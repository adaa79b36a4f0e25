/*
 * Holds the two URLs of one wallpaper, a thumbnail and a full image, each replaceable through its
 * setter. Values are stored as given, with no checks.
 */
package com.lanlania.wallpapershd4k.object;

public class ObjectWall {

    private String urlThumb;
    private String urlImg;

    public ObjectWall(String urlThumb, String urlImg) {
        this.urlThumb = urlThumb;
        this.urlImg = urlImg;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
