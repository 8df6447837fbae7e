package com.garmetia.distabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

/**
 * Menu for the probability tables. Each button starts one table screen and leaves this menu on the
 * back stack.
 */
public class TblmenuActivity extends Activity { 

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.tblmenu); 
  }
  
  public void onButtonBinomClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, BinomDistActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonChiSqClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, CHISQActivity.class); 
    startActivity(intent);
  }
  
  public void onButtonFClick(View view) throws IOException 
  { 
    Intent intent = new Intent(this, FDistActivity.class); 
    startActivity(intent);
  }

}
