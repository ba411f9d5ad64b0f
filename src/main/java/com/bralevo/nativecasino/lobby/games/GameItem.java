/*
 * Common contract for lobby game entries, native and HTML, so they can be parceled, sorted, titled
 * per language and launched by activity name.
 */
package com.bralevo.nativecasino.lobby.games;

import android.net.Uri;
import android.os.Parcelable;

public interface GameItem extends Parcelable, Comparable {

    String getId();

    Uri getLogoUri();

    Uri getInfoUri();

    Uri getBannerUri();

    Uri getPreviewUri();

    GameCategory getCategory();

    String getTitle(String lang);

    String getDescription(String lang);

    Position getPosition(GameCategory category);

    String getActivityName();
}
