/*
 * Serializable holder for one module tile: a name, an int image value, a notification count and a
 * position, all filled through setters after the no-argument constructor. The three ints default
 * to 0 until set, so an unset count or position reads as 0.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TecherListModuleObject implements Serializable {
    String name;
    int image;
    int notiCount;
    int moduelPos;

    public TecherListModuleObject() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getNotiCount() {
        return notiCount;
    }

    public void setNotiCount(int notiCount) {
        this.notiCount = notiCount;
    }

    public int getModuelPos() {
        return moduelPos;
    }

    public void setModuelPos(int moduelPos) {
        this.moduelPos = moduelPos;
    }
}
