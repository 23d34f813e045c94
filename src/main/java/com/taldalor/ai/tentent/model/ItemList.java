/*
 * Holds one item_list entry of a recognition reply as plain fields with getters and setters.
 * GeneralModel.Data carries an array of these.
 */
package com.taldalor.ai.tentent.model;

/**
 * One entry of item_list: the field name, its recognized text, its boxes and its characters.
 */
public class ItemList {
    private String item;
    private String itemstring;
    /**
     * Both arrays are null until their setters are called, and the getters return the arrays
     * themselves, not copies.
     */
    private ItemCoord[] itemcoord;
    private ItemWords[] words;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemstring() {
        return itemstring;
    }

    public void setItemstring(String itemstring) {
        this.itemstring = itemstring;
    }

    public ItemCoord[] getItemcoord() {
        return itemcoord;
    }

    public void setItemcoord(ItemCoord[] itemcoord) {
        this.itemcoord = itemcoord;
    }

    public ItemWords[] getWords() {
        return words;
    }

    public void setWords(ItemWords[] words) {
        this.words = words;
    }
}
