/*
 * Menu screen that opens one of three two-sample test screens. Each handler builds an explicit
 * intent with no extras and starts it. The handlers are public and take a View, which is the form
 * a layout's android:onClick needs, so a renamed handler must also be renamed in ismenu.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

/**
 * Menu for the independent two-sample tests. Each button starts one test screen and leaves this
 * menu on the back stack.
 */
public class ISActivity extends Activity { 

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.ismenu); 
  }
  
  /**
   * The declared IOException is never thrown here. Pressing Back on the started screen returns to
   * this menu.
   */
  public void onButtonPZClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, HTestPZActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonPTClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, HTestPTActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonPPClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, HTestPPActivity.class); 
    startActivity(intent);
  }

}
