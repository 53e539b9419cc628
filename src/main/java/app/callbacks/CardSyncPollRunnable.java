package app.callbacks;

import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;

import listeners.CardSyncResultListener;

/**
 * kind 3: the delayed poll of a PENDING card sync; first is the sync's CardSyncResultListener and
 * second the request parameter, and the sync is sent again for the listener's fragment.
 */
public final class CardSyncPollRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public CardSyncPollRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        CardSyncResultListener listener = (CardSyncResultListener) first;
        ConnectCardFragment.synchronizeCard(listener.fragment, (String) second);
    }
}
