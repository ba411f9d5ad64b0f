/*
 * Runnable that shows the owner's URI at currentIndex, advances the index with a wrap back to 0,
 * and reposts itself every itemCount seconds, so itemCount 3 gives 3000 ms.
 */
package com.bralevo.nativecasino.new_lobby;

import android.net.Uri;

class BannerRotator implements Runnable
{
	final PromotionsBannerView owner;

	BannerRotator(PromotionsBannerView promotionsbannerview)
	{
		owner = promotionsbannerview;
	}

	public void run()
	{
		owner.setImageUri((Uri)owner.uris.get(owner.currentIndex));
		owner.currentIndex = owner.currentIndex + 1;
		if(owner.currentIndex >= owner.uris.size())
			owner.currentIndex = 0;
		owner.postDelayed(this, owner.itemCount * 1000);
	}
}
