package com.daltevan.smartshop.login;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the "action.login.open" intent. Hosts the login navigation graph, which starts at
 * StartFragment; the login screen for the selected country is chosen there.
 */
public class LoginActivity extends AppCompatActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	/**
	 * The toolbar back buttons of the login screens end here too. The keyboard is hidden before
	 * the default back handling so it does not stay open over the previous screen.
	 */
	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
		}
		super.onBackPressed();
	}
}
