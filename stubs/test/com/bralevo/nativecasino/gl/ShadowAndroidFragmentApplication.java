package com.bralevo.nativecasino.gl;

import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric shadow (tests only) at libGDX's Android backend seam: the backend's GL surface needs
 * EGL, which Robolectric lacks, so the game handed to initializeForView runs in HeadlessGameHost
 * (HeadlessApplication + StubGL20) and a plain View that passes its touches to the game stands in
 * for the GL surface. Pause/resume of the fragment pause/resume the game; a finishing activity
 * ends the game loop (as the backend disposes the game then).
 */
@Implements(AndroidFragmentApplication.class)
public class ShadowAndroidFragmentApplication {

    @RealObject
    private AndroidFragmentApplication realFragment;
    private HeadlessGameHost host;

    @Implementation
    protected View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        host = HeadlessGameHost.start(realFragment.getActivity(), listener);
        View view = new View(realFragment.getActivity());
        view.setOnTouchListener(host.touchListener());
        return view;
    }

    @Implementation
    protected void onPause() {
        if (host != null) {
            host.pause(realFragment.getActivity() == null || realFragment.getActivity().isFinishing());
        }
        ReflectionHelpers.setField(realFragment, "mCalled", true); // what Fragment.onPause() does
    }

    @Implementation
    protected void onResume() {
        if (host != null) {
            host.resume();
        }
        ReflectionHelpers.setField(realFragment, "mCalled", true); // what Fragment.onResume() does
    }

    public HeadlessGameHost getHost() {
        return host;
    }
}
