/*
 * Validates the card number field against a fixed pattern when the user confirms input from the
 * keyboard.
 */
package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;

public final class CardNumberEditorActionListener implements TextView.OnEditorActionListener {

    public final ConnectCardFragment fragment;

    public CardNumberEditorActionListener(ConnectCardFragment connectCardFragment) {
        this.fragment = connectCardFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ConnectCardFragment connectCardFragment = this.fragment;
        // Validate only on Enter or the "done" IME action from the card number field
        if (((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && actionId != EditorInfo.IME_ACTION_DONE) || !textView.equals(connectCardFragment.cardNumberInput)) {
            return false;
        }
        // The pattern accepts exactly 16 digits that start with 59, with a sixth digit from 0 to 4
        // and an eighth digit of 5 or 6.
        Utils.validatePattern(connectCardFragment.cardNumberLayout, connectCardFragment.cardNumberInput, "(^59\\d{3}[0-4]\\d[5-6]\\d{8}$)", connectCardFragment.getString(R.string.error_card_number_invalid));
        // Returning false in every case leaves the keyboard's default handling of the action in
        // place.
        return false;
    }
}
