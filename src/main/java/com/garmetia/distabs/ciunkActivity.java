/*
 * Computes and shows a t confidence interval for a mean when sigma is unknown. onCreate raises the
 * keyboard, resets the inputs and writes them into the boxes. Calc parses the four boxes into
 * fields, requires n1 of at least 2 and cl strictly inside 0 to 1. It takes t from a t
 * distribution with n1 - 1 degrees of freedom and replaces the report in editText1. A failed check
 * shows a toast and leaves the old report in place.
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

import org.apache.commons.math3.distribution.TDistribution;

/**
 * Confidence interval for a mean with unknown sigma: x1Bar plus or minus t * x1Sigma / sqrt(n1),
 * where x1Sigma is the sample sd and t leaves (1 - cl) / 2 in each tail of t with n1 - 1 df.
 */
public class ciunkActivity extends Activity {
    double x1Bar = 0;
    double x1Sigma = 0;
    int n1 = 0;
    double cl = 0;

    /**
     * These are derived by Calc, and the report shows them next to the inputs.
     */
    double t = 0;
    double margin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ciunk);
        // Raises the keyboard on entry so the first field can be typed straight away.
        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        // These reset on each start. n1 0 fails the size check, so a size must be typed before
        // Calc does anything.
        x1Bar = 0;
        x1Sigma = 0;
        n1 = 0;
        cl = 0.95;

        EditText et = (EditText) findViewById(R.id.buttonx1Bar);
        String str = String.valueOf(x1Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonx1Sigma);
        str = String.valueOf(x1Sigma);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonn1Num);
        str = String.valueOf(n1);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonCL);
        str = String.valueOf(cl);
        et.setText(str);
    }

    /* process click of calc button */
    public void onButtonCalcClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard closes first, so the toast or the report is not hidden behind it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        /* get values from edit boxes */
        EditText et = (EditText) findViewById(R.id.buttonx1Bar);
        String str = et.getText().toString();
        try {
            x1Bar = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonx1Sigma);
            str = et.getText().toString();
            x1Sigma = Double.parseDouble(str);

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
        if (n1 < 2) {
            // At least 2 is needed because the df is n1 - 1. TDistribution throws on a df of 0, so
            // n1 1 must be refused before that call.
            Toast.makeText(this, "Sorry. n1 must be greater than 1.", Toast.LENGTH_LONG).show();
            return;
        }

        if ((cl <= 0) || (cl >= 1)) {
            Toast.makeText(this, "Sorry. confidence must be greater than 0 and less than 1.", Toast.LENGTH_LONG).show();
            return;
        }

        /* do the calc */
        // Example: 50, sd 10, n1 25 and 0.95 give t 2.06390 (24 df) and margin 4.12780.
        t = new TDistribution(n1 - 1).inverseCumulativeProbability(1 - (1 - cl) / 2);
        // Here x1Sigma is the sample standard deviation typed by the user. Example: 2.06390 * 10 /
        // 5 = 4.12780.
        margin = t * x1Sigma / Math.sqrt(n1);

        String x1MeanStr = "\nx mean = " + String.valueOf(x1Bar);
        String x1SigmaStr = "\nStdDev = " + String.valueOf(x1Sigma);
        String nStr = "\nn = " + String.valueOf(n1);
        String clStr = "\nConfidence = " + String.valueOf(cl);
        // The df is shown so the t value can be checked against a printed table. For example, n1
        // 25 shows df 24.
        String tStr = "\n\nt = " + String.valueOf(t) + " [df " + String.valueOf(n1 - 1) + "]";
        String marginStr = "\nMargin = " + String.valueOf(margin);
        String ciStr = "\n\nInterval " + String.valueOf(x1Bar - margin) + " to " + String.valueOf(x1Bar + margin);

        TextView tv = (TextView) findViewById(R.id.editText1);
        // setText starts a new report, which replaces the old one, and the appends follow it.
        tv.setText("\nConfidence Interval for mean - sigma unKnown.");
        tv.append("\nResults:");
        tv.append(x1MeanStr);
        tv.append(x1SigmaStr);
        tv.append(nStr);
        tv.append(clStr);
        tv.append(tStr);
        tv.append(marginStr);
        tv.append(ciStr);
    }
}
