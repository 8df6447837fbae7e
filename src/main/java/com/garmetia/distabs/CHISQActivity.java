/*
 * Gives the right-tail probability P(X >= x) of a chi-square distribution with integer degrees of
 * freedom. It computes this as 1 minus the cumulative probability from Apache Commons Math's
 * ChiSquaredDistribution. onCreate fills the fields with x = 13.12 and df = 25 and shows that
 * result at once. onButtonCalcClick parses both fields, refuses df below 1, and recomputes. cs and
 * csdf keep the last parsed inputs between calls, and lBkgrnd, read once from config.txt, decides
 * whether the result view gets its picture.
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

import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class CHISQActivity extends Activity { 
	  
  /**
   * Starts at 0 and keeps its last value when cumulativeProbability throws, as the catch only
   * prints the trace.
   */
  double rightTailCSProb = 0; 
  double cs = 13.12;
  int csdf = 25; // chi square df
  String lBkgrnd = "N";

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.csdist); 
    lBkgrnd = readFromFile(this);
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    // Opens the soft keyboard for typing; onButtonCalcClick hides it once both fields parse.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); 
    cs = 13.12; 
    csdf = 25;
    String csstr = String.valueOf(cs); 
    EditText csBtn = (EditText) findViewById(R.id.buttonCS); 
    csBtn.setText(csstr); 
    String csdfstr = String.valueOf(csdf); 
    EditText csdfBtn = (EditText) findViewById(R.id.buttonCSDF); 
    csdfBtn.setText(csdfstr); 
    ChiSquaredDistribution csDistribution = new ChiSquaredDistribution(csdf); 
    try 
    {
       // Subtracting the lower-tail CDF from 1 gives the upper tail, and for a continuous
       // distribution P(X >= x) equals P(X > x). For x at or below 0 the CDF is 0, so the result
       // is 1.
       rightTailCSProb = 1.0 - csDistribution.cumulativeProbability(cs); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    // Produces text such as "P(ChiSquare >= 13.12)\n[df 25]\n= " followed by the probability.
    String txtString = "P(ChiSquare >= " + String.valueOf(cs) + ")\n[df " + String.valueOf(csdf) + "]\n= " + String.valueOf(rightTailCSProb); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    // Only the exact string "Y" selects the picture.
    if(lBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.chisq3);
    }
    // Clearing and then appending "\n\n" puts two blank lines above the result.
    txtMsg.setText("");  
    txtMsg.append("\n\n" + txtString);
  }
  
  /**
   * Joins the lines of config.txt without separators. Returns "" and logs when the file is missing
   * or unreadable.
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

  public void onButtonCalcClick(View view) throws IOException 
  { 
    try 
    { 
      EditText csBtn = (EditText) findViewById(R.id.buttonCS); 
      // Any parsed value, negative ones included, goes on unchecked to cumulativeProbability.
      cs = Double.parseDouble((csBtn.getText().toString())); 
      EditText csdfBtn = (EditText) findViewById(R.id.buttonCSDF); 
      // The df field must hold an integer, since parseInt rejects decimals. Text that doesn't parse,
      // and df of 0 or less, which the constructor rejects, get a Sorry toast.
      csdf = Integer.parseInt((csdfBtn.getText().toString())); 
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
      imm.hideSoftInputFromWindow(csdfBtn.getWindowToken(), 0); 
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
    // df = 1 is the smallest value accepted; 0 and negatives stop here before the constructor is
    // called.
    if (csdf < 1) 
    { 
      Context context = this;
      CharSequence text = "Sorry. df must be greater than 0."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    } 
    // Rebuilt on every press so the new df takes effect.
    ChiSquaredDistribution csDistribution = new ChiSquaredDistribution(csdf); 
    try 
    {
       rightTailCSProb = 1.0 - csDistribution.cumulativeProbability(cs); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    String txtString = "P(ChiSquare >= " + String.valueOf(cs) + ")\n[df " + String.valueOf(csdf) + "]\n= " + String.valueOf(rightTailCSProb); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    if(lBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.chisq3);
    }
    txtMsg.setText("");  
    txtMsg.append("\n\n" + txtString);    
  }

}
