/*
 * Holds the state of one item in an editing picker and can be passed as a Parcelable. The
 * constructor used decides which of three forms the item takes. The image form has a title, one or
 * two image ids and a type. The text-style form has a font type, text and background color ids and
 * a boxed flag. The color form has a color id, a color value and its own selection flag. Fields a
 * constructor doesn't set keep Java defaults of null, 0 or false. Selection setters let a picker
 * move the highlight between items.
 */
package com.velnovex.zuji.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShapeEditBean implements Parcelable {
    private String title;
    private int imgId;
    private int imgId2;
    private int type;
    /**
     * Selection flag for the image and text-style forms; the color-swatch constructor leaves it
     * false and records selection in isColorChoice instead.
     */
    private boolean isChoice;

    // ttf
    private boolean isBox;
    private String ttfType;
    private String textColorId;
    private String bgColorId;
    //color
    private int colorId;
    private String colorIdValue;
    private boolean isColorChoice;

    public ShapeEditBean(String title, int imgId, boolean isChoice) {
        this.title = title;
        this.imgId = imgId;
        this.isChoice = isChoice;
    }

    /**
     * The only non-parcel constructor that sets type; every other one leaves it 0.
     */
    public ShapeEditBean(int imgId, int type, boolean isChoice) {
        this.imgId = imgId;
        this.type = type;
        this.isChoice = isChoice;
    }

    /**
     * The only non-parcel constructor that sets imgId2, which otherwise stays 0.
     */
    public ShapeEditBean(String title, int imgId, int imgId2, boolean isChoice) {
        this.title = title;
        this.imgId = imgId;
        this.imgId2 = imgId2;
        this.isChoice = isChoice;
    }

    /**
     * The only non-parcel constructor that sets isBox. Note that isChoice comes before isBox in
     * the argument list.
     */
    public ShapeEditBean(String title, int imgId, boolean isChoice, boolean isBox) {
        this.title = title;
        this.imgId = imgId;
        this.isBox = isBox;
        this.isChoice = isChoice;
    }

    public ShapeEditBean(int imgId, boolean isChoice) {
        this.imgId = imgId;
        this.isChoice = isChoice;
    }

    /**
     * Text-style form with no title, so title stays null and getTitle returns null for it.
     */
    public ShapeEditBean(boolean isChoice, String bgColorId, String textColorId, String ttfType) {
        this.isChoice = isChoice;
        this.bgColorId = bgColorId;
        this.textColorId = textColorId;
        this.ttfType = ttfType;
    }

    public ShapeEditBean(String title, boolean isChoice, String bgColorId, String textColorId, String ttfType) {
        this.title = title;
        this.isChoice = isChoice;
        this.bgColorId = bgColorId;
        this.textColorId = textColorId;
        this.ttfType = ttfType;
    }

    /**
     * Color-swatch form: title, imgId and isChoice keep their defaults, and selection is tracked
     * only through isColorChoice.
     */
    public ShapeEditBean(int colorId, String colorIdValue, boolean isColorChoice) {
        this.isColorChoice = isColorChoice;
        this.colorIdValue = colorIdValue;
        this.colorId = colorId;
    }

    /**
     * Reads twelve values in exactly the order writeToParcel writes them. Each boolean arrives as
     * a byte, and any nonzero byte reads back as true. imgId2 and type come last, after isBox.
     */
    public ShapeEditBean(Parcel in) {
        this.title = in.readString();
        this.imgId = in.readInt();
        this.isChoice = in.readByte() != 0;
        this.colorId = in.readInt();
        this.colorIdValue = in.readString();
        this.isColorChoice = in.readByte() != 0;
        this.textColorId = in.readString();
        this.bgColorId = in.readString();
        this.ttfType = in.readString();
        this.isBox = in.readByte() != 0;
        this.imgId2 = in.readInt();
        this.type = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public boolean isBox() {
        return isBox;
    }

    public int getImgId() {
        return imgId;
    }

    public int getImgId2() {
        return imgId2;
    }

    public String getColorIdValue() {
        return colorIdValue;
    }

    public void setColorIdValue(String colorIdValue) {
        this.colorIdValue = colorIdValue;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(String textColorId) {
        this.textColorId = textColorId;
    }

    public String getBgColorId() {
        return bgColorId;
    }

    public void setBgColorId(String bgColorId) {
        this.bgColorId = bgColorId;
    }

    public String getTtfType() {
        return ttfType;
    }

    public void setTtfType(String ttfType) {
        this.ttfType = ttfType;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public boolean isColorChoice() {
        return isColorChoice;
    }

    public void setColorChoice(boolean colorChoice) {
        isColorChoice = colorChoice;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.imgId);
        dest.writeByte(this.isChoice ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colorId);
        dest.writeString(this.colorIdValue);
        dest.writeByte(this.isColorChoice ? (byte) 1 : (byte) 0);
        dest.writeString(this.textColorId);
        dest.writeString(this.bgColorId);
        dest.writeString(this.ttfType);
        dest.writeByte(this.isBox ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imgId2);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this creator so the platform can rebuild instances and arrays
     * from a parcel.
     */
    public static final Creator<ShapeEditBean> CREATOR = new Creator<ShapeEditBean>() {
        @Override
        public ShapeEditBean createFromParcel(Parcel in) {
            return new ShapeEditBean(in);
        }

        @Override
        public ShapeEditBean[] newArray(int size) {
            return new ShapeEditBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
