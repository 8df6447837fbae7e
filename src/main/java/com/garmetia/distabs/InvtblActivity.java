/*
 * Turns a left-tail probability into the matching standard normal z and Student t quantiles, using
 * Commons Math. State lives in four fields. onCreate seeds ip and idf, writes them into the edit
 * boxes and shows their results at once. Calc re-reads both boxes, validates them and then runs
 * the same display step. The display step, showInverse, reads only the fields, so the fields must
 * be set before it is called.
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
import org.apache.commons.math3.distribution.TDistribution;

/**
 * Inverse tables: the z and the t (for df) whose left tail P(Z <= z), P(T <= t) is the given p.
 */
public class InvtblActivity extends Activity { 
	  
  /**
   * These hold the most recent quantiles. Only showInverse writes them.
   */
  double inZ = 0.0; 
  double inT = 0.0;
  double ip = 0; // left-tail probability
  int idf = 0; // t df

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.invtbl); 
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY); 
    // Worked default: p 0.95 gives z 1.645 and, with df 10, t 1.812.
    ip = 0.95; 
    idf = 10;
    String pstr = String.valueOf(ip); 
    EditText pBtn = (EditText) findViewById(R.id.buttonP); 
    pBtn.setText(pstr); 
    String dfstr = String.valueOf(idf); 
    EditText dfBtn = (EditText) findViewById(R.id.buttondf); 
    dfBtn.setText(dfstr); 
    // Running the display here means the screen opens with the default answer already shown,
    // before any Calc.
    showInverse();
  }

  public void onButtonCalcClick(View v) throws IOException 
  { 
    try 
    { 
      EditText pBtn = (EditText) findViewById(R.id.buttonP); 
      // ip is overwritten before the df box is parsed. If df then fails to parse, ip keeps the new
      // value, but nothing is redrawn until a later Calc succeeds.
      ip = Double.parseDouble((pBtn.getText().toString())); 
      EditText dfBtn = (EditText) findViewById(R.id.buttondf); 
      idf = Integer.parseInt((dfBtn.getText().toString())); 
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
      // The keyboard is hidden only after both boxes parse. When a box holds no number, the
      // keyboard stays up.
      imm.hideSoftInputFromWindow(dfBtn.getWindowToken(), 0); 
    } 
    catch (NumberFormatException e) 
    { 
      Toast.makeText(this, "Sorry. Each field must hold a number.", Toast.LENGTH_LONG).show();
      return; 
    } 
    // Written as a negated range test, so NaN fails both comparisons and is rejected as well. The
    // ends 0 and 1 are excluded because their quantiles are infinite.
    if (!(ip > 0.0 & ip < 1.0)) 
    { 
      Toast.makeText(this, "Sorry. p must be greater than 0 and less than 1.", Toast.LENGTH_LONG).show();
      return; 
    } 
    // TDistribution needs a strictly positive df. Commons Math throws on 0 or less, so such a df
    // is refused here first.
    if (idf < 1) 
    { 
      Toast.makeText(this, "Sorry. df must be greater than 0.", Toast.LENGTH_LONG).show();
      return; 
    } 
    showInverse();
  }

  /**
   * Recomputes both quantiles from ip and idf and replaces the result text. For example, p 0.975
   * with df 10 gives z 1.95996 and t 2.22813.
   */
  private void showInverse() 
  { 
    inZ = new NormalDistribution().inverseCumulativeProbability(ip); 
    inT = new TDistribution(idf).inverseCumulativeProbability(ip); 
    String txtStringz = "z for P(Z <= z) = " + String.valueOf(ip) + "\n= " + String.valueOf(inZ); 
    String txtStringt = "t for P(T <= t) = " + String.valueOf(ip) + "\n[df " + String.valueOf(idf) + "]\n= " + String.valueOf(inT); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    txtMsg.setText(txtStringz); 
    txtMsg.append("\n\n" + txtStringt); 
  }
}
