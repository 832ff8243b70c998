/*
 * Lets the user pick a place and four yes/no hosting options for a travel plan, then continue or
 * postpone. Each option row is an included layout, and its inner chkButton ToggleButton holds the
 * row's state. refreshViews copies plan values into the toggles, and savePreferences copies toggle
 * states back into the plan. Next requires a host selection, saves, and then notifies the
 * listener; Do-later and the place panel only notify it. onPause also saves, so toggle changes
 * reach the plan even when Next is never pressed.
 */
package app.travel.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.travel.TravelSelection;
import app.travel.profile.TravelSettings;

public class TravelPreferencesFragment extends Fragment
		implements IFragmentBase, View.OnClickListener
{



    /**
     * onPlaceClicked carries no data. After a place is picked, the host can call setPlan again,
     * which refreshes the place label through refreshViews.
     */
    public interface TravelPreferencesListener
    {
        void onNext(TravelSettings plan);
        void onDoLater(TravelSettings plan);
        void onPlaceClicked();
    }

    private TravelPreferencesListener listener;
    private TravelSettings plan;

    private View btnNext;
    private View btnDoLater;

    private ImageView imgPlace;
    private View pnlPlace;
    private TextView txtPlace;


    private View chkPlaceToStay;
    private View chkMealTogether;
    private View chkTravelGuide;
    private View chkAdvice;

    /**
     * A null plan fails silently. A plan without a host shows a short toast and fails, so pressing
     * Next then only shows the message.
     */
    private boolean validatePlan()
    {
        if (plan == null)
            return false;
        if (plan.getHost() == null)
        {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.place_field_cannot_be_left_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
       return true;
    }
    
    private void bindViews(View view)
    {
        btnDoLater = view.findViewById(R.id.btnDoLater);
        btnNext = view.findViewById(R.id.btnNext);
        pnlPlace = view.findViewById(R.id.pnlPlace);
        // The place panel reuses a row layout, so its icon and label are looked up inside
        // pnlPlace, not in the root view.
        imgPlace = (ImageView) pnlPlace.findViewById(R.id.imgLeft);
        txtPlace = (TextView) pnlPlace.findViewById(R.id.txt);


        chkPlaceToStay=view.findViewById(R.id.chkPlaceToStay);
        chkMealTogether=view.findViewById(R.id.chkMealTogether);
        chkTravelGuide=view.findViewById(R.id.chkTravelGuide);
        chkAdvice=view.findViewById(R.id.chkAdvice);


        // Row listeners are set at bind time; the Next, Do-later and place-panel listeners are set
        // later in setupViews.
        chkPlaceToStay.setOnClickListener(this);
        chkMealTogether.setOnClickListener(this);
        chkTravelGuide.setOnClickListener(this);
        chkAdvice.setOnClickListener(this);
    }


    private void savePreferences()
    {
        // With no plan, the toggle states have nowhere to go and are simply not stored.
        if (plan == null) return;
        plan.setPlace(((ToggleButton)chkPlaceToStay.findViewById(R.id.chkButton)).isChecked());
        plan.setMeal((((ToggleButton)chkMealTogether.findViewById(R.id.chkButton)).isChecked()));
        plan.setGuide(((ToggleButton)chkTravelGuide.findViewById(R.id.chkButton)).isChecked());
        plan.setAdvice(((ToggleButton)chkAdvice.findViewById(R.id.chkButton)).isChecked());
    }

    /**
     * Fills one option row's icon and label. Every row layout must contain views with ids img and
     * txt.
     */
    private void setOptionItem(View view, int imageRes, String text)
    {
        ((ImageView)view.findViewById(R.id.img)).setImageResource(imageRes);
        ((TextView)view.findViewById(R.id.txt)).setText(text);
    }

    private void refreshViews()
    {
        if (plan == null) return;
        // btnNext is null when setPlan runs before the view exists. setupViews calls refreshViews
        // again after binding, so the plan still shows once the view is created.
        if (btnNext == null)
            return;
        TravelSelection selection = plan.getHost();
        // For example, a host with no selected entry shows the select_place text instead of a
        // display name.
        if (selection != null && selection.hasSelectedEntry())
            txtPlace.setText(selection.getSelectedEntry().getDisplayName());
        else
            txtPlace.setText(ContextHelper.getString(R.string.select_place));
        ((ToggleButton)chkPlaceToStay.findViewById(R.id.chkButton)).setChecked( plan.hasPlace());
        ((ToggleButton)chkMealTogether.findViewById(R.id.chkButton)).setChecked(plan.hasMeal());
        ((ToggleButton)chkTravelGuide.findViewById(R.id.chkButton)).setChecked(plan.hasGuide());
        ((ToggleButton)chkAdvice.findViewById(R.id.chkButton)).setChecked(plan.hasAdvice()  );
    }

    private void setupViews()
    {
        btnNext.setOnClickListener(this);
        btnDoLater.setOnClickListener(this);
        pnlPlace.setOnClickListener(this);
        // Icons and labels are set once here. Checked states come only from refreshViews, which
        // runs at the end of this method.
        setOptionItem (chkPlaceToStay, R.drawable.ic_tp_bed, ContextHelper.getString(R.string.place_to_stay));
        setOptionItem (chkMealTogether, R.drawable.ic_tp_meal, ContextHelper.getString(R.string.meal_together));
        setOptionItem (chkTravelGuide, R.drawable.ic_tp_guide, ContextHelper.getString(R.string.being_a_travel_guide));
        setOptionItem (chkAdvice, R.drawable.ic_tp_advive, ContextHelper.getString(R.string.advice));
        refreshViews();
    }


    public void setPlan(TravelSettings plan)
    {
        this.plan = plan;
        refreshViews();
    }

    public void setListener(TravelPreferencesListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == btnNext.getId())
        {
            // The order is validate, save, then notify, so the listener receives the plan with the
            // current toggle values.
            if (validatePlan())
            {
                savePreferences();
                if (listener != null)
                    listener.onNext(plan);
            }
        } else
        if (view.getId() == btnDoLater.getId())
        {
            // Do-later passes the plan without calling savePreferences. Toggle values reach the
            // plan only through Next or onPause.
            if (listener != null)
                listener.onDoLater(plan);
        } else
        if (view.getId() == pnlPlace.getId())
        {
            if (listener != null)
                listener.onPlaceClicked();
        } else
        if (view.getId() == (chkPlaceToStay.getId())||
                view.getId()==(chkAdvice.getId())||
                view.getId() ==(chkMealTogether.getId())||
                view.getId()==(chkTravelGuide.getId()))
        {
            // a click anywhere on an option row toggles its button
            ToggleButton btn = (ToggleButton) view.findViewById(R.id.chkButton);
            // The clicked view is the whole row, so findViewById finds that row's own toggle and
            // flips it. This makes the full row act as the switch.
            btn.setChecked(!btn.isChecked());
        }
    }

    

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent)
    {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_tpguide2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Saving here also covers leaving the screen by Back or Do-later, not only by Next.
        savePreferences();
    }
}
