/*
 * Robolectric tests for the probability table screens and the inverse table. They check computed
 * tails against closed forms that can be worked by hand, and check each screen's range and parse
 * toasts. The inverse screen is started from the main menu's own intent.
 */
package com.garmetia.distabs;

import static com.garmetia.distabs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

  /** The probability after the last "= " of the result. */
  private static double tail(Activity a) {
    String text = result(a);
    // The text after the last "= " is parsed, so the probability must be the final item in the
    // result.
    return Double.parseDouble(text.substring(text.lastIndexOf("= ") + 2));
  }

  @Test
  public void binomialGivesCumulativeAndPointProbabilitiesAndRejectsBadP() {
    Activity a = start(BinomDistActivity.class);
    // With n 10, p 0.5 and x 3, the cumulative probability is (1 + 10 + 45 + 120) / 1024 =
    // 0.171875 and the point probability is 120 / 1024.
    type(a, R.id.buttonN, "10", R.id.buttonP, "0.5", R.id.buttonX, "3");
    click(a, "Calc");
    assertTrue(result(a).contains("P(x <= 3)\n[n = 10; p = 0.5]\n= 0.171875"));
    assertTrue(result(a).contains("P(x = 3)\n[n = 10; p = 0.5]\n= 0.1171875"));
    type(a, R.id.buttonP, "1.5");
    click(a, "Calc");
    assertToast("Sorry. p must be from 0 to 1.");
    // p is set back first, so the x check is the one that fails when x is 11, above n 10.
    type(a, R.id.buttonP, "0.5", R.id.buttonX, "11");
    click(a, "Calc");
    assertToast("Sorry. x must be from 0 to n.");
    type(a, R.id.buttonN, "");
    click(a, "Calc");
    assertToast("Sorry. Each field must hold a number.");
  }

  @Test
  public void chiSquareGivesRightTail() {
    Activity a = start(CHISQActivity.class);
    // With 2 df the right tail is exp(-value / 2).
    type(a, R.id.buttonCS, "4", R.id.buttonCSDF, "2");
    click(a, "Calc");
    assertEquals(Math.exp(-2), tail(a), 1e-12);
    type(a, R.id.buttonCSDF, "0");
    click(a, "Calc");
    assertToast("Sorry. df must be greater than 0.");
    // A fractional df is expected to fail parsing, so it gets the number toast, not the range
    // toast.
    type(a, R.id.buttonCSDF, "2.5");
    click(a, "Calc");
    assertToast("Sorry. Each field must hold a number.");
  }

  @Test
  public void fGivesRightTail() {
    Activity a = start(FDistActivity.class);
    // With dfNum 2 the right tail is (1 + 2f/dfDenom)^(-dfDenom/2): 2.5^-2 here.
    type(a, R.id.buttondfNum, "2", R.id.buttondfDenom, "4", R.id.buttonF, "3");
    click(a, "Calc");
    // (1 + 2 * 3 / 4)^(-4 / 2) = 2.5^-2 = 0.16.
    assertEquals(0.16, tail(a), 1e-12);
    type(a, R.id.buttondfNum, "0");
    click(a, "Calc");
    assertToast("Sorry. df must be greater than 0.");
    type(a, R.id.buttonF, "");
    click(a, "Calc");
    assertToast("Sorry. Each field must hold a number.");
  }

  @Test
  public void inverseTablesFromMainMenuGiveZAndT() {
    Activity menu = start(DistabsActivity.class);
    click(menu, "Inverse");
    // The screen is built from the intent the menu queued, so it starts as a user's tap would
    // start it.
    Activity a = Robolectric.buildActivity(InvtblActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    type(a, R.id.buttonP, "0.975", R.id.buttondf, "10");
    click(a, "Calc");
    assertTrue(result(a).contains("= 1.95996"));
    assertTrue(result(a).contains("[df 10]\n= 2.22813"));
    // p 1 is excluded because its quantile would be infinite.
    type(a, R.id.buttonP, "1");
    click(a, "Calc");
    assertToast("Sorry. p must be greater than 0 and less than 1.");
    type(a, R.id.buttonP, "0.5", R.id.buttondf, "0");
    click(a, "Calc");
    assertToast("Sorry. df must be greater than 0.");
    type(a, R.id.buttonP, "");
    click(a, "Calc");
    assertToast("Sorry. Each field must hold a number.");
  }
}
