/*
 * One-sample proportion z test that compares a sample proportion p1 with a baseline p2, using the
 * baseline's standard error, and shows z and its left-tail standard normal probability. onCreate
 * zeroes the three boxes and shows the help drawable. onButtonCalcClick parses the boxes, checks
 * the ranges and the denominator, then writes the results on a white background. onButtonHelpClick
 * clears the output and restores the drawable.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class HTestuPActivity extends Activity {
    double p1Bar = 0;           /* Sample proportion.  Above 0 up to 1.0. */
    double p2Bar = 0;           /* Baseline.  0 to 1.0. */
    int n1 = 0;                 /* Test sample size. */

    double z = 0;               /* Z-Score from p1Bar, p2Bar and n1 */
    double zDenom = 0;          /* Denominator of Z-Test */
    /**
     * Not read or written by any method here.
     */
    double xt = 0;
    double lowerTail = 0;       /* Left-tail probability of z */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.htestup);

        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Brings up the keyboard as the screen opens.
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        p1Bar = 0;
        p2Bar = 0;
        n1 = 0;

        EditText et = (EditText) findViewById(R.id.buttonp1Bar);
        String str = String.valueOf(p1Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonp2bar);
        str = String.valueOf(p2Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonn1Num);
        str = String.valueOf(n1);
        et.setText(str);

        TextView tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestupz);
    }

    public void onButtonCalcClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the clicked view's window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        /* get values from edit boxes */
        EditText et = (EditText) findViewById(R.id.buttonp1Bar);
        String str = et.getText().toString();
        // Empty or non-numeric text makes these parses throw NumberFormatException, which gets a
        // Sorry toast.
        try {
            p1Bar = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonp2bar);
            str = et.getText().toString();
            p2Bar = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonn1Num);
            str = et.getText().toString();
            n1 = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Sorry. Each field must hold a number.", Toast.LENGTH_LONG).show();
            return;
        }

        /* test range */
        if ((p1Bar <= 0) || (p1Bar > 1)) {
            // p1 must lie in (0, 1]; a zero proportion is refused here.
            Toast.makeText(this, "Sorry. p1 must be greater than 0, or less than or equal to 1.", Toast.LENGTH_LONG).show();
            return;
        }

        /* test range */
        if ((p2Bar < 0) || (p2Bar > 1)) {
            // p2 may be anywhere in [0, 1] at this point. The ends 0 and 1 are caught later
            // because they make the denominator zero.
            Toast.makeText(this, "Sorry. p2 must be greater than 0, or less than or equal to 1.", Toast.LENGTH_LONG).show();
            return;
        }
  
        if (n1 < 1) {
            // At least one observation is needed since n1 divides inside the square root.
            Toast.makeText(this, "Sorry. n1 must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        // Standard error from the baseline alone: sqrt(p2(1 − p2)/n1). p2 = 0.5 and n1 = 100 give
        // sqrt(0.0025) = 0.05.
        zDenom = Math.sqrt(p2Bar*(1-p2Bar)/n1);

        if (zDenom <= 0) {
            // Reached when p2 is exactly 0 or 1; the toast lists the values used so the cause can
            // be seen.
            Toast.makeText(this, "Sorry. Z Denominator must be greater than 0.  " + String.valueOf(zDenom) + "," + String.valueOf(p2Bar) + "," + String.valueOf(n1) + "," + String.valueOf(n1) + "," + String.valueOf(p1Bar) + "," + String.valueOf(p2Bar), Toast.LENGTH_LONG).show();
            return;
        }

        TextView tv = (TextView) findViewById(R.id.editText1);
        // The white background is set only after all checks pass, so a rejected entry leaves the
        // old output showing.
        tv.setBackgroundResource(R.drawable.whitebk);

        /* do the calc */

        z = (p1Bar-p2Bar)/zDenom;
        
        // z = (p1 − p2)/zDenom above; p1 = 0.55 with the example gives 0.05/0.05 = 1.0. The
        // standard normal's cumulativeProbability then gives P(Z ≤ 1.0) ≈ 0.841.
        NormalDistribution nd = new NormalDistribution();
        try {
            lowerTail = nd.cumulativeProbability(z);
        } catch (MathRuntimeException e) {
            // lowerTail keeps its previous value (zero at first) if the library throws, and that
            // value is what gets printed.
            e.printStackTrace();
        }

        String zValueStr = "\n\nLeft Tail P(z <= " + String.valueOf(z) + ")\n= " + String.valueOf(lowerTail);
        // The "P mean" and "Po mean" labels show the sample proportion and the baseline.
        String x1MeanStr = "\nP mean = " + String.valueOf(p1Bar);
        String x2MeanStr = "\nPo mean = " + String.valueOf(p2Bar);
        String n1Str = "\nn1 = " + String.valueOf(n1);
        String zStr = "\n\nz = " + String.valueOf(z);

        /* establish plot box */
        tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        // The heading replaces the cleared text, and every later piece starts with a newline.
        tv.setText("\nz Score for Hypothesis Test Proportion.");
        tv.append("\nResults:");
        tv.append("\n\n(u1 - u2) = 0");
        tv.append(x1MeanStr);
        tv.append(x2MeanStr);
        tv.append(n1Str);
        tv.append(zStr);
        tv.append(zValueStr);

    }

    /* process click of Help button */
    public void onButtonHelpClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        TextView tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        // Restores the same drawable onCreate set, undoing the white background from a calc.
        tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestupz);
    }
}
