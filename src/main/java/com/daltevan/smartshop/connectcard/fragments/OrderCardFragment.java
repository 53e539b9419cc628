/*
 * Confirms a card order with an info dialog. Tapping confirm shows the card-ordered message; the
 * dialog's OK returns to the previous screen and its cancel leaves the user here. This screen
 * sends no request.
 */
package com.daltevan.smartshop.connectcard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.connectcard.R;

import listeners.MultiTargetClickListener;

public class OrderCardFragment extends Fragment implements View.OnClickListener
{

    /**
     * Bound in onCreateView; onClick compares the clicked view against it by identity.
     */
    public AppCompatButton confirmButton;

    @Override
    public void onClick(View v)
    {
        if (v.equals(confirmButton))
        {
            InfoDialog infoDialog = new InfoDialog(requireContext(), new InfoDialog.DialogButtonClickCallback()
            {
                @Override
                public void dialogOkClick()
                {
                    // OK leaves the screen the same way the system back key does.
                    requireActivity().onBackPressed();
                }

                @Override
                public void dialogCancelClick()
                {
                }
            });

            infoDialog.setDialogText(getString(R.string.card_ordered));
            infoDialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootLayout = inflater.inflate(R.layout.fragment_order_card, container, false);

        confirmButton = rootLayout.findViewById(R.id.btnConfirm);

        final Toolbar toolbar = rootLayout.findViewById(R.id.toolbar);

        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar,
                getString(R.string.connect_pika_card), true, true);

        // The toolbar's navigation icon goes through MultiTargetClickListener with the flag 0
        // declared below and this fragment.
        toolbar.setNavigationOnClickListener(new MultiTargetClickListener(ORDER_DEFAULT_FLAG, this));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        confirmButton.setOnClickListener(this);

        return rootLayout;
    }

    public static final int ORDER_DEFAULT_FLAG = 0;
}
