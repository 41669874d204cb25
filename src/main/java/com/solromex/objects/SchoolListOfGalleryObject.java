/*
 * Serializable album entry with String albumId, gName and gImage set through setters, plus a
 * public isPortraitImage flag.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListOfGalleryObject implements Serializable {
    /**
     * Has no accessors; it is read and written directly and stays false, Java's default, until a
     * caller assigns it.
     */
    public boolean isPortraitImage;
    String albumId;
    String gName;
    String gImage;

    public SchoolListOfGalleryObject() {
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgImage() {
        return gImage;
    }

    public void setgImage(String gImage) {
        this.gImage = gImage;
    }
}
