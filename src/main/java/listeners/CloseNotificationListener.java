package listeners;

import com.daltevan.smartshop.base.ScanQrFragment;
import com.daltevan.smartshop.base.views.InfoDialog;

/**
 * The close notice of the checkout QR: OK restores the brightness and leaves the screen; cancel
 * keeps the code on screen.
 */
public final class CloseNotificationListener implements InfoDialog.DialogButtonClickCallback {

    public final ScanQrFragment fragment;

    public CloseNotificationListener(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dialogOkClick() {
        fragment.closeOrRetry(true);
    }

    @Override
    public void dialogCancelClick() {
    }
}
