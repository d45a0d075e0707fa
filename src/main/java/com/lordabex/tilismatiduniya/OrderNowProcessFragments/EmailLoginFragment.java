/*
 * Shows the stored email of the signed-in user as one step of the order flow, with a choice to log
 * out or continue to shipping. onCreateView binds the views through ButterKnife, onStart fills
 * them, onViewClicked handles both buttons, and onDestroyView releases the bindings, so the bound
 * fields are only usable between those calls.
 */
package com.lordabex.tilismatiduniya.OrderNowProcessFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.RegistrationActivity;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

public class EmailLoginFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and unbound in onDestroyView, so the fragment
     * keeps no references into a destroyed layout.
     */
    Unbinder unbinder;

    @BindView(R.id.butnLogout)
    Button butnLogout;

    @BindView(R.id.emailId)
    TextView emailId;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view=inflater.inflate(R.layout.fragment_email_login, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        //load Email id from shared preference
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId=sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        // When nothing is stored, getString returns getDefaultKey(), so the text view keeps its
        // layout text unless a real value was saved.
        if(!sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            emailId.setText(sessionId);
        }
        // OR-ing the flag into the current flags keeps any other paint flags, and repeating it on
        // each onStart changes nothing.
        butnLogout.setPaintFlags(butnLogout.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.butnLogout, R.id.processToNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.butnLogout:
                SharedPreferences sharedPreferences=getContext().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                // Only the session entry leaves the id table; other keys in that table stay.
                editor.remove(TilismatiStorageClass.getStringKey());
                editor.apply();
                editor.clear();

                SharedPreferences sharedPreferencesProfile=getContext().getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(), Context.MODE_PRIVATE);
                // The profile table, by contrast, is emptied entirely.
                sharedPreferencesProfile.edit().clear().apply();
                getActivity().finish();
                TilismatiStorageClass.setLogoutRegister(1);
                TilismatiStorageClass.setLoginRegister(0);
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from the
                // registration screen cannot return into the order flow.
                startActivity(new Intent(getContext(), RegistrationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.processToNext:
                FragmentManager manager=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=manager.beginTransaction();
                // With no addToBackStack call, Back does not return to this step after the swap.
                ft.replace(R.id.frameLayout, new ShippingAddress());
                ft.commit();
                break;
        }

    }
}
