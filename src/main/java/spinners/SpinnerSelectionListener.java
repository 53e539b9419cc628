package spinners;

import android.view.View;
import android.widget.AdapterView;

import com.daltevan.smartshop.shopping.view.QuantityConfirmationDialog;

/**
 * Keeps the dialog's selected option in step with the spinner; spinner positions are option
 * indexes.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final QuantityConfirmationDialog dialog;

    public SpinnerSelectionListener(QuantityConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.selectedOption = dialog.confirmationRequest.getConfirmationOptions().get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
