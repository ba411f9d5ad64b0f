/*
 * Builds one tutorial page by inflating the layout stored at its position in the adapter's
 * pageLayouts, then makes the whole page react to taps.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BlackjackPageFragment extends Fragment {
	final BlackjackPagerAdapter adapter;
	final int position;

	BlackjackPageFragment(BlackjackPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// position must be a valid index into pageLayouts; with a null root the container's layout
		// params are not applied to the inflated view.
		View v = inflater.inflate(adapter.pageLayouts[position], null);
		v.setOnClickListener(new BlackjackPageClickListener(this));
        
        return v;
	}
} // end PageFragment
