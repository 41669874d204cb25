/*
 * Holds an int albumimg, an albumname and a portrait flag, all set together by the only
 * constructor; being Serializable, it can travel as one serialized object.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolGuestGalleryObject implements Serializable {
    int albumimg;
    String albumname;
    /**
     * Public and without accessors, so callers read and change it directly; only the constructor
     * sets it here.
     */
    public boolean isPortraitImage;

    public SchoolGuestGalleryObject(int albumimg, String albumname, boolean isPortraitImage) {
        this.albumimg = albumimg;
        this.albumname = albumname;
        this.isPortraitImage = isPortraitImage;
    }

    public int getAlbumimg() {
        return albumimg;
    }

    public String getAlbumname() {
        return albumname;
    }
}
