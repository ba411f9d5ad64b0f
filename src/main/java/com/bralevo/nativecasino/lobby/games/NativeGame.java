/*
 * Describes an installable native game in the lobby: names, slug, launching activity, icon and
 * artwork URIs, per-language texts, category positions, type, availability and demo flags, and
 * download data. The no-argument constructor leaves the package-private fields unset for direct
 * assignment; the Parcel constructor restores them from the layout that writeToParcel defines.
 * Sorting uses the game's position in its own main category, and equality and hashing both use
 * gameId.
 */
package com.bralevo.nativecasino.lobby.games;

import android.net.Uri;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NativeGame implements GameItem {
    String name, slug, activityName;
    Uri iconUri, logoUri, bannerUri, previewUri;
    Map positionsByCategory;
    Map titles;
    Map descriptions;
    String gameType;
    boolean available, demo;
    String gameId, description;
    Uri infoUri;
    DownloadsData downloads;

    @Override
    public int compareTo(final Object another) {
        return comparePosition((GameItem)another);
    }

    /**
     * Assigns nothing, so every field stays null or false until it is set through package access.
     */
    NativeGame() {
        super();
    }

    @Override
    public Uri getLogoUri() {
        return logoUri;
    }

    @Override
    public Uri getBannerUri() {
        return bannerUri;
    }

    public Uri getPreviewUri() {
        return previewUri;
    }

    @Override
    public Uri getInfoUri() {
        return infoUri;
    }

    public GameCategory getCategory() {
        // Picks the first non-Featured key in the map's iteration order.
        for (final Iterator iterator = positionsByCategory.keySet().iterator(); iterator.hasNext();) {
            final GameCategory category = (GameCategory)iterator.next();
            if (!category.equals(GameCategory.Featured)) {
                return category;
            }
        }

        // Unlike HtmlGame, which falls back to Slots, a game with no other category reports
        // Featured, so it is positioned within Featured.
        return GameCategory.Featured;
    }

    public String getId() {
        return gameId;
    }

    public Position getPosition(final GameCategory category) {
        return (Position)positionsByCategory.get(category);
    }

    @Override
    public String getActivityName() {
        // Returns the stored activity name, which varies per game, unlike HtmlGame's fixed name.
        return activityName;
    }

    public String getTitle(final String lang) {
        return (String)titles.get(lang);
    }

    public String getDescription(final String lang) {
        return (String)descriptions.get(lang);
    }

    public String getGameType() {
        return gameType;
    }

    public String getName() {
        return name;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isDemo() {
        return demo;
    }

    public DownloadsData getDownloads() {
        return downloads;
    }

    public boolean equals(final Object o) {
        // Equality rests on gameId only, matching hashCode; the other object's gameId must be
        // non-null.
        return o instanceof NativeGame && ((NativeGame)o).gameId.equals(gameId);
    }

    public int hashCode() {
        // A null gameId hashes to 0.
        return gameId != null ? gameId.hashCode() : 0;
    }

    public int comparePosition(final GameItem another) {
        // Games in different categories are compared by their positions alone, with categories
        // ignored; the sign comes from Position.differenceFrom.
        return getPosition(getCategory()).differenceFrom(another.getPosition(another.getCategory()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {

        // Layout: name, slug, activity name, the icon, logo, banner and preview URIs, then the
        // three maps as in HtmlGame, then game type, the available and demo flags, ID,
        // description, info URI and download data.
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(activityName);
        dest.writeParcelable(iconUri, 0);
        dest.writeParcelable(logoUri, 0);
        dest.writeParcelable(bannerUri, 0);
        dest.writeParcelable(previewUri, 0);
        dest.writeInt(positionsByCategory.size());
        for (final Iterator ite$4 = positionsByCategory.entrySet().iterator(); ite$4.hasNext();) {
        	final Map.Entry entry = (Map.Entry)ite$4.next();
            // A null category key goes out as -1 and comes back as null; any other key is written
            // as its GameCategory ordinal.
            dest.writeInt(entry.getKey() != null ? ((Enum) (entry.getKey())).ordinal() : -1);
            dest.writeParcelable((Position)entry.getValue(), flags);
        }

        dest.writeInt(titles.size());
        for (final Iterator ite$3 = titles.entrySet().iterator(); ite$3.hasNext();) {
        	final Map.Entry entry = (Map.Entry)ite$3.next();
            dest.writeString((String)entry.getKey());
            dest.writeString((String)entry.getValue());
        }

        dest.writeInt(descriptions.size());
        for (final Iterator ite$2 = descriptions.entrySet().iterator(); ite$2.hasNext();) {
        	final Map.Entry entry = (Map.Entry)ite$2.next();
            dest.writeString((String)entry.getKey());
            dest.writeString((String)entry.getValue());
        }


        dest.writeString(gameType);
        // Each boolean is written as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (demo ? 1 : 0));
        dest.writeString(gameId);
        dest.writeString(description);
        dest.writeParcelable(infoUri, 0);
        dest.writeParcelable(downloads, 0);
    }

    public static final Creator CREATOR = new NativeGameCreator();

    /**
     * Must read in exactly the order writeToParcel writes; a mismatch shifts every later field.
     */
    protected NativeGame(final Parcel in) {
        name = in.readString();
        slug = in.readString();
        activityName = in.readString();
        iconUri = in.readParcelable(Uri.class.getClassLoader());
        logoUri = in.readParcelable(Uri.class.getClassLoader());
        bannerUri = in.readParcelable(Uri.class.getClassLoader());
        previewUri = in.readParcelable(Uri.class.getClassLoader());

        final int positionsSize = in.readInt();
        positionsByCategory = new HashMap(positionsSize);
        for (int i = 0; i < positionsSize; ++i) {
            final int categoryOrdinal = in.readInt();
            // An ordinal outside GameCategory's range throws ArrayIndexOutOfBoundsException.
            final GameCategory category = categoryOrdinal == -1 ? null : GameCategory.values()[categoryOrdinal];
            positionsByCategory.put(category, in.readParcelable(Position.class.getClassLoader()));
        }

        final int titlesSize = in.readInt();
        titles = new HashMap(titlesSize);
        for (int i = 0; i < titlesSize; ++i) {
            titles.put(in.readString(), in.readString());
        }

        final int descriptionsSize = in.readInt();
        descriptions = new HashMap(descriptionsSize);
        for (int i = 0; i < descriptionsSize; ++i) {
            descriptions.put(in.readString(), in.readString());
        }

        gameType = in.readString();
        available = in.readByte() != 0;
        demo = in.readByte() != 0;
        gameId = in.readString();
        description = in.readString();
        infoUri = in.readParcelable(Uri.class.getClassLoader());
        // Download data is restored with DownloadsData's class loader, matching the
        // writeParcelable call.
        downloads = in.readParcelable(DownloadsData.class.getClassLoader());
    }

    public String toString() {
        // Returns the game ID, so a null gameId gives a null string representation.
        return getId();
    }


}
