/*
 * Shows the user's promotions in a two-column grid grouped by recommender, and turns the
 * promotions held in selectedPromotions into shopping list items on the activity-scoped
 * ShoppingListViewModel. onCreateView binds the views and the add button, and onCrated uses those
 * views, so it must run after it. onCrated sets up the toolbar and grid, then calls
 * loadPromotions. loadPromotions fetches the promotion groups and builds a flat list of
 * recommender ids and visible promotions. It marks promotions already in the shopping list as
 * selected, reports them as viewed in the background, and installs the adapter, which gets
 * selectedPromotions through a SelectedPromotionsHolder that onClick later reads.
 */
package com.daltevan.smartshop.shoppinglist.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.components.BaseSettingsComponent;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.core.datamodel.User;
import com.daltevan.smartshop.shoppinglist.PromotionItemDecoration;
import com.daltevan.smartshop.shoppinglist.PromotionListAdapter;
import com.daltevan.smartshop.shoppinglist.R;
import com.daltevan.smartshop.shoppinglist.vao.ShoppingListViewModel;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.CocosServiceImpl;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.Promotion;
import com.daltevan.smartshop.webservices.cocos.responseModel.PromotionList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

import dispatch.SelectedPromotionsHolder;
import dispatch.RetryListener;
import app.listeners.BackButtonListener;
import helpers.PromotionSpanSizeLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PromotionFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Taken from the activity's ViewModelProvider, so fragments of the same activity get the same
	 * instance and see the items this screen sets.
	 */
	public ShoppingListViewModel viewModel;
	public RecyclerView recyclerView;
	public Toolbar toolbar;
	public TextView soonAvailableText;
	public AppCompatButton addButton;
	public NestedScrollView nestedScroll;
	/**
	 * Current shopping list items; loadPromotions marks a promotion selected when one of these has
	 * a product id equal to its CINV.
	 */
	public List<ShoppingListItem> shoppingListItems;
	/**
	 * Raw list handed to the adapter through SelectedPromotionsHolder; onClick casts every element
	 * to Promotion, so only promotions may be stored here. It is final, so the instance the
	 * adapter gets stays the one onClick reads.
	 */
	public final ArrayList selectedPromotions = new ArrayList();

	/**
	 * Compared with the response size in loadPromotions, so hasPromotions means at least one group
	 * was returned.
	 */
	public static final int DEFAULT_INDEX = 0;


	public PromotionFragment() {
	}

	@Override
	public void onCrated() {
		viewModel = new ViewModelProvider(requireActivity()).get(ShoppingListViewModel.class);
		shoppingListItems = viewModel.getShoppingListItems(null);

		ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.top_five), true, true);
		toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
		toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

		// Two columns; how far each entry spans is set later by the PromotionSpanSizeLookup
		// installed in loadPromotions.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		int paddingPx = DimensionsUtility.dpToPxInt(5f, requireContext());

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new PromotionItemDecoration(paddingPx));

		// Called after the grid manager is set, because loadPromotions installs the span lookup
		// only when the layout manager is a GridLayoutManager.
		loadPromotions();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_promotion_list, container, false);

		recyclerView = view.findViewById(R.id.recyclerView);
		toolbar = view.findViewById(R.id.toolbar);

		soonAvailableText = view.findViewById(R.id.tvSoonAvailable);
		nestedScroll = view.findViewById(R.id.nestedScroll);
		addButton = view.findViewById(R.id.btnAdd);
		TextView tvDescription = view.findViewById(R.id.tvDescription);

		// Only the country code "RS" swaps in a different description; for any other code the text
		// is left as inflated.
		if (BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode().equals("RS")) {
			tvDescription.setText(getString(R.string.promotion_info_text_rs));
		}

		// The fragment handles the click itself; onClick reacts only when the clicked view is
		// addButton.
		addButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View view) {
		if (view.equals(addButton)) {
			// Turn the selected promotions into shopping list items
			ArrayList<ShoppingListItem> items = new ArrayList<>();
			for (Object selected : selectedPromotions) {
				Promotion promotion = (Promotion) selected;
				ShoppingListItem item = new ShoppingListItem();
				// Quantity is always "1", and the product id comes from the promotion's CINV, the
				// same field loadPromotions matches against, so items added here come back
				// preselected the next time promotions load.
				item.setProductEan(promotion.getProductEAN());
				item.setProductName(promotion.getProductTitle());
				item.setProductPicture(promotion.getProductImage());
				item.setProductQuantity("1");
				item.setUrl(promotion.getProductUrl());
				item.setProductId(promotion.getProductCINV());
				item.setSelected(promotion.isSelected());
				items.add(item);
			}
			// The built list goes to the shared view model before navigating back.
			viewModel.setShoppingListItems(items);

			// getActivity is null once the fragment is detached; then the items are still stored
			// but no back navigation happens.
			if (getActivity() != null) {
				getActivity().onBackPressed();
			}
		}
	}

	public final void loadPromotions() {
		BaseComponentManager componentManager = BaseComponentManager.getInstance();
		CocosServiceImpl cocosService = componentManager.getSmartShopComponent().getCocosService();

		String username;
		// Debuggable builds use a fixed username; otherwise the stored user's name is used, and
		// with no stored user the username stays null and no request is sent.
		if (VersionConfiguration.isDebuggable()) {
			username = "demo.user@shop.example";
		} else {
			User user = componentManager.getSettingsComponent().getUser();
			username = user != null ? user.getUsername() : null;
		}

		if (username != null) {
			cocosService.getPromotionList(username, new OnServiceResultListener() {
				@Override
				public void onSuccess(Object o) {
					GenericListResponse response = (GenericListResponse) o;
					// With DEFAULT_INDEX at 0 both flags mean a non-null, non-empty data list: an
					// empty list makes both false, which shows the soon-available text, hides the
					// scroll view and disables the add button.
					boolean hasData = response.getData() != null && !response.getData().isEmpty();
					boolean hasPromotions = response.getData() != null && response.getData().size() > DEFAULT_INDEX;

					List<PromotionList> promotionLists = response.getData();
					Context context = getContext();

					ArrayList list = new ArrayList();
					if (promotionLists != null) {
						// Reverses the list returned by getData in place, so groups are walked
						// last-first: data [A, B] is processed as B then A.
						Collections.reverse(promotionLists);

						ArrayList<Promotion> allPromotions = new ArrayList<>();
						for (PromotionList collection : promotionLists) {
							List<Promotion> promotions = collection.getPromotions();
							ArrayList<Promotion> visiblePromotions = new ArrayList<>();

							for (Promotion promotion : promotions) {
								String visibile = promotion.getVisible();
								// Only promotions whose visible field is "1" are shown and
								// reported as viewed.
								if (visibile.equals("1")) {
									visiblePromotions.add(promotion);
								}
							}

							// Each group adds its recommender id followed by its visible
							// promotions, so with A holding visible p1, p2 and B holding p3 the
							// list becomes [idB, p3, idA, p1, p2]; a group with no visible
							// promotions still adds its id.
							list.add(collection.getRecommenderId());
							list.addAll(visiblePromotions);
							allPromotions.addAll(visiblePromotions);
						}

						// Every visible promotion from all groups is posted as viewed on a
						// background task; this happens only when the data list is non-null.
						PostViewedPromosTask task = new PostViewedPromosTask(allPromotions);
						task.execute();
					}

					for (Object item : list) {
						if (item instanceof Promotion) {
							Promotion promotion = (Promotion) item;
							// When several shopping list items share the promotion's CINV, the
							// last match decides the selected flag; promotions with no match keep
							// their own flag.
							for (ShoppingListItem shoppingListItem : shoppingListItems) {
								if (shoppingListItem.getProductId().equals(promotion.getProductCINV())) {
									promotion.setSelected(shoppingListItem.isSelected());
								}
							}
						}
					}

					// The adapter gets the mixed list of recommender ids and promotions, plus the
					// shared selectedPromotions list through the holder.
					PromotionListAdapter adapter = new PromotionListAdapter(context, list, new SelectedPromotionsHolder(Objects.requireNonNull(selectedPromotions)));
					if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
						GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
						GridLayoutManager.SpanSizeLookup spanSizeLookup = new PromotionSpanSizeLookup(adapter);
						manager.setSpanSizeLookup(spanSizeLookup);
					}

					recyclerView.setAdapter(adapter);

					soonAvailableText.setVisibility(hasData ? View.GONE : View.VISIBLE);
					addButton.setEnabled(hasPromotions);
					nestedScroll.setVisibility(hasData ? View.VISIBLE : View.GONE);
				}

				@Override
				public void onError(Throwable throwable) {
					// The error is shown with a retry option, and the screen falls back to its
					// empty state with the add button disabled.
					ResponseUtils.handleErrorMessageWithRetry(getContext(), throwable, new RetryListener(4, PromotionFragment.this));

					soonAvailableText.setVisibility(View.VISIBLE);
					nestedScroll.setVisibility(View.GONE);
					addButton.setEnabled(false);
				}

				@Override
				public void onUnauthorized(String key) {
					SessionExpiry.forceLogout();
				}
			});
		}
	}

	/**
	 * Static nested task, so it keeps no reference to the fragment; the constructor captures the
	 * service, card number and promotions, and doInBackground only sends the requests.
	 */
	public static final class PostViewedPromosTask extends AsyncTask {

		public final CocosServiceImpl cocosService;
		public final List<Promotion> promotions;
		public String cardNumber;
		public final String sourceId;

		/**
		 * Runs on the thread that creates the task; cardNumber stays null when no user card is
		 * stored, and sourceId is the same fixed value for every post.
		 */
		public PostViewedPromosTask(ArrayList promotions) {
			this.promotions = promotions;
			this.sourceId = "0011";

			BaseComponentManager componentManager = BaseComponentManager.getInstance();
			BaseSettingsComponent settingsComponent = componentManager.getSettingsComponent();

			cocosService = componentManager.getSmartShopComponent().getCocosService();

			if (settingsComponent.getUserCard() != null) {
				cardNumber = settingsComponent.getUserCard().getCardNumber();
			}
		}

		@Override
		public final Object doInBackground(Object[] objects) {
			// One postViewedPromos call per promotion, each with a DefaultServiceResultListener,
			// so failures are only logged and an unauthorized reply forces a logout; the task
			// returns null and has no completion step.
			for (Promotion promotion : promotions) {
				cocosService.postViewedPromos(promotion, cardNumber, sourceId, new DefaultServiceResultListener());
			}

			return null;
		}
	}
}
