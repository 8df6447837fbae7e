/*
 * One-sample z test comparing a sample mean with a given mean u when sigma is known, showing z and
 * its left-tail probability under the standard normal. onCreate zeroes the four boxes and shows
 * the help drawable. onButtonCalcClick parses the boxes into the fields, checks n1 and sigma,
 * switches to a white background and prints the inputs, z and P(Z ≤ z). onButtonHelpClick clears
 * the text and restores the drawable.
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

public class HTestuZActivity extends Activity {
    /**
     * Parsed input fields. A failed parse updates the boxes before the bad one and leaves the rest
     * as they were.
     */
    double x1Bar = 0;
    double x2Bar = 0;
    double x1Sigma = 0;
    int n1 = 0;

    double z = 0;
    double zDenom = 0;
    double xZ = 0;
    /**
     * Left-tail probability of the latest z. It keeps its earlier value if the library call
     * throws.
     */
    double lowerTail = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.htestuz);
        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Raises the keyboard on entry.
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        x1Bar = 0;
        x2Bar = 0;
        x1Sigma = 0;
        n1 = 0;

        EditText et = (EditText) findViewById(R.id.buttonx1Bar);
        String str = String.valueOf(x1Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonx2bar);
        str = String.valueOf(x2Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonx1Sigma);
        str = String.valueOf(x1Sigma);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonn1Num);
        str = String.valueOf(n1);
        et.setText(str);

        TextView tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestumz);

        z = (x1Bar - x2Bar) / (x1Sigma / Math.sqrt(n1));
    }

    /* process click of calc button */
    public void onButtonCalcClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the clicked view's window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        /* get values from edit boxes */
        EditText et = (EditText) findViewById(R.id.buttonx1Bar);
        String str = et.getText().toString();
        // Empty or non-numeric text makes these parses throw NumberFormatException, which gets a
        // Sorry toast.
        try {
            x1Bar = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonx2bar);
            str = et.getText().toString();
            x2Bar = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonx1Sigma);
            str = et.getText().toString();
            x1Sigma = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonn1Num);
            str = et.getText().toString();
            n1 = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Sorry. Each field must hold a number.", Toast.LENGTH_LONG).show();
            return;
        }

        /* test range */
        if (n1 < 1) {
            // n1 below 1 is refused, so √n1 below is at least 1.
            Toast.makeText(this, "Sorry. n1 must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        // With √n1 ≥ 1, this product is positive exactly when x1Sigma is positive, so zero or
        // negative sigmas stop at the check.
        zDenom = x1Sigma * Math.sqrt(n1);
        if (zDenom <= 0) {
            Toast.makeText(this, "Sorry. Z Denominator must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        TextView tv = (TextView) findViewById(R.id.editText1);
        // White background only after all checks pass; bad input leaves the earlier output
        // showing.
        tv.setBackgroundResource(R.drawable.whitebk);

        /* do the calc */
        z = (x1Bar - x2Bar) / (x1Sigma / Math.sqrt(n1));

        // z = (x̄ − u)/(σ/√n) above; x̄ = 52, u = 50, σ = 4, n = 16 give 2/1 = 2, and the standard
        // normal's left tail at 2 is about 0.977.
        NormalDistribution nd = new NormalDistribution();
        try {
            lowerTail = nd.cumulativeProbability(z);
        } catch (MathRuntimeException e) {
            // Only the stack trace is printed; the earlier lowerTail, zero at first, is what gets
            // shown.
            e.printStackTrace();
        }

        String zValueStr = "\nLeft Tail P(z <= " + String.valueOf(z) + ")\n= " + String.valueOf(lowerTail);
        String x1MeanStr = "\nx population mean = " + String.valueOf(x1Bar);
        // x2Bar appears as the distribution mean u.
        String uStr = "\nu distribution mean = " + String.valueOf(x2Bar);
        String x1SigmaStr = "\nSigma = " + String.valueOf(x1Sigma);
        String nStr = "\nn = " + String.valueOf(n1);
        String zStr = "\n\nZ = " + String.valueOf(z);

        /* establish plot box */
        tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        // The heading replaces the cleared text, and every appended piece starts with a newline.
        tv.setText("\nZ Score for Hypothesis distribution mean - sigma Known.");
        tv.append("\nResults:");
        tv.append("\n\n(u1 - u2) = 0");
        tv.append(x1MeanStr);
        tv.append(uStr);
        tv.append(x1SigmaStr);
        tv.append(nStr);
        tv.append(zStr);
        tv.append(zValueStr);
    }

    public void onButtonHelpClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        TextView tv = (TextView) findViewById(R.id.editText1);
        // Resetting text and background returns the view to its onCreate look; the fields are left
        // alone.
        tv.setText("");

        tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestumz);
    }
}
