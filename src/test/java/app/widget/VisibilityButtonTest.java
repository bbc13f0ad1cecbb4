/*
 * Checks that VisibilityButton keeps the visibility chosen through setVisibility apart from what
 * applyVisibility shows: applyVisibility with false changes only what is shown, while with true it
 * also records the new value as the user's choice.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisibilityButtonTest {

    @Test
    public void onlyTheUsersChoiceIsRemembered() {
        VisibilityButton button = new VisibilityButton(RuntimeEnvironment.getApplication());
        button.setVisibility(View.GONE);
        assertEquals(View.GONE, button.getUserSetVisibility());

        button.applyVisibility(View.VISIBLE, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, button.getUserSetVisibility());

        button.applyVisibility(View.INVISIBLE, true);
        assertEquals(View.INVISIBLE, button.getUserSetVisibility());
    }
}
