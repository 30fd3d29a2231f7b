/*
 * Stores one swatch in a text color picker: an Android ARGB color int, a selected flag and an
 * isDefault flag. A static factory builds the preset palette.
 */
package com.velnovex.zuji.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class TextColorBean {
    private boolean isDefault;
    /**
     * Held as a boxed Integer, but getColor returns a primitive int. The value must therefore be
     * non-null whenever getColor is called.
     */
    private Integer color;
    private boolean isChoice;

    /**
     * isDefault keeps its false default with this constructor.
     */
    public TextColorBean(Integer color, boolean isChoice) {
        this.color = color;
        this.isChoice = isChoice;
    }

    public TextColorBean(boolean isDefault, Integer color, boolean isChoice) {
        this.isDefault = isDefault;
        this.color = color;
        this.isChoice = isChoice;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getColor() {
        return color;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    /**
     * Returns a new list of nine platform Color constants. Red comes first and is the only entry
     * selected. No entry is marked as default, because this factory uses only the two-argument
     * constructor.
     */
    public static List<TextColorBean> getTextColorList() {
        List<TextColorBean> list = new ArrayList<>();
        list.add(new TextColorBean(Color.RED, true));
        list.add(new TextColorBean(Color.WHITE, false));
        list.add(new TextColorBean(Color.GREEN, false));
        list.add(new TextColorBean(Color.BLACK, false));
        list.add(new TextColorBean(Color.MAGENTA, false));
        list.add(new TextColorBean(Color.YELLOW, false));
        list.add(new TextColorBean(Color.CYAN, false));
        list.add(new TextColorBean(Color.LTGRAY, false));
        list.add(new TextColorBean(Color.BLUE, false));
        return list;
    }

    @Override
    public String toString() {
        return "TextColor{" +
                "color=" + color +
                ", isChoice=" + isChoice +
                '}';
    }
}
