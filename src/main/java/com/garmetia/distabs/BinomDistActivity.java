/*
 * Computes binomial probabilities for n trials with success probability p at x successes, using
 * Apache Commons Math's BinomialDistribution. It shows both the cumulative P(X <= x) and the point
 * probability P(X = x). onCreate fills the three fields with zeros and shows the result for those
 * inputs. onButtonCalcClick parses the fields, checks p and x, and rebuilds the distribution. bn,
 * bp and bx keep the last parsed inputs between calls, and lBkgrnd, read once from config.txt,
 * decides the result view's background picture.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.math3.distribution.BinomialDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class BinomDistActivity extends Activity { 
	  
  /**
   * Starts at 0 and keeps its previous value if cumulativeProbability throws, since the catch only
   * prints the trace.
   */
  double cumProb = 0; 
  double xProb = 0;
  int bn = 0; // Bin Sample Size
  double bp = 0; // Bin Probability of Success
  int bx = 0; // Number of Successes
  String lBkgrnd = "N";

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.binomdist); 
    lBkgrnd = readFromFile(this);
    // Forces the soft keyboard open so the fields can be typed into at once; onButtonCalcClick
    // hides it again after a successful parse.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); 
    bn = 0; 
    bp = 0;
    bx = 0; 
    String bnstr = String.valueOf(bn); 
    EditText bnBtn = (EditText) findViewById(R.id.buttonN); 
    bnBtn.setText(bnstr);
    String bpstr = String.valueOf(bp); 
    EditText bpBtn = (EditText) findViewById(R.id.buttonP); 
    bpBtn.setText(bpstr); 
    String bxstr = String.valueOf(bx); 
    EditText bxBtn = (EditText) findViewById(R.id.buttonX); 
    bxBtn.setText(bxstr); 
    // Computes the starting result the same way onButtonCalcClick does, so a result is on screen
    // before any button press.
    BinomialDistribution binomialDistribution = new BinomialDistribution(bn,bp); 
    try 
    {
       cumProb = binomialDistribution.cumulativeProbability(bx); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    xProb = binomialDistribution.probability(bx);
    // Builds text such as "Cumulative P(x <= 3)\n[n = 10; p = 0.5]\n= 0.171875".
    String txtStringcp = "Cumulative P(x <= " + String.valueOf(bx) + ")\n[n = " + String.valueOf(bn) + "; p = " + String.valueOf(bp) + "]\n= " + String.valueOf(cumProb); 
    String txtString = "P(x = " + String.valueOf(bx) + ")\n[n = " + String.valueOf(bn) + "; p = " + String.valueOf(bp) + "]\n= " + String.valueOf(xProb); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    // Only the exact string "Y" turns the picture on; otherwise the layout's own background stays.
    if(lBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.binom3);
    }
    txtMsg.setText(txtStringcp); 
    txtMsg.append("\n\n" + txtString); 
  }
  
  /**
   * Joins the lines of config.txt with no separator. Returns "" and logs the error when the file
   * is missing or unreadable.
   */
  private String readFromFile(Context context) 
  { 
    String ret = ""; 
    try 
    { 
      InputStream inputStream = context.openFileInput("config.txt"); 
      
      if (inputStream != null) 
      { 
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream); 
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader); 
        String receiveString = ""; 
        StringBuilder stringBuilder = new StringBuilder(); 
        while ((receiveString = bufferedReader.readLine()) != null) 
        { 
          stringBuilder.append(receiveString); 
        } 
        inputStream.close(); 
        ret = stringBuilder.toString(); 
      } 
    } 
    catch (FileNotFoundException e) 
    { 
      Log.e("login activity", "File not found: " + e.toString()); 
    } 
    catch (IOException e) 
    { 
      Log.e("login activity", "Can not read file: " + e.toString()); 
    } 
    return ret; 
  }

  public void onButtonCalcClick(View v) throws IOException 
  { 
    // Every field must hold text that parseInt or parseDouble accepts, or NumberFormatException gets
    // a Sorry toast before any check runs.
    try 
    { 
      EditText bnBtn = (EditText) findViewById(R.id.buttonN); 
      bn = Integer.parseInt((bnBtn.getText().toString())); 
      EditText bpBtn = (EditText) findViewById(R.id.buttonP); 
      bp = Double.parseDouble((bpBtn.getText().toString())); 
      EditText bxBtn = (EditText) findViewById(R.id.buttonX); 
      bx = Integer.parseInt((bxBtn.getText().toString())); 
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
      // Runs only after all three parses succeed, so on bad input the keyboard stays open for
      // correction.
      imm.hideSoftInputFromWindow(bxBtn.getWindowToken(), 0); 
    } 
    catch (NumberFormatException e) 
    { 
      Context context = this;
      CharSequence text = "Sorry. Each field must hold a number."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    } 
    // Both ends are inclusive, so p = 0 and p = 1 pass. A NaN p fails both comparisons and is
    // refused.
    boolean lPct1 = (bp >= 0.0);       
    boolean lPct2 = (bp <= 1.0);       
    if (!(lPct1 & lPct2)) 
    { 
      Context context = this;
      CharSequence text = "Sorry. p must be from 0 to 1."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    } 
    // For example, n = 10 with x = 11 is refused here.
    if (bx > bn) 
    { 
      Context context = this; 
      CharSequence text = "Sorry. x must be from 0 to n."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    } 
    // Rebuilt on each press from the newly parsed n and p.
    BinomialDistribution binomialDistribution = new BinomialDistribution(bn,bp); 
    try 
    {
       cumProb = binomialDistribution.cumulativeProbability(bx); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    // Example: n = 10, p = 0.5, x = 3 gives P(x = 3) = 120/1024 = 0.1171875 and a cumulative value
    // of (1 + 10 + 45 + 120)/1024 = 0.171875.
    xProb = binomialDistribution.probability(bx);
    String txtStringcp = "Cumulative P(x <= " + String.valueOf(bx) + ")\n[n = " + String.valueOf(bn) + "; p = " + String.valueOf(bp) + "]\n= " + String.valueOf(cumProb); 
    String txtString = "P(x = " + String.valueOf(bx) + ")\n[n = " + String.valueOf(bn) + "; p = " + String.valueOf(bp) + "]\n= " + String.valueOf(xProb); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    if(lBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.binom3);
    }
    // The following setText replaces the earlier result, and the append adds the point probability
    // after a blank line.
    txtMsg.setText(""); 
    txtMsg.setText(txtStringcp); 
    txtMsg.append("\n\n" + txtString); 
  }

}
