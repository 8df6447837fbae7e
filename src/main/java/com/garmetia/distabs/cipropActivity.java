/*
 * Computes and shows a normal-approximation confidence interval for a proportion. onCreate raises
 * the keyboard, resets the inputs and writes them into the boxes. Calc parses the three boxes into
 * fields and range-checks them in order: p first, then n1, then cl. It derives z and the margin,
 * then replaces the report in editText1. Any rejected input shows a toast and returns with the
 * previous report untouched.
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

/**
 * Confidence interval for a proportion: p1Bar plus or minus z * sqrt(p1Bar (1 - p1Bar) / n1),
 * where z leaves (1 - cl) / 2 in each tail of the standard normal.
 */
public class cipropActivity extends Activity {
    double p1Bar = 0;           /* Sample proportion.  0 to 1.0. */
    int n1 = 0;                 /* Sample size. */
    double cl = 0;              /* Confidence level.  Above 0, below 1. */

    /**
     * These are derived by Calc and only echoed into the report.
     */
    double z = 0;
    double margin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ciprop);

        // Raises the keyboard on entry so the first field can be typed straight away.
        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        // These are reset on each start. p1Bar 0 passes the range check, so the first blocking
        // default is n1 0.
        p1Bar = 0;
        n1 = 0;
        cl = 0.95;

        EditText et = (EditText) findViewById(R.id.buttonp1Bar);
        String str = String.valueOf(p1Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonn1Num);
        str = String.valueOf(n1);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonCL);
        str = String.valueOf(cl);
        et.setText(str);
    }

    public void onButtonCalcClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        /* get values from edit boxes */
        EditText et = (EditText) findViewById(R.id.buttonp1Bar);
        // A box that is empty or not numeric makes parseDouble or parseInt throw, which the catch
        // below turns into a toast.
        String str = et.getText().toString();
        try {
            p1Bar = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonn1Num);
            str = et.getText().toString();
            n1 = Integer.parseInt(str);

            et = (EditText) findViewById(R.id.buttonCL);
            str = et.getText().toString();
            cl = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Sorry. Each field must hold a number.", Toast.LENGTH_LONG).show();
            return;
        }

        /* test range */
        if ((p1Bar < 0) || (p1Bar > 1)) {
            // Both ends are allowed. At 0 or 1, p1Bar * (1 - p1Bar) is 0, so the margin is 0 and
            // the interval collapses to the point.
            Toast.makeText(this, "Sorry. p must be from 0 to 1.", Toast.LENGTH_LONG).show();
            return;
        }

        // n1 is the divisor inside the square root, so it must be at least 1.
        if (n1 < 1) {
            Toast.makeText(this, "Sorry. n1 must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        // Both ends are excluded because cl 0 or 1 would put z at 0 or at infinity.
        if ((cl <= 0) || (cl >= 1)) {
            Toast.makeText(this, "Sorry. confidence must be greater than 0 and less than 1.", Toast.LENGTH_LONG).show();
            return;
        }

        /* do the calc */
        // Example: p1Bar 0.6, n1 100 and 0.95 give margin 1.95996 * sqrt(0.0024) = 0.09602.
        z = new NormalDistribution().inverseCumulativeProbability(1 - (1 - cl) / 2);
        // Example: 0.6 * 0.4 / 100 = 0.0024. Its square root 0.04899 times 1.95996 gives 0.09602.
        margin = z * Math.sqrt(p1Bar * (1 - p1Bar) / n1);

        String p1Str = "\nP = " + String.valueOf(p1Bar);
        String n1Str = "\nn1 = " + String.valueOf(n1);
        String clStr = "\nConfidence = " + String.valueOf(cl);
        String zStr = "\n\nz = " + String.valueOf(z);
        String marginStr = "\nMargin = " + String.valueOf(margin);
        // The interval is not clipped to 0 to 1, so a small n1 near the ends can print a bound
        // outside that range.
        String ciStr = "\n\nInterval " + String.valueOf(p1Bar - margin) + " to " + String.valueOf(p1Bar + margin);

        TextView tv = (TextView) findViewById(R.id.editText1);
        // The title replaces the previous report, and the lines below are appended to it.
        tv.setText("\nConfidence Interval for Proportion.");
        tv.append("\nResults:");
        tv.append(p1Str);
        tv.append(n1Str);
        tv.append(clStr);
        tv.append(zStr);
        tv.append(marginStr);
        tv.append(ciStr);
    }
}
