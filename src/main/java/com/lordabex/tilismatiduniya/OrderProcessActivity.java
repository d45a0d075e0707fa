package com.lordabex.tilismatiduniya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.lordabex.tilismatiduniya.OrderNowProcessFragments.EmailLoginFragment;

/**
 * Checkout: the e-mail step, the shipping address, the order summary and the payment follow one
 * another in frameLayout.
 */
public class OrderProcessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_process);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new EmailLoginFragment()).commit();
        }
    }

    /**
     * The payment is started from this activity, so its result is handed on to the payment step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment payment = getSupportFragmentManager().findFragmentByTag("PayuMoney");
        if (payment != null) {
            payment.onActivityResult(requestCode, resultCode, data);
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
