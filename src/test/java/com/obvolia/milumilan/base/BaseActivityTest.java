/*
 * Robolectric tests of BaseActivity's bookkeeping. On create it must clear the window background
 * and join ActivityStack. On finish it must hide the soft keyboard and leave the stack, and a
 * recreate must drop the destroyed instance and list the new one.
 */
package com.obvolia.milumilan.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static List<?> listed() throws Exception {
        // The private activities list is read by reflection. The reference is live, so checks made
        // after finish or recreate see its current contents.
        Field field = ActivityStack.class.getDeclaredField("activities");
        field.setAccessible(true);
        return (List<?>) field.get(ActivityStack.getInstance());
    }

    @Test
    public void createDropsBackgroundAndFinishHidesKeyboardAndUnlists() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertNull(activity.getWindow().getDecorView().getBackground());
        List<?> listed = listed();
        assertTrue(listed.contains(activity));

        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the later check proves that finish hid it.
        keyboard.showSoftInput(activity.getWindow().getDecorView(), 0);
        activity.finish();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(listed.contains(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreateUnlistsTheDestroyedActivity() throws Exception {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity old = controller.get();
        // recreate destroys the old instance and creates a new one in the same controller, so the
        // stack must swap them.
        controller.recreate();
        List<?> listed = listed();
        assertFalse(listed.contains(old));
        assertTrue(listed.contains(controller.get()));
    }
}
