/*
 * Robolectric tests that drive the three confidence-interval screens through their boxes and Calc
 * button. They check the printed z or t, margin and bounds, and check each range toast. They rely
 * on the Screens helpers to type, click and read the result box. Unfilled boxes keep the defaults
 * onCreate wrote, so cl is 0.95 throughout.
 */
package com.garmetia.distabs;

import static com.garmetia.distabs.Screens.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CITest {

  /**
   * Each part must appear somewhere in the report. The full report is passed as the failure
   * message, so a mismatch shows what was printed.
   */
  private static void assertShows(Activity a, String... parts) {
    for (String part : parts) {
      assertTrue(result(a), result(a).contains(part));
    }
  }

  @Test
  public void meanSigmaKnownGivesZInterval() {
    Activity a = start(cikActivity.class);
    // Only mean, sigma and n1 are typed. cl stays at the 0.95 default, which gives z 1.95996 and
    // margin 10 * 1.95996 / 5.
    type(a, R.id.buttonx1Bar, "50", R.id.buttonx1Sigma, "10", R.id.buttonn1Num, "25");
    click(a, "Calc");
    assertShows(a, "z = 1.95996", "Margin = 3.91992", "Interval 46.0800", " to 53.9199");
  }

  @Test
  public void meanSigmaUnknownGivesTInterval() {
    Activity a = start(ciunkActivity.class);
    type(a, R.id.buttonx1Bar, "50", R.id.buttonx1Sigma, "10", R.id.buttonn1Num, "25");
    click(a, "Calc");
    // With 24 df, t is 2.06390, so the margin is 4.12780 and the bounds are 50 minus and plus
    // that.
    assertShows(a, "t = 2.06389", "[df 24]", "Margin = 4.12779", "Interval 45.8722", " to 54.1277");
  }

  @Test
  public void proportionGivesZInterval() {
    Activity a = start(cipropActivity.class);
    type(a, R.id.buttonp1Bar, "0.6", R.id.buttonn1Num, "100");
    click(a, "Calc");
    // 0.6 plus or minus 0.09602 gives these bounds.
    assertShows(a, "Margin = 0.09601", "Interval 0.50398", " to 0.69601");
  }

  @Test
  public void badInputsToastAndComputeNothing() {
    // With the defaults left in place, n1 0 is the first check to fail, so the n1 toast is
    // expected before the cl one.
    Activity k = start(cikActivity.class);
    click(k, "Calc");
    assertToast("Sorry. n1 must be greater than 0.");
    type(k, R.id.buttonn1Num, "25", R.id.buttonCL, "1");
    click(k, "Calc");
    assertToast("Sorry. confidence must be greater than 0 and less than 1.");
    Activity u = start(ciunkActivity.class);
    type(u, R.id.buttonn1Num, "1");
    click(u, "Calc");
    assertToast("Sorry. n1 must be greater than 1.");
    Activity p = start(cipropActivity.class);
    type(p, R.id.buttonp1Bar, "1.5", R.id.buttonn1Num, "100");
    click(p, "Calc");
    assertToast("Sorry. p must be from 0 to 1.");
    // The earlier screens are still alive, so they can be reused after others have started. An
    // empty box makes parsing throw, which yields the number toast.
    type(k, R.id.buttonCL, "");
    click(k, "Calc");
    assertToast("Sorry. Each field must hold a number.");
    type(u, R.id.buttonx1Sigma, "");
    click(u, "Calc");
    assertToast("Sorry. Each field must hold a number.");
    type(p, R.id.buttonn1Num, "");
    click(p, "Calc");
    assertToast("Sorry. Each field must hold a number.");
    // Every click in this test was refused before a report was written, so all three result boxes
    // stay empty.
    assertTrue(result(k).isEmpty() && result(u).isEmpty() && result(p).isEmpty());
  }
}
