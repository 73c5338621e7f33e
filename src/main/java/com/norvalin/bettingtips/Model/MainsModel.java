/*
 * Holds one entry for MainsAdapter: a title, a description and a drawable resource id for its
 * image. Because it is Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.norvalin.bettingtips.Model;

import java.io.Serializable;

public class MainsModel  implements Serializable{
    private String Item;
    /**
     * A resource id, later passed to setImageResource.
     */
    private  int itemProfile;
    private String description;


    public MainsModel(String item, String description,int itemProfile) {
        this.Item = item;
        this.description = description;
        this.itemProfile = itemProfile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItem() {
        return Item;
    }

    public void setItem(String item) {
        this.Item = item;
    }

    public int getItemProfile() {
        return itemProfile;
    }

    public void setItemProfile(int itemProfile) {
        this.itemProfile = itemProfile;
    }
}
