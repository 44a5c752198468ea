/*
 * Holds a list of banner entries that both BaseBannerInfo banner views and Android Parcels can
 * use. Each ListBean writes its fields in a fixed order, with a presence byte before every
 * nullable Integer. The Parcel constructor reads them back in that same order. bannerUrl feeds the
 * banner image, while the banner title is always empty.
 */
package com.sylera.pocketradio.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.List;

public class FeedImgBannerResult {

    public List<ListBean> list;


    /**
     * One banner entry; imgUrl and bannerUrl are separate fields, and only bannerUrl reaches the
     * banner view.
     */
    public static class ListBean implements Parcelable, BaseBannerInfo {
        public Integer id;

        /**
         * A null id is replaced by 0 and stored in the field before being returned.
         */
        public Integer getId() {
            if (id == null) id = new Integer(0);
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer type;
        public String name;
        public String defaultContent;
        public String imgUrl;
        public Integer sort;
        public Integer status;
        public String cartoonStyle;

        public Integer isBanner;
        public String bannerUrl;
        public Integer bannerSort;

        /**
         * Not written to the parcel, so a bean rebuilt from a Parcel always starts with isSelected
         * false.
         */
        public boolean isSelected;


        public ListBean() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every
         * later value.
         */
        protected ListBean(Parcel in) {
            // A byte of 0 means the Integer was null; any other byte means an int follows. For
            // example, an id of 7 is written as byte 1 then int 7 and read back as 7.
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            if (in.readByte() == 0) {
                type = null;
            } else {
                type = in.readInt();
            }
            // Strings take no presence byte because Parcel string reads and writes carry null on
            // their own.
            name = in.readString();
            defaultContent = in.readString();
            imgUrl = in.readString();
            if (in.readByte() == 0) {
                sort = null;
            } else {
                sort = in.readInt();
            }
            if (in.readByte() == 0) {
                status = null;
            } else {
                status = in.readInt();
            }
            cartoonStyle = in.readString();
            if (in.readByte() == 0) {
                isBanner = null;
            } else {
                isBanner = in.readInt();
            }
            bannerUrl = in.readString();
            if (in.readByte() == 0) {
                bannerSort = null;
            } else {
                bannerSort = in.readInt();
            }
        }

        /**
         * Lets Android rebuild single ListBean instances and arrays from a Parcel through the
         * protected constructor.
         */
        public static final Creator<FeedImgBannerResult.ListBean> CREATOR = new Creator<FeedImgBannerResult.ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must stay identical to the read order in the Parcel constructor.
         * Adding, removing or reordering a field on one side only corrupts every value after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            writeNullableInt(dest, id);
            writeNullableInt(dest, type);
            dest.writeString(name);
            dest.writeString(defaultContent);
            dest.writeString(imgUrl);
            writeNullableInt(dest, sort);
            writeNullableInt(dest, status);
            dest.writeString(cartoonStyle);
            writeNullableInt(dest, isBanner);
            dest.writeString(bannerUrl);
            writeNullableInt(dest, bannerSort);
        }

        // Writes the presence marker the parcel constructor reads before each Integer
        private static void writeNullableInt(Parcel dest, Integer value) {
            if (value == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(value);
            }
        }

        /**
         * Supplies bannerUrl, not imgUrl, as the image the banner loads.
         */
        @Override
        public Object getXBannerUrl() {
            return bannerUrl;
        }

        /**
         * Always returns an empty string, so banners built from this list carry no caption.
         */
        @Override
        public String getXBannerTitle() {
            return "";
        }
    }
}
