/*
 * Runs a two-sample z test for a difference of proportions. From sample proportions p1 and p2 and
 * sizes n1 and n2 it pools pBar = (n1*p1 + n2*p2)/(n1 + n2). It then divides p1 - p2 by
 * sqrt(pBar(1 - pBar)(1/n1 + 1/n2)) to get z, and reports z's left-tail standard normal
 * probability. onCreate presets all four fields to 0 and shows a picture in the result view.
 * onButtonCalcClick parses and checks the inputs, then swaps the picture for a white background
 * and writes the results; onButtonHelpClick clears the text and brings the picture back.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MathRuntimeException;

public class HTestPPActivity extends Activity { 

  /**
   * These fields keep the last parsed inputs and intermediate results between presses of the
   * calculate button.
   */
  double p1Bar = 0;
  double p2Bar = 0;
  double pBar = 0;
  int n1 = 0; // Sample 1 Size
  int n2 = 0; // Sample 2 Size
  double z = 0; 
  double zDenom = 0; 
  double xt = 0;
  double lowerTail = 0; 
  
	  
  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.htestpp); 
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    // Forces the soft keyboard open so the four fields can be typed into at once.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); 
    p1Bar = 0;
    p2Bar = 0;
    n1 = 0;
    n2 = 0;	  
    String p1Barstr = String.valueOf(p1Bar); 
    EditText p1BarBtn = (EditText) findViewById(R.id.buttonp1Bar); 
    p1BarBtn.setText(p1Barstr);
    String p2Barstr = String.valueOf(p2Bar); 
    EditText p2BarBtn = (EditText) findViewById(R.id.buttonp2bar); 
    p2BarBtn.setText(p2Barstr);
    String n1Numstr = String.valueOf(n1); 
    EditText n1Num = (EditText) findViewById(R.id.buttonn1Num); 
    n1Num.setText(n1Numstr);
    String n2Numstr = String.valueOf(n2); 
    EditText n2Num = (EditText) findViewById(R.id.buttonn2Num); 
    n2Num.setText(n2Numstr);
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    // Set unconditionally; this screen does not read config.txt, so the About setting has no
    // effect here.
    txtMsg.setBackgroundResource(R.drawable.htestpoppz);
  }

  public void onButtonCalcClick(View view) throws IOException 
  { 
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    // Hides the keyboard before parsing, so it closes even when the input is then refused.
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); 
    // Each field must parse as a number, with n1 and n2 as integers, or NumberFormatException gets a
    // Sorry toast before any check.
    try 
    { 
      EditText p1BarBtn = (EditText) findViewById(R.id.buttonp1Bar); 
      p1Bar = Double.parseDouble((p1BarBtn.getText().toString()));
      EditText p2BarBtn = (EditText) findViewById(R.id.buttonp2bar); 
      p2Bar = Double.parseDouble((p2BarBtn.getText().toString()));
      EditText n1btn = (EditText) findViewById(R.id.buttonn1Num); 
      n1 = Integer.parseInt((n1btn.getText().toString()));
      EditText n2btn = (EditText) findViewById(R.id.buttonn2Num); 
      n2 = Integer.parseInt((n2btn.getText().toString()));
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
    /* Check p1<=0, >1 */
    if(p1Bar <= 0 || p1Bar > 1)
    {
      Context context = this;
      CharSequence text = "Sorry. p1 must be greater than 0, or less than or equal to 1."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    }
    /* Check p2<0, >1 */
    if(p2Bar < 0 || p2Bar > 1)
    {
      Context context = this;
      CharSequence text = "Sorry. p2 must be greater than 0, or less than or equal to 1."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    }
    /* Check n1<1  */
    if(n1 < 1)
    {
      Context context = this;
      CharSequence text = "Sorry. n1 must be greater than 0."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    }
    /* Check n2<1  */
    if(n2 < 1)
    {
      Context context = this;
      CharSequence text = "Sorry. n2 must be greater than 0."; 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    }
    // Worked example: p1 = 0.6, n1 = 100, p2 = 0.5, n2 = 100 gives pBar = (60 + 50)/200 = 0.55.
    pBar = ((n1*p1Bar) + (n2*p2Bar))/(n1+n2);
    // The casts avoid integer division, which would make 1/n1 zero for any n1 above 1. Continuing
    // the example: 0.55 * 0.45 * (0.01 + 0.01) = 0.00495, whose square root is about 0.0704.
    zDenom = Math.sqrt((pBar*(1-pBar))*((1/(double)n1) + (1/(double)n2)));
    // A pBar of 1, as when p1 and p2 are both 1, makes the denominator 0. The toast then lists
    // zDenom, pBar, n1, n2, p1 and p2 in that order.
    if(zDenom <= 0)
    {
      Context context = this;
      CharSequence text = ("Sorry. Z Denominator must be greater than 0.  " + String.valueOf(zDenom) + "," + String.valueOf(pBar) + "," + String.valueOf(n1) + "," + String.valueOf(n2) + "," + String.valueOf(p1Bar) + "," + String.valueOf(p2Bar)); 
      int duration = Toast.LENGTH_LONG; 
      Toast toast = Toast.makeText(context, text, duration); 
      toast.show();
      return; 
    }
    TextView txtMsg0 = (TextView) findViewById(R.id.editText1);
    // The picture is replaced with white before the results are written over it.
    txtMsg0.setBackgroundResource(R.drawable.whitebk);
    // Continuing the example: (0.6 - 0.5) / 0.0704 gives z of about 1.421.
    z = ((p1Bar - p2Bar)/zDenom);
    NormalDistribution standardNormalDistribution = new NormalDistribution(); 
    try 
    {
       // For z of about 1.421 this is about 0.922. If the call throws, lowerTail keeps its
       // previous value.
       lowerTail = standardNormalDistribution.cumulativeProbability(z); 
    } 
    catch (MathRuntimeException e) 
    { 
      e.printStackTrace(); 
    } 
    String zValueStr = "\n\nLeft Tail P(z <= " + String.valueOf(z) + ")\n= " + String.valueOf(lowerTail); 
    // The lines labelled x1 mean and x2 mean show p1 and p2.
    String x1MeanStr = "\nx1 mean = " + String.valueOf(p1Bar) ;
    String x2MeanStr = "\nx2 mean = " + String.valueOf(p2Bar) ;
    String n1Str = "\nn1 = " + String.valueOf(n1) ;
    String n2Str = "\nn2 = " + String.valueOf(n2) ;
    String zStr = "\n\nz = " + String.valueOf(z) ; 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    txtMsg.setText("");
    // setText starts the report fresh, and each append that follows adds one labelled line below
    // it.
    txtMsg.setText("\nz Score for diff of 2 population Proportions.");
    txtMsg.append("\nResults:");
    txtMsg.append("\n\n(u1 - u2) = 0");
    txtMsg.append(x1MeanStr);
    txtMsg.append(x2MeanStr);
    txtMsg.append(n1Str);
    txtMsg.append(n2Str);
    txtMsg.append(zStr);
    txtMsg.append(zValueStr);
 }

  /**
   * Clears the results and restores the picture, undoing the white background that a calculation
   * sets. The input fields are left unchanged.
   */
  public void onButtonHelpClick(View view) throws IOException 
  { 
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    txtMsg.setText("");
    txtMsg.setBackgroundResource(R.drawable.htestpoppz);
  }

}
