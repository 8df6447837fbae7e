/*
 * Test helpers that drive a screen the way a user would. start builds a screen and brings it up.
 * type fills boxes from id, value pairs. click finds a button by its text and runs its click
 * handler. result and picture read the result box. started and assertToast read what Robolectric
 * records about started intents and toasts.
 */
package com.garmetia.distabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user would: typing into fields and clicking the layout's buttons. */
class Screens {

  static <T extends Activity> T start(Class<T> screen) {
    // setup runs the lifecycle through to a resumed, visible screen, so onCreate's defaults are
    // already in the boxes.
    return Robolectric.buildActivity(screen).setup().get();
  }

  /** Clicks the button whose word is shown, so the layout's android:onClick is run. */
  static void click(Activity a, String word) {
    ArrayList<View> found = new ArrayList<>();
    a.findViewById(android.R.id.content).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
    // The first match in view-tree order is clicked. If nothing matches, get(0) throws.
    found.get(0).performClick();
  }

  /** Clicks a menu button and returns the screen that it started. */
  static Class<?> started(Activity a, String word) throws ClassNotFoundException {
    click(a, word);
    // Each call takes one queued intent off the shadow's queue. This is why it must follow its own
    // click.
    return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  /** Types each value into the field of the id before it: id, value, id, value... */
  static void type(Activity a, Object... idValues) {
    // The arguments must alternate between an Integer id and a String value. An odd count, or
    // values of the wrong type, throw.
    for (int i = 0; i < idValues.length; i += 2) {
      ((EditText) a.findViewById((Integer) idValues[i])).setText((String) idValues[i + 1]);
    }
  }

  static String result(Activity a) {
    return ((TextView) a.findViewById(R.id.editText1)).getText().toString();
  }

  /** The drawable behind the result box, or 0 where it has none. */
  static int picture(Activity a) {
    Drawable d = a.findViewById(R.id.editText1).getBackground();
    // Robolectric records which resource a drawable was made from, so the picture can be compared
    // to an R.drawable id.
    return d == null ? 0 : shadowOf(d).getCreatedFromResId();
  }

  static void assertToast(String text) {
    // Only the most recent toast is compared.
    assertEquals(text, ShadowToast.getTextOfLatestToast());
  }
}
