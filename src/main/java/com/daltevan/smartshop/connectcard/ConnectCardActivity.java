/*
 * Hosts the card-connection navigation flow. At creation it picks the graph's start screen from
 * the selected country code, passes the scanner flag from the launching intent to a view model,
 * and observes a saved-state value on the current back-stack entry. Back presses are routed by the
 * current destination: leaving the connect screen while a sync runs asks for confirmation, some
 * screens jump to a welcome screen, and the rest hide the keyboard and use default back handling.
 */
package com.daltevan.smartshop.connectcard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.views.InfoDialog;

import java.util.Objects;

import observers.SavedStateObserver;

public class ConnectCardActivity extends AppCompatActivity {
	public static final int INITIAL_VALUE = 0;

	public SettingsComponent settingsComponent;

	public NavController navController;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_card);

		settingsComponent = BaseComponentManager.getInstance().getSettingsComponent();

		View navHostFragment = findViewById(R.id.nav_host_fragment);
		navController = Navigation.findNavController(navHostFragment);
		NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.connect_card_graph);
		String code = settingsComponent.getSelectedCountryCode();
		// Codes other than SI, RS and HR keep the start destination defined in the graph resource;
		// a null code makes equals throw NullPointerException.
		if (code.equals("SI")) {
			navGraph.setStartDestination(R.id.welcomeFragment);
		} else if (code.equals("RS") || code.equals("HR")) {
			navGraph.setStartDestination(R.id.mpcWelcomeFragment);
		}
		// The view model is scoped to this activity, and the flag is false when the intent lacks
		// the "start.scanner" extra.
		SettingsViewModel svm = new ViewModelProvider(this).get(SettingsViewModel.class);
		svm.setOpenScanner(getIntent().getBooleanExtra("start.scanner", false));

		// The start destination is changed before setGraph, because setting the graph navigates to
		// whatever start destination it holds at that moment.
		navController.setGraph(navGraph);
		if (navController.getCurrentBackStackEntry() != null) {
			// The observer is bound to this activity's lifecycle and watches the "key.live" entry
			// of the start screen's saved state.
			navController.getCurrentBackStackEntry().getSavedStateHandle().getLiveData("key.live")
				.observe(this, new SavedStateObserver(navHostFragment));
		}
	}

	@Override
	public void onBackPressed() {
		// Confirming clears the sync flag and returns to the welcome screen; cancelling leaves the
		// sync running and stays on this screen.
		if (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.connectFragment && settingsComponent.isSyncRunning()) {
			InfoDialog infoDialog = new InfoDialog(this,
				new InfoDialog.DialogButtonClickCallback() {
					@Override
					public void dialogOkClick() {
						settingsComponent.setSyncRunning(false);
						navController.navigate(R.id.action_open_welcome_fragment);
					}

					@Override
					public void dialogCancelClick() {
					}
				});
			infoDialog.setDialogText(String.format("%s\n\n%s", getString(R.string.cancel_operation), getString(R.string.cancel_operation_text)));
			infoDialog.show();
		} else if (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.cardAlreadyConnectedFragment) {
			navController.navigate(R.id.action_open_welcome_fragment);
		} else if (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.appInfoFragment ||
			Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.settingFragment) {
			// Same country mapping as in onCreate; for any other code the back press does nothing
			// on these two screens.
			String code = settingsComponent.getSelectedCountryCode();
			if (code.equals("SI")) {
				navController.navigate(R.id.action_open_welcome);
			} else if (code.equals("RS") || code.equals("HR")) {
				navController.navigate(R.id.action_open_welcome_mpc);
			}
		} else {
			// The keyboard is hidden first so it does not stay open on the screen reached by the
			// default back handling.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
			}
			super.onBackPressed();
		}
	}
}
