/*
 * Computes the upper-tail probability P(F >= f) for an F distribution with numerator and
 * denominator degrees of freedom. It takes 1 minus the CDF from Apache Commons Math's
 * FDistribution. onCreate presets dfNum = 2, dfDenom = 12 and f = 9.0 and shows that result.
 * onButtonCalcClick parses the three fields, refuses any df below 1, and recomputes. The fields
 * keep the last parsed inputs and result between calls, and lBkgrnd, read once from config.txt,
 * decides the background picture.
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

import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class FDistActivity extends Activity { 
	  
  /**
   * Starts at 0 and keeps its last value if cumulativeProbability throws, as the catch only prints
   * the trace.
   */
  double rightTailFProb = 0; 
  double ff = 0;
  int dfNum = 0; // numerator df
  int dfDenom = 0; // denominator df
  String lBkgrnd = "N";

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.fdist); 
    lBkgrnd = readFromFile(this);
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    // Forces the soft keyboard open; onButtonCalcClick hides it after a successful parse.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); 
    dfNum = 2; 
    dfDenom = 12;
    ff = 9.0; 
    String dfNumstr = String.valueOf(dfNum); 
    EditText dfNumBtn = (EditText) findViewById(R.id.buttondfNum); 
    dfNumBtn.setText(dfNumstr); 
    String dfDenomstr = String.valueOf(dfDenom); 
    EditText dfDenomBtn = (EditText) findViewById(R.id.buttondfDenom); 
    dfDenomBtn.setText(dfDenomstr); 
    String Fstr = String.valueOf(ff); 
    EditText FBtn = (EditText) findViewById(R.id.buttonF); 
    FBtn.setText(Fstr); 
    // With these presets the upper tail has a closed form for dfNum = 2: (12 / (12 + 2*9))^(12/2)
    // = 0.4^6 = 0.004096. The first screen therefore shows about that value.
    FDistribution fDistribution = new FDistribution(dfNum,dfDenom);
    try 
    {
       rightTailFProb = 1.0 - fDistribution.cumulativeProbability(ff); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    // Produces text such as "P(f >= 9.0)\n[dfNum 2 ; dfDenom = 12]\n= " followed by the
    // probability.
    String txtString = "P(f >= " + String.valueOf(ff) + ")\n[dfNum " + String.valueOf(dfNum) + " ; dfDenom = " + String.valueOf(dfDenom) + "]\n= " + String.valueOf(rightTailFProb); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    // Only the exact string "Y" selects the picture.
    if(lBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.fdist1);
    }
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

  public void onButtonCalcClick(View v) throws IOException 
  { 
    // Each field must parse as a number, with both df as integers, or NumberFormatException gets a
    // Sorry toast. So does df of 0 or less, which the constructor rejects.
    try 
    { 
      EditText dfNumBtn = (EditText) findViewById(R.id.buttondfNum); 
      dfNum = Integer.parseInt((dfNumBtn.getText().toString())); 
      EditText dfDenomBtn = (EditText) findViewById(R.id.buttondfDenom); 
      dfDenom = Integer.parseInt((dfDenomBtn.getText().toString())); 
      EditText FBtn = (EditText) findViewById(R.id.buttonF); 
      ff = Double.parseDouble((FBtn.getText().toString())); 
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
      // Runs only after all three fields parse, so bad input leaves the keyboard open for
      // correction.
      imm.hideSoftInputFromWindow(dfDenomBtn.getWindowToken(), 0); 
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
    // One toast covers either df being 0 or negative, for example dfNum = 0 with dfDenom = 12.
    if ((dfNum < 1) || (dfDenom < 1)) 
    { 
      Context context = this;
      CharSequence text = "Sorry. df must be greater than 0."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    } 
    // f itself is not checked. For f at or below 0 the CDF is 0, so the reported probability is 1.
    FDistribution fDistribution = new FDistribution(dfNum,dfDenom);
    try 
    {
       rightTailFProb = 1.0 - fDistribution.cumulativeProbability(ff); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    String txtString = "P(f >= " + String.valueOf(ff) + ")\n[dfNum " + String.valueOf(dfNum) + " ; dfDenom = " + String.valueOf(dfDenom) + "]\n= " + String.valueOf(rightTailFProb); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    if(lBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.fdist1);
    }
    // Clearing and then appending "\n\n" replaces the earlier result and puts two blank lines
    // above the new one.
    txtMsg.setText("");  
    txtMsg.append("\n\n" + txtString); 
  }
}
