/*
 * A Parcelable record of one gallery image: its id, content Uri, album name, file path and an
 * orientation flag. writeToParcel and the Parcel constructor must write and read the fields in the
 * same order. CREATOR is the hook the platform uses to rebuild instances and arrays from a Parcel.
 */
package com.solromex.objects;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class AppCustomGalleryObject implements Parcelable {

    public long _id;
    public Uri uri;
    public String Albumname;
    public String imagePath;
    public boolean isPortraitImage;

    public AppCustomGalleryObject(long id, Uri uri, String Albumname, String imagePath, boolean isPortraitImage) {
        this._id = id;
        this.uri = uri;
        this.imagePath = imagePath;
        this.isPortraitImage = isPortraitImage;
        this.Albumname = Albumname;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order (id, uri, imagePath, Albumname, flag) differs from the constructor's argument
        // order and must match the Parcel constructor.
        out.writeLong(_id);
        out.writeParcelable(uri, flags);
        out.writeString(imagePath);
        out.writeString(Albumname);
        // The boolean is written as one byte, 1 or 0.
        out.writeByte((byte) (isPortraitImage ? 1 : 0));

    }

    protected AppCustomGalleryObject(Parcel in) {
        _id = in.readLong();
        // The Uri class loader lets readParcelable find the Uri's creator.
        uri = in.readParcelable(Uri.class.getClassLoader());
        imagePath = in.readString();
        Albumname = in.readString();
        // Any nonzero byte reads back as true.
        isPortraitImage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this public static final field named CREATOR.
     */
    public static final Creator<AppCustomGalleryObject> CREATOR = new Creator<AppCustomGalleryObject>() {
        @Override
        public AppCustomGalleryObject createFromParcel(Parcel in) {
            return new AppCustomGalleryObject(in);
        }

        @Override
        public AppCustomGalleryObject[] newArray(int size) {
            return new AppCustomGalleryObject[size];
        }
    };
}
