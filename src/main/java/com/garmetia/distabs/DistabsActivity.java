/*
 * Main menu of the app. Each button starts one activity by explicit Intent: TblmenuActivity,
 * InvtblActivity, CIActivity, SUActivity, ISActivity or AboutActivity. The exit button finishes
 * this activity. Each started screen stacks on top of this one.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

public class DistabsActivity extends Activity { 
	  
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
    setContentView(R.layout.main); 
  }
  
  public void onButtonPrbtblsClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, TblmenuActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonInvtblsClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, InvtblActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonCIClick(View view) throws IOException 
  { 
    // CIActivity is itself a menu, and its exit button calls finish, which returns to this screen.
    Intent intent = new Intent(this, CIActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonSUClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, SUActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonISClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, ISActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonAboutClick(View view) throws IOException 
  {
    Intent intent = new Intent(this, AboutActivity.class); 
    // AboutActivity's background setting is written to config.txt, which the calculation screens
    // read when they start.
    startActivity(intent); 
	}

  public void onButtonExitClick(View view) throws IOException 
  {
     // finish removes this activity, so the exit button ends this screen in the same way Back
     // does.
     finish();
	}

}
