/*
 * Menu that opens one of three confidence-interval screens (cikActivity, ciunkActivity,
 * cipropActivity), opens the about screen, or closes itself. Each handler builds an explicit
 * Intent for its target class and starts it.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

public class CIActivity extends Activity { 
	  
  double lowerTail = 0; 
  double upperTail = 0; 
  double cumProb = 0; 
  double xProb = 0; 
  double cumPoissonProb = 0; 
  double xPoissonProb = 0; 
  double leftTailTProb = 0; 
  double rightTailTProb = 0; 
  double inZ = 0.0; 
  double inT = 0.0;

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.cimenu); 
  }
  
  public void onButtonciKnownClick(View view) throws IOException 
  { 
    // The started screen goes on top of this one, so Back returns to this menu.
    Intent intent = new Intent(this, cikActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonciUnKnownClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, ciunkActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonciPropClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, cipropActivity.class); 
    startActivity(intent);
  }

  public void onButtonAboutClick(View view) throws IOException 
  {
    Intent intent = new Intent(this, AboutActivity.class); 
    startActivity(intent); 
	}

  public void onButtonExitClick(View view) throws IOException 
  {
     // Closes only this menu; the screen that started it, if any, becomes visible again.
     finish();
	}

}
