/*
 * Parcelable settings for a web page screen: URL, title text, size, color and gravity, header and
 * navigation visibility, and back button image and behaviour. Instances come only from builder(),
 * whose inner Builder writes straight into one enclosing model, and they cross process or
 * component boundaries as a Parcel through CREATOR. writeToParcel and the Parcel constructor read
 * and write fields positionally, so the two must keep the same order.
 */
package com.almero.humiditrak.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewModel  implements Parcelable {

    private int backButtonImage;
    /**
     * Title starts empty, while url and titleColor stay null unless set.
     */
    private String title = "";
    private String url;
    private int titleSizeSp;
    private boolean isHeaderShown = true;
    private String titleColor;
    /**
     * Stays -1 until setTitleAlignment is called.
     */
    private int titleGravity = -1;
    private boolean isNavigationShown = false;
    private boolean isBackButtonInfluenceContent = false;

    /**
     * Creates the model first and returns a Builder bound to it. Every setter mutates that same
     * instance and build returns it, so repeated build calls return one object and setters called
     * after build still change it.
     */
    public static Builder builder(){
        return new WebViewModel().new Builder();
    }

    public int getBackButtonImage() {
        return backButtonImage;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getTitleGravity() {
        return titleGravity;
    }

    public int getTitleSizeSp() {
        return titleSizeSp;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBackButtonInfluenceContent() {
        return isBackButtonInfluenceContent;
    }

    public boolean isHeaderShown() {
        return isHeaderShown;
    }

    public boolean isNavigationShown() {
        return isNavigationShown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly. Each boolean is one byte, 1
        // for true, and backButtonImage goes last although it is declared first.
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.titleSizeSp);
        dest.writeByte(this.isHeaderShown ? (byte) 1 : (byte) 0);
        dest.writeString(this.titleColor);
        dest.writeInt(this.titleGravity);
        dest.writeByte(this.isNavigationShown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBackButtonInfluenceContent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.backButtonImage);
    }

    private WebViewModel() {
    }

    /**
     * Reads in writeToParcel's order, and any nonzero byte counts as true. Field initialisers run
     * first, but every field is then overwritten from the parcel.
     */
    protected WebViewModel(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.titleSizeSp = in.readInt();
        this.isHeaderShown = in.readByte() != 0;
        this.titleColor = in.readString();
        this.titleGravity = in.readInt();
        this.isNavigationShown = in.readByte() != 0;
        this.isBackButtonInfluenceContent = in.readByte() != 0;
        this.backButtonImage = in.readInt();
    }

    public static final Parcelable.Creator<WebViewModel> CREATOR = new Parcelable.Creator<WebViewModel>() {
        @Override
        public WebViewModel createFromParcel(Parcel source) {
            return new WebViewModel(source);
        }

        @Override
        public WebViewModel[] newArray(int size) {
            return new WebViewModel[size];
        }
    };

    public class Builder{

        public WebViewModel build(){
            return WebViewModel.this;
        }

        public Builder setTitle(String title) {
            WebViewModel.this.title = title;
            return this;
        }

        public Builder setTitleSizeSp(int titleSizeSp) {
            WebViewModel.this.titleSizeSp = titleSizeSp;
            return this;
        }

        public Builder setTitleColor(String titleColor) {
            WebViewModel.this.titleColor = titleColor;
            return this;
        }

        public Builder setUrl(String url) {
            WebViewModel.this.url = url;
            return this;
        }

        /**
         * Stores into titleGravity, which getTitleGravity returns.
         */
        public Builder setTitleAlignment(int titleGravity){
            WebViewModel.this.titleGravity = titleGravity;
            return this;
        }

        public Builder setHeaderShown(boolean headerShown) {
            WebViewModel.this.isHeaderShown = headerShown;
            return this;
        }

        public Builder setNavigationShown(boolean navigationShown) {
            WebViewModel.this.isNavigationShown = navigationShown;
            return this;
        }

        public Builder setBackButtonInfluenceContent(boolean backButtonInfluenceContent) {
            WebViewModel.this.isBackButtonInfluenceContent = backButtonInfluenceContent;
            return this;
        }

        public Builder setBackButtonImage(int backButtonImage){
            WebViewModel.this.backButtonImage = backButtonImage;
            return this;
        }

        /**
         * Private, so a Builder can only be obtained through builder().
         */
        private Builder() {
        }
    }
}
