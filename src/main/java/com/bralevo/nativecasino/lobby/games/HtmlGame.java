/*
 * Describes an HTML5 game in the lobby: its ID, artwork URIs, per-language titles and
 * descriptions, a position for each category, and its HTML5 configuration. The no-argument
 * constructor assigns nothing, so the package-private fields stay unset until they are assigned
 * directly; the Parcel constructor fills them itself. Ordering compares each game's position in
 * its own main category. Every HTML game reports the same activity name.
 */
package com.bralevo.nativecasino.lobby.games;

import android.net.Uri;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HtmlGame implements GameItem {
    String gameId;
    Uri logoUri, bannerUri, previewUri;
    Map positionsByCategory;
    Map titles;
    Map descriptions;
    String subtitle;
    private Uri infoUri;
    HTML5ConfigData html5Config;


    @Override
    public int compareTo(final Object another) {
        return comparePosition((GameItem)another);
    }

    public HtmlGame(){};

    public String getId() {
        return gameId;
    }

    @Override
    public Uri getLogoUri() {
        return logoUri;
    }

    @Override
    public Uri getBannerUri() {
        return bannerUri;
    }

    @Override
    public Uri getPreviewUri() {
        return previewUri;
    }

    @Override
    public Uri getInfoUri() {
        return infoUri;
    }

    @Override
    public GameCategory getCategory() {
        // Returns the first key other than Featured in the map's iteration order, so when there
        // are several such keys the choice follows that order.
        for (final Iterator iterator = positionsByCategory.keySet().iterator(); iterator.hasNext();) {
            final GameCategory category = (GameCategory)iterator.next();
            if (!category.equals(GameCategory.Featured)) {
                return category;
            }
        }

        // A game listed only under Featured, or under no category, reports Slots.
        return GameCategory.Slots;
    }

    public String getTitle(final String lang) {
        // Returns null when no title exists for that language code.
        return (String)titles.get(lang);
    }

    public String getDescription(final String lang) {
        return (String)descriptions.get(lang);
    }

    public Position getPosition(final GameCategory category) {
        return (Position)positionsByCategory.get(category);
    }

    @Override
    public String getActivityName() {
        return "HtmlGameActivity";
    }

    public HTML5ConfigData getHtml5Config(){ return html5Config;}

    /**
     * Compares each game's position in its own getCategory, so two games in different categories
     * are still compared by position alone; the sign comes from Position.differenceFrom.
     */
    public int comparePosition(final GameItem another) {
        return getPosition(getCategory()).differenceFrom(another.getPosition(another.getCategory()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {

        // Layout: a count and (category ordinal, Position) pairs, a count and (key, value) title
        // pairs, the same for descriptions, then ID, subtitle, the logo, banner, preview and info
        // URIs, and the HTML5 config.
        dest.writeInt(positionsByCategory.size());
        for (final Iterator ite$3 = positionsByCategory.entrySet().iterator(); ite$3.hasNext();) {
        	final Map.Entry entry = (Map.Entry)ite$3.next();
            // A null category key is written as -1 and read back as null; ordinals tie the data to
            // GameCategory's declaration order.
            dest.writeInt(entry.getKey() != null ? ((Enum) (entry.getKey())).ordinal() : -1);
            dest.writeParcelable((Position)entry.getValue(), flags);
        }


        dest.writeInt(titles.size());
        for (final Iterator ite$2 = titles.entrySet().iterator(); ite$2.hasNext();) {
        	final Map.Entry entry = (Map.Entry)ite$2.next();
            dest.writeString((String)entry.getKey());
            dest.writeString((String)entry.getValue());
        }

        dest.writeInt(descriptions.size());
        for (final Iterator ite$1 = descriptions.entrySet().iterator(); ite$1.hasNext();) {
        	final Map.Entry entry = (Map.Entry)ite$1.next();
            dest.writeString((String)entry.getKey());
            dest.writeString((String)entry.getValue());
        }

        dest.writeString(gameId);
        dest.writeString(subtitle);
        dest.writeParcelable(logoUri, 0);
        dest.writeParcelable(bannerUri, 0);
        dest.writeParcelable(previewUri, 0);
        dest.writeParcelable(infoUri, 0);
        dest.writeParcelable(html5Config, 0);
    }

    public static final Creator CREATOR = new HtmlGameCreator();

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field needs the same
     * change on both sides.
     */
    protected HtmlGame(final Parcel in) {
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

        gameId = in.readString();
        subtitle = in.readString();
        logoUri = in.readParcelable(Uri.class.getClassLoader());
        bannerUri = in.readParcelable(Uri.class.getClassLoader());
        previewUri = in.readParcelable(Uri.class.getClassLoader());
        infoUri = in.readParcelable(Uri.class.getClassLoader());
        html5Config = in.readParcelable(HTML5ConfigData.class.getClassLoader());
    }

    public String toString() {
        return getId();
    }

    @Override
    public boolean equals(final Object o) {
        // Equality rests on gameId alone, and the receiver's gameId must be non-null.
        return o instanceof HtmlGame && gameId.equals(((HtmlGame)o).gameId);
    }


}
