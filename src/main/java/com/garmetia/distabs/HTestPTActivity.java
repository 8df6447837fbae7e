/*
 * Computes a two-sample t statistic for the difference of two means from typed-in means, standard
 * deviations and sample sizes, then prints the inputs and t into a text view. onCreate puts zeros
 * in every box and shows the help drawable. onButtonCalcClick parses the boxes into the fields,
 * checks the sizes and the denominator, switches to a white background and writes the results.
 * onButtonHelpClick clears the text and restores the drawable. Only t is computed here, with no
 * probability.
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

public class HTestPTActivity extends Activity {
    /**
     * Last values parsed from the six boxes; a parse error part way through leaves the earlier
     * boxes' new values in place and the later fields unchanged.
     */
    double x1Bar = 0;
    double x2Bar = 0;
    double x1Sigma = 0;
    double x2Sigma = 0;
    int n1 = 0;
    int n2 = 0;

    /**
     * Result and denominator of the latest successful calc, kept after the method returns.
     */
    double t = 0;
    double tDenom = 0;
    double xt = 0;
    double lowerTail = 0;

    double s1Pow;
    double s2Pow;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.htestpt);

        // Forces the soft keyboard up as the screen opens so the boxes can be typed into at once.
        InputMethodManager m = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Each new screen starts from zero, written into the boxes as "0.0" for doubles and "0"
        // for the sizes.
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


        // The result view starts on a drawable background; a calc replaces it with white and help
        // puts it back.
        TextView tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestpopmt);

        s1Pow = Math.pow(x1Sigma, 2);
        s2Pow = Math.pow(x2Sigma, 2);
        t = (x1Bar - x2Bar) / Math.sqrt(s1Pow / n1 + s2Pow / n2);
    }

    public void onButtonCalcClick(View view) throws IOException {
        // Hides the keyboard through the clicked view's window token so the results are not
        // covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
            // A size below 1 stops here, which also keeps the divisions by n1 and n2 below away
            // from zero.
            Toast.makeText(this, "Sorry. n1 must be greater than 0.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (n2 < 1) {
            Toast.makeText(this, "Sorry. n2 must be greater than 0.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        s1Pow = Math.pow(x1Sigma, 2);
        s2Pow = Math.pow(x2Sigma, 2);

        // Standard error sqrt(s1²/n1 + s2²/n2); s1 = 3, n1 = 9, s2 = 4, n2 = 16 give sqrt(1 + 1) ≈
        // 1.414. Both deviations being zero makes it zero, which the check refuses.
        tDenom = Math.sqrt(s1Pow / n1 + s2Pow / n2);
        if (tDenom <= 0) {
            Toast.makeText(this, "Sorry. Z Denominator must be greater than 0.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        TextView tv = (TextView) findViewById(R.id.editText1);
        // The background turns white only after every check passes, so rejected input leaves the
        // earlier display untouched.
        tv.setBackgroundResource(R.drawable.whitebk);

        /* do the calc */
        s1Pow = Math.pow(x1Sigma, 2);
        s2Pow = Math.pow(x2Sigma, 2);
        // Same expression as tDenom; with means 10 and 8 and the example above, t = 2 / 1.414 ≈
        // 1.414.
        t = (x1Bar - x2Bar) / Math.sqrt(s1Pow / n1 + s2Pow / n2);

        String x1MeanStr = "\nx1 mean = " + String.valueOf(x1Bar);
        String x2MeanStr = "\nx2 mean = " + String.valueOf(x2Bar);
        String x1SigmaStr = "\nStdDev1 = " + String.valueOf(x1Sigma);
        String x2SigmaStr = "\nStdDev2 = " + String.valueOf(x2Sigma);
        String n1Str = "\nn1 = " + String.valueOf(n1);
        String n2Str = "\nn2 = " + String.valueOf(n2);
        String tStr = "\nt = " + String.valueOf(t);

        /* establish plot box */
        tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        // setText replaces the cleared text with the heading, and each append adds one line
        // because every piece begins with a newline.
        tv.setText("\nt Score for diff of 2 population means - sigma unKnown.");
        tv.append("\nResults:");
        tv.append("\n\n(u1 - u2) = 0");
        tv.append(x1MeanStr);
        tv.append(x2MeanStr);
        tv.append(x1SigmaStr);
        tv.append(x2SigmaStr);
        tv.append(n1Str);
        tv.append(n2Str);
        tv.append(tStr);
        tv.append("\nGet probability from t-test.  Can't get from t alone!");
    }

    public void onButtonHelpClick(View view) throws IOException {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Returns the view to how onCreate left it; the fields keep their last values.
        TextView tv = (TextView) findViewById(R.id.editText1);
        tv.setText("");

        tv = (TextView) findViewById(R.id.editText1);
        tv.setBackgroundResource(R.drawable.htestpopmt);
    }
}
