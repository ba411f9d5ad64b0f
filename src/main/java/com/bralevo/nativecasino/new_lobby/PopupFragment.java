/*
 * Base fragment whose close removes it, with the menu_fragment_out exit animation, from whichever
 * fragment manager holds it.
 */
package com.bralevo.nativecasino.new_lobby;

import android.support.v4.app.Fragment;

import casino.android.everestcasino.com.R;

public class PopupFragment extends Fragment {

    /**
     * Needs the fragment to be attached, since getActivity or getParentFragment supplies the
     * manager.
     */
    public void close() {
        Fragment parentFragment = getParentFragment();
        // uses the parent's child manager when nested, else the activity's manager
        (parentFragment == null ? getActivity().getSupportFragmentManager() : parentFragment.getChildFragmentManager()).beginTransaction()
                .setCustomAnimations(R.anim.empty, R.anim.menu_fragment_out)
                .remove(this)
                .commit();
    }
}
