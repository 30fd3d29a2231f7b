/*
 * Carries the settings for one generated QR code and lets them pass between Android components as
 * a Parcelable. The settings are a type number, the encoded contents, background and code colors,
 * and an optional caption with its own color and size. Colors are hex strings. Unless changed, the
 * background is transparent, the code is black and the caption is dark gray at size 16.
 * writeToParcel, readFromParcel and the Parcel constructor all use one fixed field order. Any
 * added or moved field must change in all three at the same position.
 */
package com.velnovex.zuji.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QrInfoBean implements Parcelable {
    private int type;
    private String contents;
    /**
     * The eight-digit #AARRGGBB form with alpha 00 makes the default background fully transparent.
     */
    private String bgColor = "#00000000";
    private String codeBgColor = "#000000";
    /**
     * Has no default, so it stays null until set; Parcel writeString and readString carry a null
     * through unchanged.
     */
    private String codeText;
    private String codeTextColor = "#333333";
    private int codeTextSize =16;

    public QrInfoBean(int type, String contents) {
        this.type = type;
        this.contents = contents;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getCodeBgColor() {
        return codeBgColor;
    }

    public void setCodeBgColor(String codeBgColor) {
        this.codeBgColor = codeBgColor;
    }

    public String getCodeText() {
        return codeText;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
    }

    public String getCodeTextColor() {
        return codeTextColor;
    }

    public void setCodeTextColor(String codeTextColor) {
        this.codeTextColor = codeTextColor;
    }

    public int getCodeTextSize() {
        return codeTextSize;
    }

    public void setCodeTextSize(int codeTextSize) {
        this.codeTextSize = codeTextSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.contents);
        dest.writeString(this.bgColor);
        dest.writeString(this.codeBgColor);
        dest.writeString(this.codeText);
        dest.writeString(this.codeTextColor);
        dest.writeInt(this.codeTextSize);
    }

    /**
     * Overwrites every field of an existing instance in the same order writeToParcel used. A
     * parcel written in any other layout gives shifted, mismatched fields.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.contents = source.readString();
        this.bgColor = source.readString();
        this.codeBgColor = source.readString();
        this.codeText = source.readString();
        this.codeTextColor = source.readString();
        this.codeTextSize = source.readInt();
    }

    /**
     * Called by CREATOR to rebuild an instance. Every value read here replaces the field default,
     * including null strings.
     */
    public QrInfoBean(Parcel in) {
        this.type = in.readInt();
        this.contents = in.readString();
        this.bgColor = in.readString();
        this.codeBgColor = in.readString();
        this.codeText = in.readString();
        this.codeTextColor = in.readString();
        this.codeTextSize = in.readInt();
    }

    /**
     * The Parcelable contract needs this static creator so the platform can rebuild single
     * instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<QrInfoBean> CREATOR = new Parcelable.Creator<QrInfoBean>() {
        @Override
        public QrInfoBean createFromParcel(Parcel source) {
            return new QrInfoBean(source);
        }

        @Override
        public QrInfoBean[] newArray(int size) {
            return new QrInfoBean[size];
        }
    };
}
