/*
 * Pairs a file location string with a flag marking whether the file is live; both fields can be
 * changed after construction.
 */
package com.lanlania.wallpapershd4k.object;

public class ObjectFileWall {
    private String uriFile;
    private boolean isLive;

    public ObjectFileWall(String uriFile, boolean isLive) {
        this.uriFile = uriFile;
        this.isLive = isLive;
    }

    public String getUriFile() {
        return uriFile;
    }

    public void setUriFile(String uriFile) {
        this.uriFile = uriFile;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }
}
