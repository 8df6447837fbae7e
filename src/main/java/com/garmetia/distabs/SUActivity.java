package com.garmetia.distabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

/**
 * Menu for the one-sample tests against a distribution mean u. Each button starts one test screen
 * and leaves this menu on the back stack.
 */
public class SUActivity extends Activity { 

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.sumenu); 
  }
  
  public void onButtonuZClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, HTestuZActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonuTClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, HTestuTActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonuPClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, HTestuPActivity.class); 
    startActivity(intent);
  }

}
