package com.lordabex.tilismatiduniya;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.lordabex.tilismatiduniya.Fragments.BecomeStudentFragment;
import com.lordabex.tilismatiduniya.Fragments.HealthProblemFragment;
import com.lordabex.tilismatiduniya.Fragments.MakeZaichaFragment;
import com.lordabex.tilismatiduniya.Fragments.RonahiProblemsFragment;
import com.lordabex.tilismatiduniya.Fragments.ShakhsiyatNamaFragment;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

/**
 * Shows the form picked on the home strip, in the order of RegistrationListAdapter's names.
 */
public class FormRegistrationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_registration);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            Fragment form;
            switch (TilismatiStorageClass.getFormPostion()) {
                case 1:
                    form = new HealthProblemFragment();
                    break;
                case 2:
                    form = new MakeZaichaFragment();
                    break;
                case 3:
                    form = new RonahiProblemsFragment();
                    break;
                case 4:
                    form = new ShakhsiyatNamaFragment();
                    break;
                default:
                    form = new BecomeStudentFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.formFrame, form).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
