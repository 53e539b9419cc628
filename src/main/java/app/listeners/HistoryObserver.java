package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.ShopHistoryAdapter;
import com.daltevan.smartshop.base.views.VersionFragment;

import java.util.List;

import app.history.ShopHistoryCallback;

/**
 * This class is used to listen the result of the
 * shopping history list.
 */
public final class HistoryObserver implements Observer<List> {

    /**
     * The reference to the {@link VersionFragment} class.
     */
    public final VersionFragment fragment;

    /**
     * The reference to the parent history container.
     */
    public final LinearLayout container;

    /**
     * The reference to the {@link RecyclerView} from the fragment.
     */
    public final RecyclerView recyclerView;

    /**
     * Class constructor.
     *
     * @param fragment     The {@link VersionFragment} class
     * @param container    The history container view
     * @param recyclerView The {@link RecyclerView} from the fragment
     */
    public HistoryObserver(VersionFragment fragment, LinearLayout container,
                           RecyclerView recyclerView) {
        this.fragment = fragment;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(List cardList) {
        // A null or empty list hides the whole history container rather than showing an empty
        // list.
        if (cardList == null || cardList.isEmpty()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // A new adapter is built and attached on every change, so the list is redrawn from
            // scratch. getContext() is null if the fragment is detached. cardList is a raw List
            // and is passed on unchecked.
            ShopHistoryAdapter adapter =
                    new ShopHistoryAdapter(fragment.getContext(), cardList, new ShopHistoryCallback(3));
            recyclerView.setAdapter(adapter);
        }
    }
}
