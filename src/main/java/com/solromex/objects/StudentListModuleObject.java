package com.solromex.objects;

import java.io.Serializable;

public class StudentListModuleObject implements Serializable {
    String name;
    int image;
    int notiCount;
    int moduelPos;

    public StudentListModuleObject() {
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
