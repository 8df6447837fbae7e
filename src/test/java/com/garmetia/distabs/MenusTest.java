/*
 * Robolectric tests for the menu screens. Each click is paired with the intent it queued, so the
 * test can check which screen class a button starts. The last test checks a picture setting made
 * on the About screen, which changes the background of table screens started afterwards.
 */
package com.garmetia.distabs;

import static com.garmetia.distabs.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

  @Test
  public void mainMenuStartsEachSectionAndExitFinishes() throws Exception {
    // started clicks a button and takes the next queued intent, so each assertion consumes exactly
    // the intent its own click produced.
    Activity a = start(DistabsActivity.class);
    assertEquals(TblmenuActivity.class, started(a, "Probability"));
    assertEquals(InvtblActivity.class, started(a, "Inverse"));
    assertEquals(CIActivity.class, started(a, "Confidence"));
    assertEquals(SUActivity.class, started(a, "One-Sample"));
    assertEquals(ISActivity.class, started(a, "Two-Sample"));
    assertEquals(AboutActivity.class, started(a, "About"));
    // Exit is expected to finish the menu rather than start anything.
    click(a, "Exit");
    assertTrue(a.isFinishing());
  }

  @Test
  public void tablesMenuStartsEachTable() throws Exception {
    Activity a = start(TblmenuActivity.class);
    assertEquals(BinomDistActivity.class, started(a, "Binomial"));
    assertEquals(CHISQActivity.class, started(a, "Chi-Square"));
    assertEquals(FDistActivity.class, started(a, "F"));
  }

  @Test
  public void ciMenuStartsEachIntervalAndAboutAndExitFinishes() throws Exception {
    Activity a = start(CIActivity.class);
    assertEquals(cikActivity.class, started(a, "Sigma Known"));
    assertEquals(ciunkActivity.class, started(a, "Sigma Unknown"));
    assertEquals(cipropActivity.class, started(a, "Proportion"));
    assertEquals(AboutActivity.class, started(a, "About"));
    click(a, "Exit");
    assertTrue(a.isFinishing());
  }

  @Test
  public void oneSampleMenuStartsEachTest() throws Exception {
    Activity a = start(SUActivity.class);
    // The search matches on contained text, so a short fragment is enough. It must be picked so
    // that its first match is the intended button.
    assertEquals(HTestuZActivity.class, started(a, "z ("));
    assertEquals(HTestuTActivity.class, started(a, "t ("));
    assertEquals(HTestuPActivity.class, started(a, "Proportion"));
  }

  @Test
  public void twoSampleMenuStartsEachTest() throws Exception {
    Activity a = start(ISActivity.class);
    assertEquals(HTestPZActivity.class, started(a, "z ("));
    assertEquals(HTestPTActivity.class, started(a, "t ("));
    // "Two Proportions" is used rather than "Proportion", whose match is not pinned to that button
    // here.
    assertEquals(HTestPPActivity.class, started(a, "Two Proportions"));
  }

  @Test
  public void aboutFlagSetsThePictureOfTheNextTableScreens() {
    // The About screen is expected to show the build's version name in its result box.
    Activity about = start(AboutActivity.class);
    assertTrue(result(about).contains(BuildConfig.VERSION_NAME));
    click(about, "Picture");
    // The setting outlives the About screen, since each table screen started later reads it.
    assertEquals(R.drawable.binom3, picture(start(BinomDistActivity.class)));
    assertEquals(R.drawable.chisq3, picture(start(CHISQActivity.class)));
    assertEquals(R.drawable.fdist1, picture(start(FDistActivity.class)));
    // About itself shows a different picture from the three table screens.
    assertEquals(R.drawable.tdist4, picture(start(AboutActivity.class)));
    click(about, "No Background");
    // After "No Background", the result boxes are expected to have no drawable at all, which
    // picture reports as 0.
    assertEquals(0, picture(start(BinomDistActivity.class)));
    assertEquals(0, picture(start(CHISQActivity.class)));
    assertEquals(0, picture(start(FDistActivity.class)));
  }
}
