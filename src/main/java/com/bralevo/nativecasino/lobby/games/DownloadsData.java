/*
 * Holds a download link and a version read from a JSON object, and carries them through a Parcel.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadsData implements Parcelable {

    private String commonLink, version;

    /**
     * Both "common_link" and "version" are required; getString throws JSONException if either is
     * missing.
     */
    DownloadsData(final JSONObject jsonObject) throws JSONException {
        super();
        commonLink = jsonObject.getString("common_link");
        version = jsonObject.getString("version");
    }

    public String getCommonLink() {
        return commonLink;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(commonLink);
        dest.writeString(version);
    }

    public static final Creator CREATOR = new DownloadsDataCreator();

    /**
     * Reads the fields in the order writeToParcel writes them, link then version; changing one
     * order needs the same change in the other.
     */
    protected DownloadsData(final Parcel in) {
        commonLink = in.readString();
        version = in.readString();
    }
}
