/*
 * Shows the app's version, name and contact lines and lets the user turn a background picture for
 * the text view on or off. The choice is stored as "Y" or "N" in the private file config.txt, and
 * the other screens' readFromFile methods read it back when they start. onCreate reads the file
 * and applies the picture only when the contents equal "Y" exactly. The two button handlers
 * rewrite the file first and then change the background at once.
 */
package com.garmetia.distabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class AboutActivity extends Activity { 
	  
  /**
   * Holds the file contents read in onCreate. Any value other than "Y", including "" when the file
   * is missing, leaves the layout's default background.
   */
  String sBkgrnd = "N";

  @Override 
  public void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.about); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1); 
    txtMsg.setText(""); 
    // VERSION_NAME comes from BuildConfig, so this line tracks the build's version.
    txtMsg.append("Statistical Tables " + BuildConfig.VERSION_NAME + " (c) 2023"); 
    txtMsg.append("\n" + "Sample Institute"); 
    txtMsg.append("\n\n" + "contact@mail.example"); 
    sBkgrnd = readFromFile(this);
    if(sBkgrnd.equals("Y"))
    {
      txtMsg.setBackgroundResource(R.drawable.tdist4);
    }   

  } 
  
  /**
   * Joins all lines with no separator, so "Y" followed by a newline still reads as "Y". Returns ""
   * when the file is missing or unreadable; the error is only logged.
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
  
  private void writeToFile(String data, Context context) 
  { 
    try 
    { 
      // MODE_PRIVATE replaces the file's contents instead of appending, so the file holds only the
      // value most recently written.
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE)); 
      outputStreamWriter.write(data); 
      outputStreamWriter.close(); 
    } 
    catch (IOException e) 
    { 
      Log.e("Exception", "File write failed: " + e.toString()); 
    }
  } 
  
  public void onButtonBkgClick(View v) throws IOException 
  { 
    // The new setting is stored for the screens opened later, and only this view is restyled now.
    writeToFile("Y", this); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    txtMsg.setBackgroundResource(R.drawable.tdist4);
  }
  
  public void onButtonNoBkgClick(View v) throws IOException 
  { 
    writeToFile("N", this); 
    TextView txtMsg = (TextView) findViewById(R.id.editText1);
    txtMsg.setBackgroundResource(R.drawable.whitebk);
  }

}
