/*
 * Landing screen that offers sign-up, login or skipping ahead. onCreate makes the window
 * full-screen with no title, loads the light font and binds the three clickable views through
 * init. It then picks the logo from the stored language, and onClick sends each tap to the next
 * activity.
 */
package com.lanvilor.clubapparel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.utils.CAPreferences;

public class MainScreen extends Activity implements OnClickListener {
	private Button btnSignUp, btnLogin;
	private ImageView ivLogo;
	private TextView tvDoLater;
	private int lang;
	private Typeface tfLight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or Android throws
		// at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		// the typeface has to exist before init() applies it to the views
		tfLight = Typeface.createFromAsset(getAssets(),
				WSConstants.fontLight);
		init();
		// Any stored language other than "en" falls through to the Arabic logo and lang 1.
		if (CAPreferences.checkLang(MainScreen.this).equals("en")) {
			lang = 0;
			ivLogo.setImageResource(R.drawable.splashlogoen);
		} else {
			lang = 1;
			ivLogo.setImageResource(R.drawable.splashlogoar);
		}
	}

	private void init() {
		ivLogo = findViewById(R.id.ivLogo);
		tvDoLater = findViewById(R.id.tvdoitlater);
		tvDoLater.setOnClickListener(this);
		btnLogin = findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(this);
		btnSignUp = findViewById(R.id.btnMainSigUp);
		btnSignUp.setOnClickListener(this);
		
		btnSignUp.setTypeface(tfLight);
		btnLogin.setTypeface(tfLight);
		tvDoLater.setTypeface(tfLight);
	}

	@Override
	public void onClick(View v) {
		// Skipping finishes this screen first, so Back from MainActivity does not return here;
		// login and sign-up leave this screen on the stack.
		if (v == tvDoLater) {
			finish();
			Intent main = new Intent(MainScreen.this, MainActivity.class);
			startActivity(main);
		} else if (v == btnLogin) {
			Intent main = new Intent(MainScreen.this, LoginScreen.class);
			startActivity(main);
		} else if (v == btnSignUp) {
			Intent main = new Intent(MainScreen.this, SignUp.class);
			startActivity(main);
		}
	}
}
