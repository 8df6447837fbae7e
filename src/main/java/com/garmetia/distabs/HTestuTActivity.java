/*
 * One-sample t statistic comparing a sample mean with a given mean u, using the sample standard
 * deviation over the square root of n, shown with its inputs but with no probability. onCreate
 * puts zeros in the four boxes and shows the help drawable. onButtonCalcClick parses them into the
 * fields, rejects n1 below 1 and a non-positive denominator, then writes the results on a white
 * background. onButtonHelpClick clears the text and brings the drawable back.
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

public class HTestuTActivity extends Activity {
    /**
     * x1Bar is the sample mean and x2Bar the mean it is tested against. They persist until the
     * next successful parse of each box.
     */
    double x1Bar = 0;
    double x2Bar = 0;
    double x1Sigma = 0;
    int n1 = 0;

    double t = 0;
    double tDenom = 0;
    double xt = 0;
    double lowerTail = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.htestut);

        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Opens the keyboard as soon as the screen appears.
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
        tv.setBackgroundResource(R.drawable.htestumt);

        t = (x1Bar - x2Bar) / (x1Sigma / Math.sqrt(n1));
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
            // n1 must be at least 1 so its square root can divide x1Sigma.
            Toast.makeText(this, "Sorry. n1 must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        // s/√n; s = 4 and n = 16 give 1. With √n1 ≥ 1 here, this is ≤ 0 exactly when x1Sigma ≤ 0,
        // so zero or negative deviations are refused.
        tDenom = x1Sigma / Math.sqrt(n1);
        if (tDenom <= 0) {
            Toast.makeText(this, "Sorry. Z Denominator must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        TextView tv = (TextView) findViewById(R.id.editText1);
        // Reached only with a positive denominator. The t line below then gives (52 − 50)/1 = 2
        // for means 52 and 50 and the example above.
        tv.setBackgroundResource(R.drawable.whitebk);

        /* do the calc */
        t = (x1Bar - x2Bar) / (x1Sigma / Math.sqrt(n1));

        String x1MeanStr = "\nx mean = " + String.valueOf(x1Bar);
        // x2Bar is printed as u, the mean the sample is compared with.
        String uStr = "\nu = " + String.valueOf(x2Bar);
        String x1SigmaStr = "\nStdDev1 = " + String.valueOf(x1Sigma);
        String n1Str = "\nn1 = " + String.valueOf(n1);
        String tStr = "\nt = " + String.valueOf(t);

        /* establish plot box */
        tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        // The heading replaces the cleared text, and each append adds one newline-led line.
        tv.setText("\nt Score for diff of x-bar and distribution mean - sigma unKnown.");
        tv.append("\nResults:");
        tv.append("\n\n(u1 - u2) = 0");
        tv.append(x1MeanStr);
        tv.append(uStr);
        tv.append(x1SigmaStr);
        tv.append(n1Str);
        tv.append(tStr);
        tv.append("\nGet probability from t-test.  Can't get from t alone!");

    }

    public void onButtonHelpClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        TextView tv = (TextView) findViewById(R.id.editText1);
        // Clears the results; the fields keep the last parsed values.
        tv.setText("");

        tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestumt);
    }
}
