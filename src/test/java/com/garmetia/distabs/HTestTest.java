/*
 * Robolectric tests for the six hypothesis-test screens. Each test runs that screen's worked
 * example through the calcAndHelp helper, then breaks one field to get its range toast. Each
 * example is chosen so the test statistic comes out at a round value, 2.0 where possible. The
 * helper also checks how Calc and Help swap the background picture.
 */
package com.garmetia.distabs;

import static com.garmetia.distabs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen with the worked example of its own comments. */
@RunWith(RobolectricTestRunner.class)
public class HTestTest {

  /** Calc shows the score, Help clears it and brings the picture back; an empty field is refused. */
  private static Activity calcAndHelp(Class<? extends Activity> screen, int picture, String score, Object... idValues) {
    // A new screen must show its own picture behind the empty result box.
    Activity a = start(screen);
    assertEquals(picture, picture(a));
    type(a, idValues);
    click(a, "Calc");
    assertTrue(result(a), result(a).contains(score));
    // The expectation is that a successful Calc replaces the picture with a plain white background
    // so the text can be read.
    assertEquals(R.drawable.whitebk, picture(a));
    click(a, "Help");
    assertEquals("", result(a));
    assertEquals(picture, picture(a));
    // The first field is emptied to check the number toast. It is then set back, so the caller's
    // later check fails only on the field that caller changes.
    type(a, idValues[0], "");
    click(a, "Calc");
    assertToast("Sorry. Each field must hold a number.");
    type(a, idValues[0], idValues[1]);
    return a;
  }

  @Test
  public void oneMeanZ() {
    // Example: (52 - 50) / (4 / sqrt(16)) = 2, and P(Z <= 2) = 0.97724.
    Activity a = calcAndHelp(HTestuZActivity.class, R.drawable.htestumz, "Z = 2.0\nLeft Tail P(z <= 2.0)\n= 0.97724",
        R.id.buttonx1Bar, "52", R.id.buttonx2bar, "50", R.id.buttonx1Sigma, "4", R.id.buttonn1Num, "16");
    type(a, R.id.buttonx1Sigma, "0");
    click(a, "Calc");
    assertToast("Sorry. Z Denominator must be greater than 0.");
  }

  @Test
  public void oneMeanT() {
    Activity a = calcAndHelp(HTestuTActivity.class, R.drawable.htestumt, "t = 2.0\n",
        R.id.buttonx1Bar, "52", R.id.buttonx2bar, "50", R.id.buttonx1Sigma, "4", R.id.buttonn1Num, "16");
    type(a, R.id.buttonn1Num, "0");
    click(a, "Calc");
    assertToast("Sorry. n1 must be greater than 0.");
  }

  @Test
  public void oneProportionZ() {
    // Example: (0.6 - 0.5) / sqrt(0.5 * 0.5 / 100) = 0.1 / 0.05 = 2, which again gives 0.97724.
    Activity a = calcAndHelp(HTestuPActivity.class, R.drawable.htestupz, "= 0.97724",
        R.id.buttonp1Bar, "0.6", R.id.buttonp2bar, "0.5", R.id.buttonn1Num, "100");
    type(a, R.id.buttonp1Bar, "0");
    click(a, "Calc");
    assertToast("Sorry. p1 must be greater than 0, or less than or equal to 1.");
  }

  @Test
  public void twoMeansZ() {
    // Example: (12 - 2) / sqrt(36 / 4 + 64 / 4) = 10 / 5 = 2.
    Activity a = calcAndHelp(HTestPZActivity.class, R.drawable.htestpopmz, "Z = 2.0\nLeft Tail P(z <= 2.0)\n= 0.97724",
        R.id.buttonx1Bar, "12", R.id.buttonx2bar, "2", R.id.buttonx1Sigma, "6", R.id.buttonx2Sigma, "8",
        R.id.buttonn1Num, "4", R.id.buttonn2Num, "4");
    type(a, R.id.buttonn2Num, "0");
    click(a, "Calc");
    assertToast("Sorry. n2 must be greater than 0.");
  }

  @Test
  public void twoMeansT() {
    Activity a = calcAndHelp(HTestPTActivity.class, R.drawable.htestpopmt, "t = 2.0\n",
        R.id.buttonx1Bar, "12", R.id.buttonx2bar, "2", R.id.buttonx1Sigma, "6", R.id.buttonx2Sigma, "8",
        R.id.buttonn1Num, "4", R.id.buttonn2Num, "4");
    // With both sigmas 0, the denominator of the statistic is 0, and the screen is expected to
    // refuse it.
    type(a, R.id.buttonx1Sigma, "0", R.id.buttonx2Sigma, "0");
    click(a, "Calc");
    assertToast("Sorry. Z Denominator must be greater than 0.");
  }

  @Test
  public void twoProportionsPooledZ() {
    // The pooled p is 0.55. 0.1 / sqrt(0.55 * 0.45 * (1/100 + 1/100)) = 0.1 / 0.070356, which is
    // about 1.4213.
    Activity a = calcAndHelp(HTestPPActivity.class, R.drawable.htestpoppz, "z = 1.4213",
        R.id.buttonp1Bar, "0.6", R.id.buttonp2bar, "0.5", R.id.buttonn1Num, "100", R.id.buttonn2Num, "100");
    type(a, R.id.buttonp2bar, "1.5");
    click(a, "Calc");
    assertToast("Sorry. p2 must be greater than 0, or less than or equal to 1.");
  }
}
