/*
 * Computes a z statistic for the difference of two means with known standard deviations, plus its
 * left-tail probability under the standard normal. onCreate puts zeros in the boxes and shows the
 * help drawable. onButtonCalcClick parses the six boxes into the fields, rejects sizes below 1 and
 * a non-positive denominator, then switches to a white background and prints the inputs, z and P(Z
 * ≤ z). onButtonHelpClick clears the output and brings the drawable back. The fields carry the
 * last inputs and results between clicks.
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

public class HTestPZActivity extends Activity {
    /**
     * Filled from the boxes on each calc; a parse failure midway leaves the boxes before it stored
     * and the rest at their old values.
     */
    double x1Bar = 0;
    double x2Bar = 0;
    double x1Sigma = 0;
    double x2Sigma = 0;
    int n1 = 0;
    int n2 = 0;

    double z = 0;
    double zDenom = 0;
    double xZ = 0;
    /**
     * Left-tail probability from the latest calc. It keeps its previous value if the library call
     * fails.
     */
    double lowerTail = 0;

    double s1Pow;
    double s2Pow;



    @Override
	public void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.htestpz);

        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Shows the keyboard on entry so the boxes can be filled straight away.
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        x1Bar = 0;
        x2Bar = 0;
        x1Sigma = 0;
        x2Sigma = 0;
        n1 = 0;
        n2 = 0;

        EditText et = (EditText) findViewById(R.id.buttonx1Bar);
        String str = String.valueOf(x1Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonx2bar);
        str = String.valueOf(x2Bar);
        et.setText(str);

        et = (EditText) findViewById(R.id.buttonx1Sigma);
        str = String.valueOf(x1Sigma);
        et.setText(str);

       et = (EditText) findViewById(R.id.buttonx2Sigma);
       str = String.valueOf(x2Sigma);
       et.setText(str);

        et = (EditText) findViewById(R.id.buttonn1Num);
        str = String.valueOf(n1);
        et.setText(str);


        et = (EditText) findViewById(R.id.buttonn2Num);
        str = String.valueOf(n2);
        et.setText(str);


        TextView tv = (TextView) findViewById(R.id.editText1);
        // Starting drawable of the result view; help restores this same one after a calc has set
        // it to white.
        tv.setBackgroundResource(R.drawable.htestpopmz);
        
        s1Pow = Math.pow(x1Sigma, 2);
        s2Pow = Math.pow(x2Sigma, 2);
        z = (x1Bar-x2Bar)/Math.sqrt(s1Pow/n1+s2Pow/n2);
	}

    /* process click of calc button */
    public void onButtonCalcClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The clicked view supplies the window token used to hide the keyboard before results
        // appear.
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

            et = (EditText) findViewById(R.id.buttonx2Sigma);
            str = et.getText().toString();
            x2Sigma = Double.parseDouble(str);

            et = (EditText) findViewById(R.id.buttonn1Num);
            str = et.getText().toString();
            n1 = Integer.parseInt(str);

            et = (EditText) findViewById(R.id.buttonn2Num);
            str = et.getText().toString();
            n2 = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Sorry. Each field must hold a number.", Toast.LENGTH_LONG).show();
            return;
        }

        /* test range */
        if (n1 < 1) {
            // Sizes must be at least 1 because both are divisors in the denominator.
            Toast.makeText(this, "Sorry. n1 must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }
        if (n2 < 1) {
            Toast.makeText(this, "Sorry. n2 must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        s1Pow = Math.pow(x1Sigma, 2);
        s2Pow = Math.pow(x2Sigma, 2);

        // sqrt(σ1²/n1 + σ2²/n2); σ1 = 3, n1 = 9, σ2 = 4, n2 = 16 give sqrt(2) ≈ 1.414. It is zero
        // when both sigmas are zero, and the check rejects that before any division.
        zDenom = Math.sqrt(s1Pow / n1 + s2Pow / n2);
        if (zDenom <= 0) {
            Toast.makeText(this, "Sorry. Z Denominator must be greater than 0.", Toast.LENGTH_LONG).show();
            return;
        }

        TextView tv = (TextView) findViewById(R.id.editText1);
        // The white background is set only once every check passes, so rejected input keeps the
        // earlier output.
        tv.setBackgroundResource(R.drawable.whitebk);

        /* do the calc */
        s1Pow = Math.pow(x1Sigma, 2);
        s2Pow = Math.pow(x2Sigma, 2);
        // Uses the same denominator just checked; means 10 and 8 with the example above give z ≈
        // 1.414.
        z = (x1Bar - x2Bar) / Math.sqrt(s1Pow / n1 + s2Pow / n2);

        // Standard normal, mean 0 and standard deviation 1, so cumulativeProbability(z) is P(Z ≤
        // z); z ≈ 1.414 gives about 0.921.
        NormalDistribution nd = new NormalDistribution();
        try {
            lowerTail = nd.cumulativeProbability(z);
        } catch (MathRuntimeException e) {
            // On failure only the stack trace is printed; lowerTail keeps its earlier value (zero
            // before any success) and is still displayed.
            e.printStackTrace();
        }

        // Left-tail line, printed last, after the blank line that zStr opens with.
        String zValueStr = "\nLeft Tail P(z <= " + String.valueOf(z) + ")\n= " + String.valueOf(lowerTail);
        String x1MeanStr = "\nx1 mean = " + String.valueOf(x1Bar);
        String x2MeanStr = "\nx2 mean = " + String.valueOf(x2Bar);
        String sigma1Str = "\nSigma1 = " + String.valueOf(x1Sigma);
        String sigma2Str = "\nSigma2 = " + String.valueOf(x2Sigma);
        String n1Str = "\nn1 = " + String.valueOf(n1);
        String n2Str = "\nn2 = " + String.valueOf(n2);
        String zStr = "\n\nZ = " + String.valueOf(z);

        /* establish plot box */
        tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        // The heading replaces the cleared text, and each append adds one newline-led line.
        tv.setText("\nZ Score for diff of 2 population means - sigma Known.");
        tv.append("\nResults:");
        tv.append("\n\n(u1 - u2) = 0");
        tv.append(x1MeanStr);
        tv.append(x2MeanStr);
        tv.append(sigma1Str);
        tv.append(sigma2Str);
        tv.append(n1Str);
        tv.append(n2Str);
        tv.append(zStr);
        tv.append(zValueStr);

    }

    /* process click of Help button */
    public void onButtonHelpClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Leaves the fields as they are; only the view's text and background are reset.
        TextView tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestpopmz);
    }
}
