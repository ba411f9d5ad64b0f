/*
 * Checks that the hand-kept id tables (ViewIds, ResourceIds, DrawableIds, Dimens,
 * IntegerResources) hold the same numbers as the generated R classes, and that a pinned id still
 * resolves through the application's resources to the expected string and entry.
 */
package com.bralevo.nativecasino.resources;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import casino.android.everestcasino.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The generated R must keep the numbers the project's own id tables were compiled with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsMatchTheProjectTables() {
        assertEquals(ViewIds.action_bar_root, R.id.action_bar_root);
        assertEquals(ViewIds.ok_button, R.id.ok_button);
        assertEquals(ResourceIds.accept_string, R.string.accept_string);
        assertEquals(DrawableIds.background, R.drawable.background);
        assertEquals(Dimens.dialog_text_size, R.dimen.dialog_text_size);
        assertEquals(IntegerResources.abc_max_action_buttons, R.integer.abc_max_action_buttons);
        // This compares against the app package's own R, not the R imported above, so both
        // generated classes must give app_name the same number as ResourceIds.
        assertEquals(ResourceIds.app_name, com.bralevo.nativecasino.R.string.app_name);
    }

    @Test
    public void pinnedIdResolvesToItsValue() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Casino", context.getString(ResourceIds.app_name));
        // getResourceEntryName returns the entry's name, not its value, so this proves the pinned
        // number points at the dimen called dialog_text_size.
        assertEquals("dialog_text_size", context.getResources().getResourceEntryName(Dimens.dialog_text_size));
    }
}
