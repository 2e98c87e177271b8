/*
 * Pairs an int image value with a display name; the int reads 0 and the name null until set.
 */
package com.valtefen.doctorexcelcare.model;

public class CategroiesImgName {
    private  int Image;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }
}
